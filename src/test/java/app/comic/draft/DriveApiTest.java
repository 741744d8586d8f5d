/*
 * Tests the draft calls against a running DriveServer. Before each test the server is started, the
 * account logged in, and the id of the first listed team taken; after each test the server is
 * stopped. Listener callbacks add their values to a shared results list, and await polls it, so a
 * test reads results only once the asynchronous call has answered. The tests create, load and
 * delete a cloud draft, follow an error answer to the failure path, and save a page bitmap as a
 * new version of an item.
 */
package app.comic.draft;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import app.TestServer;
import app.enums.ResultStatus;
import app.model.ApiResult;
import app.model.FileEntry;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequest;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequest;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequestBody;

import drive.server.DriveServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriveApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DriveServer server;
    /**
     * The first team of the teams list; every draft in these tests is created in it.
     */
    private Long teamId;
    /**
     * Callback values in arrival order. JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(context);
        TestServer.login(context, server);
        TeamsListRequest request = new TeamsListRequest();
        request.setBody(new TeamsListRequestBody());
        // Needs at least one team for the logged-in account; with an empty list get(0) throws and
        // setUp fails.
        teamId = ApiClient.service.getTeamList(AppUtils.getToken(), request).execute()
                .body().getBody().getItems().get(0).getId();
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * onCreated adds the Long id and onFailure adds a string prefixed with "failure:", so a test
     * can tell the outcome by the element's type and prefix.
     */
    private DraftComicManager.CreateListener createListener() {
        return new DraftComicManager.CreateListener() {
            @Override
            public void onCreated(Long draftId) {
                results.add(draftId);
            }

            @Override
            public void onFailure(String message) {
                results.add("failure:" + message);
            }
        };
    }

    private Long createCloudName() throws Exception {
        DraftComicManager.create(context, false, "Cloud", teamId, null, null, null, null, true, createListener());
        await(() -> !results.isEmpty());
        // The cast means a failure answer fails the test here with a ClassCastException.
        return (Long) results.remove(0);
    }

    /**
     * Waits for two callbacks. onLoaded adds the detail when info is non-null and the item list
     * otherwise, and onError adds an Integer code, so the two elements may come in either order.
     */
    private List<Object> load(Long draftId) throws Exception {
        List<Object> loaded = new ArrayList<>();
        DraftItemSync.load(context, false, draftId, new DraftItemSync.ItemsLoadListener() {
            @Override
            public void onError(int code) {
                loaded.add(code);
            }

            @Override
            public void onLoaded(DraftcomicsDetailResponseBody info, List<DraftcomicItem> items) {
                loaded.add(info != null ? info : items);
            }
        });
        await(() -> loaded.size() == 2);
        return loaded;
    }

    @Test
    public void cloudNameIsCreatedWithItsFirstPageLoadedAndDeleted() throws Exception {
        Long draftId = createCloudName();
        List<Object> loaded = load(draftId);
        // The detail and the item list may come in either order, so each is picked by its type.
        DraftcomicsDetailResponseBody detail = (DraftcomicsDetailResponseBody) (loaded.get(0) instanceof List ? loaded.get(1) : loaded.get(0));
        List<?> items = (List<?>) (loaded.get(0) instanceof List ? loaded.get(0) : loaded.get(1));
        assertEquals("Cloud", detail.getTitle());
        assertEquals(1, items.size());

        DraftComicManager.delete(context, false, draftId, new DraftComicManager.ResultListener() {
            @Override
            public void onFailure(String message) {
                results.add(message);
            }

            @Override
            public void onSuccess() {
                results.add("deleted");
            }
        });
        await(() -> !results.isEmpty());
        assertEquals("deleted", results.get(0));
        // After deletion, a direct request for the draft's detail path, built from
        // R.string.draftcomics and the id, must answer with a code starting with E.
        DriveApi.ApiResult<DraftcomicsDetailResponse> detailAfter = DriveApi.send(context,
                context.getString(R.string.draftcomics, draftId.toString()), DriveApi.emptyBody(), DraftcomicsDetailResponse.class);
        assertTrue(detailAfter.body.getCode().startsWith("E"));
    }

    @Test
    public void errorAnswerReachesTheFailurePathWithTheServerMessage() throws Exception {
        // This create is expected to end in onFailure rather than onCreated.
        DraftComicManager.create(context, false, "Nowhere", 999999L, null, null, null, null, true, createListener());
        await(() -> !results.isEmpty());
        String failure = (String) results.get(0);
        // Beyond the prefix, a non-empty text proves the server's message reached the failure
        // path.
        assertTrue(failure, failure.startsWith("failure:") && failure.length() > "failure:".length());
    }

    @Test
    public void pageSaveUploadsAndCompletesAVersionThatTheItemDetailReturns() throws Exception {
        Long draftId = createCloudName();
        List<Object> loaded = load(draftId);
        List<?> items = (List<?>) (loaded.get(0) instanceof List ? loaded.get(0) : loaded.get(1));
        Long itemId = ((DraftcomicItem) items.get(0)).getId();

        FileEntry entry = new FileEntry();
        entry.comicId = draftId;
        entry.itemId = itemId;
        Bitmap bitmap = Bitmap.createBitmap(100, 141, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        // Saves a 100 × 141 bitmap filled with one colour to the draft's first item. The callback
        // adds the ApiResult to results.
        new DraftSaveTask(result -> results.add(result)).execute(context, bitmap, entry, new ArrayList<>());
        await(() -> !results.isEmpty());
        ApiResult result = (ApiResult) results.get(0);
        assertEquals(result.message, ResultStatus.SUCCESS, result.status);

        DraftcomicItemsDetailRequest request = new DraftcomicItemsDetailRequest();
        request.setBody(new DraftcomicItemsDetailRequestBody());
        DraftcomicItemsDetailResponseBody item = ApiClient.service.getPageDetail(AppUtils.getToken(), draftId, itemId, request)
                .execute().body().getBody();
        assertNotNull(item.getLatestVersion());
        // The saved version's number is the id in the task's result, and the export width matches
        // the bitmap's 100 pixels.
        assertEquals(result.id, item.getLatestVersion().getVersionNumber());
        assertEquals(Long.valueOf(100), item.getLatestVersion().getExportFile().getWidth());
    }
}
