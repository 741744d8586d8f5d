/*
 * Polls a new page's detail after a page copy. While the result code starts with "R" and the
 * shared retry counter allows, the same request is cloned and re-enqueued after a delay. Once the
 * code is final, or the call fails, the counter is reset. The listener, cast to PageCopyCallback,
 * then gets onFailure for "E" codes and errors, or onCopied otherwise.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;

import app.db.migrate.ApiErrors;
import app.editor.listener.PageCopyCallback;

/**
 * ページの作成後、結果コードがRで始まる間は詳細を再取得するコールバックです。
 */
public final class ItemPollCallback implements retrofit2.Callback<DraftcomicItemsDetailResponse> {
	public final Context context;
	public final retrofit2.Call originalCall;
	public final DraftItemSync.ItemCreateListener listener;

	public ItemPollCallback(Context context, retrofit2.Call call, DraftItemSync.ItemCreateListener listener) {
		this.context = context;
		this.originalCall = call;
		this.listener = listener;
	}

	@Override
	public void onResponse(
			retrofit2.Call<DraftcomicItemsDetailResponse> call,
			retrofit2.Response<DraftcomicItemsDetailResponse> apiResponseEntity) {
		if (apiResponseEntity.isSuccessful()) {
			String stat = apiResponseEntity.body().getCode();
			// If the counter starts at 0, ItemsCreateCallback raises it to 1, and each retry adds
			// one. Retries happen at counts 1 to 5, so at most six detail requests are made; a
			// sixth reply still marked R falls through to onCopied.
			if (stat.startsWith("R") && DraftItemSync.retryCount <= 5) {
				// Each new poll is built from originalCall and is passed on as the next
				// originalCall. It is sent 3 s later from the main looper, which is not blocked
				// meanwhile.
				final retrofit2.Call pollCall = originalCall.clone();
				DraftItemSync.retryCount++;
				DriveApi.mainHandler.postDelayed(
						() -> pollCall.enqueue(new ItemPollCallback(context, pollCall, listener)), 3000L);
				return;
			}
			// Reset before reporting, so the next page copy starts counting from zero.
			DraftItemSync.retryCount = 0;
			if (stat.startsWith("E")) {
				((PageCopyCallback) listener).onFailure(apiResponseEntity.body().getMessage());
			} else {
				((PageCopyCallback) listener).onCopied();
			}
		} else {
			DraftItemSync.retryCount = 0;
			((PageCopyCallback) listener).onFailure(ApiErrors.fromErrorBody(apiResponseEntity.errorBody()));
		}
	}

	@Override
	public void onFailure(
			retrofit2.Call<DraftcomicItemsDetailResponse> call,
			Throwable t) {
		DraftItemSync.retryCount = 0;
		((PageCopyCallback) listener).onFailure(context.getString(R.string.message_action_failed));
	}
}
