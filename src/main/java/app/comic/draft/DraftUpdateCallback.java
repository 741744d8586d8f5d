/*
 * Renames a draft comic in two requests. It receives the fetched detail, parses it off the main
 * thread, and posts an update that copies every detail field with only the title replaced. Every
 * failure of either request ends in store.onError(0), and the update's 2xx answer ends in
 * store.onSuccess(), so the store cannot tell which step failed.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.update.request.DraftcomicsUpdateRequest;
import com.brivoro.drive.api.json.draftcomics.update.request.DraftcomicsUpdateRequestBody;

import java.util.Map;

/**
 * 漫画の詳細を取得した結果を受け取り、タイトルだけを変えて更新します。
 * Both outcomes go to the manager's store listener.
 */
public class DraftUpdateCallback extends AbstractCallback {
	public final DraftComicManager manager;
	public final Context context;
	/**
	 * Formatted into the draftcomics_update path string. It must not be null, since toString is
	 * called on it.
	 */
	public final Long comicId;
	public final String title;

	public DraftUpdateCallback(DraftComicManager manager, Context context, Long comicId, String title) {
		super();
		this.manager = manager;
		this.context = context;
		this.comicId = comicId;
		this.title = title;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		manager.store.onError(0);
	}

	/**
	 * The update body restates every field of the fetched detail with the new title.
	 */
	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		new JsonReadTask<>(DraftcomicsDetailResponse.class, new JsonReadTask.ResultListener() {
			@Override
			public void onResult(Object result) {
				DraftcomicsDetailResponseBody body = ((DraftcomicsDetailResponse) result).getBody();
				DraftcomicsUpdateRequestBody updateBody = toUpdateBody(body);
				// The title is set after the copy, so it overrides the fetched one.
				updateBody.setTitle(title);
				DraftcomicsUpdateRequest request = new DraftcomicsUpdateRequest();
				request.setBody(updateBody);
				String url = context.getString(R.string.draftcomics_update, comicId.toString());
				// The update answer's body is never read, so any 2xx status counts as success,
				// even one carrying a non-"S" result code.
				DriveApi.send(context, url, DriveApi.toRequestBody(request), "application/json", new AbstractCallback() {
					@Override
					public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
						manager.store.onError(0);
					}

					@Override
					public void onSuccessResponse(int code, Map<String, String> headers, String data) {
						manager.store.onSuccess();
					}
				});
			}
		}).execute(data);
	}

	/** An update body that restates every field of the detail. */
	static DraftcomicsUpdateRequestBody toUpdateBody(DraftcomicsDetailResponseBody body) {
		DraftcomicsUpdateRequestBody updateBody = new DraftcomicsUpdateRequestBody();
		updateBody.setTitle(body.getTitle());
		updateBody.setDescription(body.getDescription());
		updateBody.setComicRulerType(body.getComicRulerType());
		updateBody.setPageProgressionDirection(body.getPageProgressionDirection());
		updateBody.setRenditionSpread(body.getRenditionSpread());
		updateBody.setDefaultRenditionFirstPageSpread(body.getDefaultRenditionFirstPageSpread());
		updateBody.setDefaultWidth(body.getDefaultWidth());
		updateBody.setDefaultHeight(body.getDefaultHeight());
		updateBody.setDefaultDPI(body.getDefaultDPI());
		updateBody.setDefaultColorMode(body.getDefaultColorMode());
		updateBody.setRenditionOrientation(body.getRenditionOrientation());
		updateBody.setRenditionLayout(body.getRenditionLayout());
		// A field added to the update body but not copied here would not carry the fetched value,
		// so this list must be kept in step with the update request.
		return updateBody;
	}
}
