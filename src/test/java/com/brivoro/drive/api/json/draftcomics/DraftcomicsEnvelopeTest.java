/*
 * Checks how the drive API's JSON envelopes map to and from model classes through AppObjectMapper.
 * Responses with a code, message and body are read, and requests are written wrapped in a body
 * object. The JSON is written with single quotes and turned into double quotes before parsing or
 * comparing. The reading tests cover enum wire names, empty strings, timestamps, unknown keys and
 * nested optional objects; the writing test covers enum wire values and leaving out nulls.
 */
package com.brivoro.drive.api.json.draftcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.db.migrate.AppObjectMapper;

import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable.ContainerItemsOrdering;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequestBody;
import com.brivoro.drive.api.json.draftcomics.delete.request.DraftcomicsDeleteRequest;
import com.brivoro.drive.api.json.draftcomics.delete.request.DraftcomicsDeleteRequestBody;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequest;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.list.response.DraftcomicItemsListResponse;
import com.brivoro.drive.api.json.draftcomics.items.list.response.DraftcomicItemsListResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.versions.create.response.DraftcomicItemsVersionsCreateResponse;
import com.brivoro.drive.api.json.resources.FileUploadInfo;
import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drive API's envelopes as the app reads them (AppObjectMapper) and writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftcomicsEnvelopeTest {

    private static <T> T read(String json, Class<T> type) throws Exception {
        // Every single quote becomes a double quote, so no value in these literals can hold an
        // apostrophe. A new mapper is made on each call.
        return new AppObjectMapper().readValue(json.replace('\'', '"'), type);
    }

    @Test
    public void readsDetailsWithWireEnumsEmptyStringsDatesAndUnknownKeys() throws Exception {
        // The unknown top-level key and the extra x inside relatedTeam must be ignored rather than
        // refused for this read to succeed.
        DraftcomicsDetailResponse r = read("{'code':'S000000','message':'','unknown':1,'body':{'id':7,'title':'t',"
                + "'pageProgressionDirection':'ttb','renditionSpread':'none','defaultRenditionFirstPageSpread':'left',"
                + "'comicRulerType':'','defaultUnit':'px','defaultWidth':1000,'defaultColorMode':'rgba32',"
                + "'renditionOrientation':'auto','renditionLayout':'pre-paginated','updatedAt':'2016-03-01T12:34:56Z',"
                + "'description':'','relatedTeam':{'id':3,'name':'team','x':0}}}", DraftcomicsDetailResponse.class);
        assertEquals("S000000", r.getCode());
        // An empty message string is read as null, while the code keeps its text.
        assertNull(r.getMessage());
        DraftcomicsDetailResponseBody b = r.getBody();
        // Enums are read from their lower-case or hyphenated wire strings: ttb becomes TTB, and
        // pre-paginated becomes PRE_PAGINATED.
        assertEquals(PageProgressionDirection.TTB, b.getPageProgressionDirection());
        assertEquals(RenditionSpread.NONE, b.getRenditionSpread());
        assertEquals(DefaultRenditionFirstPageSpread.LEFT, b.getDefaultRenditionFirstPageSpread());
        // An empty comicRulerType maps to the __EMPTY__ constant, whereas the empty description
        // and message strings become null.
        assertEquals(ComicRulerType.__EMPTY__, b.getComicRulerType());
        assertEquals(DefaultUnit.PX, b.getDefaultUnit());
        assertEquals(RenditionLayout.PRE_PAGINATED, b.getRenditionLayout());
        // The trailing Z marks UTC, so the timestamp must parse to the same epoch milliseconds
        // whatever the device's time zone.
        assertEquals(1456835696000L, b.getUpdatedAt().getTime());
        assertNull(b.getDescription());

        // A page still copying (R) carries no version; a saved one its files.
        assertNull(read("{'code':'R000001','body':{'id':9}}", DraftcomicItemsDetailResponse.class).getBody().getLatestVersion());
        // A saved page exposes its files. The contentType string maps to its enum constant, and
        // the export url gives back the same text through toString.
        Version v = read("{'code':'S000000','body':{'id':9,'ordering':2,'latestVersion':{'versionNumber':4,"
                + "'sourceFile':{'url':'http://127.0.0.1:1/files/a.dci','contentType':'image/vnd.brivoro.draftcomicitem',"
                + "'width':1000,'height':1414,'md5':'ab','size':10},'exportFile':{'url':'http://127.0.0.1:1/files/a.png'}}}}",
                DraftcomicItemsDetailResponse.class).getBody().getLatestVersion();
        assertEquals(ContentType.IMAGE_VND_BRIVORO_DRAFTCOMICITEM, v.getSourceFile().getContentType());
        assertEquals("http://127.0.0.1:1/files/a.png", v.getExportFile().getUrl().toString());

        // The upload form data keeps successActionStatus as the string 201, quoted on the wire,
        // not as a number.
        FileUploadInfo upload = read("{'code':'S000000','body':{'versionNumber':5,'sourceFileUploadInfo':{"
                + "'url':'http://127.0.0.1:1/upload/','uuid':'u1','filePropertyName':'file','formData':{'key':'k',"
                + "'policy':'p','signature':'s','awsAccessKeyId':'a','successActionStatus':'201'}}}}",
                DraftcomicItemsVersionsCreateResponse.class).getBody().getSourceFileUploadInfo();
        assertEquals("u1", upload.getUuid());
        assertEquals("201", upload.getFormData().getSuccessActionStatus());
    }

    @Test
    public void readsItemsListInOrderWithOptionalThumbnails() throws Exception {
        DraftcomicItemsListResponseBody b = read("{'code':'S000000','message':'','body':{'totalItems':2,'items':["
                + "{'id':11,'ordering':1,'ownerId':3,'renditionPageSpread':'auto','thumbnail':{'url':'http://127.0.0.1:1/files/t.png','width':212,'height':300}},"
                + "{'id':12,'ordering':2,'ownerId':3,'colorMode':'rgba32'}],'relatedTeams':[{'id':3,'name':'team'}],'relatedUsers':[{'id':1}]}}",
                DraftcomicItemsListResponse.class).getBody();
        // Counts, ids and ordering are read as Long objects, hence the Long.valueOf comparisons.
        assertEquals(Long.valueOf(2), b.getTotalItems());
        assertEquals(Long.valueOf(12), b.getItems().get(1).getId());
        assertEquals(Long.valueOf(2), b.getItems().get(1).getOrdering());
        assertEquals(RenditionPageSpread.AUTO, b.getItems().get(0).getRenditionPageSpread());
        assertEquals(Long.valueOf(300), b.getItems().get(0).getThumbnail().getHeight());
        // Items keep their array order, so index 1 is id 12. An item without a thumbnail key has a
        // null thumbnail.
        assertNull(b.getItems().get(1).getThumbnail());
        assertEquals(Long.valueOf(3), b.getRelatedTeams().get(0).getId());
    }

    @Test
    public void writesRequestsInBodyEnvelopeWithWireValuesAndNoNulls() throws Exception {
        DraftcomicsCreateRequestBody body = new DraftcomicsCreateRequestBody();
        // The description is set to null explicitly and must not appear in the output. The whole
        // string is compared, so key order matters as well as content.
        body.setDescription(null);
        body.setTitle("t");
        body.setOwnerId(3L);
        body.setPageProgressionDirection(PageProgressionDirection.RTL);
        body.setRenditionSpread(RenditionSpread.LANDSCAPE);
        body.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.AUTO);
        body.setComicRulerType(ComicRulerType.__EMPTY__);
        body.setDefaultWidth(1000L);
        body.setDefaultHeight(1414L);
        body.setDefaultDPI(96L);
        body.setDefaultColorMode(DefaultColorMode.RGBA_32);
        body.setRenditionOrientation(RenditionOrientation.AUTO);
        body.setRenditionLayout(RenditionLayout.PRE_PAGINATED);
        DraftcomicsCreateRequest req = new DraftcomicsCreateRequest();
        req.setBody(body);
        // Enums are written as their wire values, such as rtl, rgba32 and pre-paginated, and
        // __EMPTY__ as an empty string, mirroring the reading test.
        assertEquals(("{'body':{'title':'t','ownerId':3,'pageProgressionDirection':'rtl','renditionSpread':'landscape',"
                + "'defaultRenditionFirstPageSpread':'auto','comicRulerType':'','defaultWidth':1000,'defaultHeight':1414,"
                + "'defaultDPI':96,'defaultColorMode':'rgba32','renditionOrientation':'auto','renditionLayout':'pre-paginated'}}")
                .replace('\'', '"'), new AppObjectMapper().writeValueAsString(req));

        DraftcomicItemsListRequestBody list = new DraftcomicItemsListRequestBody();
        list.setOrdering(ContainerItemsOrdering.ORDERING);
        DraftcomicItemsListRequest listReq = new DraftcomicItemsListRequest();
        listReq.setBody(list);
        // Only ordering is set, so every other list field is left out. A delete body with nothing
        // set is written as an empty object inside body.
        assertEquals("{\"body\":{\"ordering\":\"ordering\"}}", new AppObjectMapper().writeValueAsString(listReq));
        DraftcomicsDeleteRequest delete = new DraftcomicsDeleteRequest();
        delete.setBody(new DraftcomicsDeleteRequestBody());
        assertEquals("{\"body\":{}}", new AppObjectMapper().writeValueAsString(delete));
    }
}
