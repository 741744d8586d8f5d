/*
 * Handles the reply to a publish request. Only a success body whose result code is exactly
 * "S000000" is parsed. The loading overlay is then hidden and the returned URL is opened with a
 * VIEW intent from the listener's fragment. Any other code, or an HTTP failure, produces a message
 * from ApiErrors.toMessage, or a generic text if that is null, which is passed to onFailure.
 * listener must be a ToastErrorCallback.
 */
package app.comic.draft;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.publish.response.DraftcomicsPublishResponse;

import app.db.migrate.ApiErrors;
import app.editor.listener.ToastErrorCallback;

import java.util.Map;

/**
 * 公開漫画に状態を変更した結果を受け取るコールバックです。
 */
public final class PublishCallback extends AbstractCallback {
	public final Context context;
	public final DraftComicManager.FailureListener listener;

	public PublishCallback(Context context, DraftComicManager.FailureListener listener) {
		super();
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		String message = context.getString(R.string.message_network_error);
		message = (ApiErrors.toMessage(code, errorBody) != null) ? ApiErrors.toMessage(code, errorBody) : message;
		((ToastErrorCallback) listener).onFailure(message);
	}

	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		// A success response can still carry another result code, so the code in the body is
		// checked before parsing.
		if ("S000000".equals(ApiErrors.codeOf(data))) {
			new JsonReadTask<>(DraftcomicsPublishResponse.class, new JsonReadTask.ResultListener() {
				@Override
				public void onResult(Object result) {
					DraftcomicsPublishResponse response = (DraftcomicsPublishResponse) result;
					String url = response.getBody().getUrl().toString();
					ToastErrorCallback callback = (ToastErrorCallback) listener;
					// Hidden before the activity check, so the overlay is cleared even when no
					// activity remains to start the intent.
					callback.fragment.loadingOverlay.setVisibility(View.GONE);
					if (callback.fragment.getActivity() == null) {
						return;
					}
					Uri uri = Uri.parse(url);
					Intent intent = new Intent("android.intent.action.VIEW", uri);
					callback.fragment.startActivity(intent);
				}
			}).execute(data);
		} else {
			// Unlike the HTTP-failure path, the fallback here is the action-failed text, and
			// toMessage reads the success body.
			String message = context.getString(R.string.message_action_failed);
			message = (ApiErrors.toMessage(code, data) != null) ? ApiErrors.toMessage(code, data) : message;
			((ToastErrorCallback) listener).onFailure(message);
		}
	}
}
