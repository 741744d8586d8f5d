/*
 * Receives the reply to a page-copy request. An "R" result code leads to a detail request for the
 * new page, built with the stored token, comicId and the new item's id. That request is enqueued
 * with ItemPollCallback, which carries the shared retry count forward. Other outcomes go straight
 * to the listener.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.items.create.response.DraftcomicItemsCreateResponse;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequest;
import com.brivoro.drive.api.json.draftcomics.items.detail.request.DraftcomicItemsDetailRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;

import app.db.migrate.ApiErrors;
import app.editor.listener.PageCopyCallback;
import app.util.AppUtils;

/**
 * ページ作成リクエストをAPIに送信した結果を受け取るためのコールバックです。
 */
public final class ItemsCreateCallback implements retrofit2.Callback<DraftcomicItemsCreateResponse> {
	public final Context context;
	/**
	 * Used only to address the detail request when polling starts.
	 */
	public final Long comicId;
	public final DraftItemSync.ItemCreateListener listener;

	public ItemsCreateCallback(Context context, Long comicId, DraftItemSync.ItemCreateListener listener) {
		this.context = context;
		this.comicId = comicId;
		this.listener = listener;
	}

	/**
	 * The result code decides the outcome: "R" starts polling the new page's detail, "E" fails
	 * with the server message, and any other code succeeds. When isSuccessful() is false, the message comes
	 * from ApiErrors.fromErrorBody. listener must be a PageCopyCallback.
	 */
	@Override
	public void onResponse(
			retrofit2.Call<DraftcomicItemsCreateResponse> call,
			retrofit2.Response<DraftcomicItemsCreateResponse> apiResponseEntity) {
		if (apiResponseEntity.isSuccessful()) {
			DraftcomicItemsDetailResponseBody item = apiResponseEntity.body().getBody();
			String stat = apiResponseEntity.body().getCode();
			if (stat.startsWith("R")) {
				// The token is read from stored preferences when polling starts, not taken from
				// the create request.
				String token = AppUtils.getStringPreference(context, "token", "");
				DraftcomicItemsDetailRequest request = new DraftcomicItemsDetailRequest();
				request.setBody(new DraftcomicItemsDetailRequestBody());
				// The item id comes from the create reply's body, so the poll targets the page
				// just created.
				retrofit2.Call<DraftcomicItemsDetailResponse> pollCall =
						ApiClient.service.getPageDetail(
								token,
								comicId,
								item.getId(),
								request);
				// Counts this first poll, so ItemPollCallback's check sees 1 on the first reply.
				DraftItemSync.retryCount++;
				// The call is passed in as originalCall, so each later poll is a clone of this
				// request.
				pollCall.enqueue(new ItemPollCallback(context, pollCall, listener));
			} else if (stat.startsWith("E")) {
				((PageCopyCallback) listener).onFailure(apiResponseEntity.body().getMessage());
			} else {
				((PageCopyCallback) listener).onCopied();
			}
		} else {
			((PageCopyCallback) listener).onFailure(ApiErrors.fromErrorBody(apiResponseEntity.errorBody()));
		}
	}

	/**
	 * A call that gets no HTTP reply is reported with the generic action-failed text, and
	 * retryCount is left as it is.
	 */
	@Override
	public void onFailure(retrofit2.Call<DraftcomicItemsCreateResponse> call, Throwable t) {
		((PageCopyCallback) listener).onFailure(context.getString(R.string.message_action_failed));
	}
}
