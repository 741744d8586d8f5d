/*
 * Failure handler for remote draft actions that hides the list's loading overlay and shows the
 * message as a long toast.
 */
package app.editor.listener;

import android.view.View;
import android.widget.Toast;

import app.comic.draft.DraftComicManager;

public class ToastErrorCallback implements DraftComicManager.FailureListener {
    public final NameListFragment fragment;
    public ToastErrorCallback(NameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        // The overlay is hidden before the activity check, so it goes away even when no toast can
        // be shown.
        fragment.loadingOverlay.setVisibility(View.GONE);
        // The answer can arrive after the fragment has left its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
