/*
 * First step of loading a draft comic page. The comic detail reply is parsed and its body stored
 * as comicDetail on the paint fragment, and only then is the item detail request for the given
 * page sent. Storing the detail first matters because DraftcomicItemsDetailCallback reads it when
 * the item has no saved version.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequest;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequestBody;

import java.util.Map;

public class DraftcomicsDetailCallback extends AbstractCallback {
    public final DraftLoader presenter;
    public final Context context;
    /**
     * Both ids are formatted into the item detail URL, so neither may be null.
     */
    public final Long draftcomicId;
    public final Long pageId;

    public DraftcomicsDetailCallback(DraftLoader presenter, Context context, Long draftcomicId, Long pageId) {
        this.presenter = presenter;
        this.context = context;
        this.draftcomicId = draftcomicId;
        this.pageId = pageId;
    }

    @Override
    public void onFailureResponse(final int statusCode, final Map<String, String> headers, final String response) {
        presenter.listener.onLoadError(0);
    }

    @Override
    public void onSuccessResponse(final int statusCode, final Map<String, String> headers, final String response) {
        new JsonReadTask<>(DraftcomicsDetailResponse.class, new JsonReadTask.ResultListener() {
            @Override
            public void onResult(Object result) {  //作品詳細
                DraftcomicsDetailResponse apiResponse = (DraftcomicsDetailResponse) result;

                ((TextBitmapListener) presenter.listener).paintFragment.comicDetail = apiResponse.getBody();

                //作品詳細から、データ本体の読み込み
                DraftcomicItemsDetailRequest request = new DraftcomicItemsDetailRequest();
                // No fields are set on the request body; the comic and page are picked by the ids
                // in the URL.
                request.setBody(new DraftcomicItemsDetailRequestBody());
                okhttp3.RequestBody requestBody = DriveApi.toRequestBody(request);
                // The URL string resource takes the comic id and then the page id as its format
                // arguments.
                DriveApi.send(context, context.getString(R.string.draftcomics_items_detail, draftcomicId.toString(), pageId.toString()), requestBody,
                        "application/json", new DraftcomicItemsDetailCallback(presenter, context));
            }
        }).execute(response);
    }
}
