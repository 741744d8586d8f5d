/*
 * Finishes a local save: hides the loading overlay, updates the undo/redo state from the result
 * and shows a success or failure toast.
 */
package app.editor.listener;

import android.view.View;
import android.widget.Toast;

import app.comic.draft.SaveTextTask;

import com.brivoro.android.name.R;

public class PaintSaveCallback implements SaveTextTask.SaveListener {
    public final PaintFragment fragment;

    public PaintSaveCallback(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A success keeps the save menu item disabled (nothing unsaved); a failure enables it again.
     */
    @Override
    public void onSaved(boolean success) {
        // Hidden before the detach check, so the overlay goes away even after the fragment has
        // left its activity.
        fragment.loadingOverlay.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.refreshUndoRedo(success);
        Toast.makeText(fragment.getActivity(), fragment.getString(success ? R.string.message_save_success : R.string.message_save_fail), Toast.LENGTH_SHORT).show();
    }
}
