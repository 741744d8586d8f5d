/*
 * Sends the reply to a page action through the listener cast to ChangeCallback. Failure hides the
 * owner's loading overlay and shows a long action-failed toast; success asks the owner to reload
 * its items.
 */
package app.comic.draft;

import android.view.View;
import android.widget.Toast;

import com.brivoro.android.name.R;

import app.editor.listener.ChangeCallback;

import java.util.Map;

public final class ToastCallback extends AbstractCallback {
	public final DraftItemSync.ActionListener listener;

	public ToastCallback(DraftItemSync.ActionListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		ChangeCallback callback = (ChangeCallback) listener;
		callback.owner.loadingOverlay.setVisibility(View.GONE);
		String message = callback.owner.getString(R.string.message_action_failed);
		Toast.makeText(callback.owner.getActivity(), message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The reply body is ignored, and the overlay is not touched on this path.
	 */
	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		((ChangeCallback) listener).owner.reloadItems();
	}
}
