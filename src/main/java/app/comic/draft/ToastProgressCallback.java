package app.comic.draft;

import android.view.View;
import android.widget.Toast;

import com.brivoro.android.name.R;

import app.comic.draft.ItemsFragment;

import java.util.Map;

public final class ToastProgressCallback extends AbstractCallback {
	public final DraftItemSync.ItemsListener listener;

	public ToastProgressCallback(DraftItemSync.ItemsListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * listener must be an ItemsFragment. On failure the owner's progress view is hidden and a long
	 * toast shows the action-failed text.
	 */
	@Override
	public void onStringResponse(int code, Map<String, String> headers, String errorBody) {
		ItemsFragment fragment = (ItemsFragment) listener;
		fragment.owner.progress.setVisibility(View.GONE);
		String message = fragment.owner.getString(R.string.message_action_failed);
		Toast.makeText(fragment.owner.getActivity(), message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Success only reloads the owner; the progress view is not touched here.
	 */
	@Override
	public void onErrorResponse(int code, Map<String, String> headers, String data) {
		ItemsFragment fragment = (ItemsFragment) listener;
		fragment.owner.reload();
	}
}
