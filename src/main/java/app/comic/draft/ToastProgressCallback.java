package app.comic.draft;

import java.util.Map;

public final class ToastProgressCallback extends AbstractCallback {
	public final DraftItemSync.ItemsListener listener;

	public ToastProgressCallback(DraftItemSync.ItemsListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Failure goes to the listener's onError(0), which hides the progress view and shows the
	 * action-failed text.
	 */
	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		listener.onError(0);
	}

	/**
	 * Success goes to the listener's onSuccess(), which reloads the owner.
	 */
	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		listener.onSuccess();
	}
}
