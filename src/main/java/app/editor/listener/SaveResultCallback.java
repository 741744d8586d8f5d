/*
 * Finishes a remote draft save by branching on the ordinal of the result status and updating the
 * paint fragment.
 */
package app.editor.listener;

import android.view.View;
import android.widget.Toast;

import app.comic.draft.DraftSaveTask;
import app.model.ApiResult;

import com.brivoro.android.name.R;

public class SaveResultCallback implements DraftSaveTask.DraftSaveListener {
    public final PaintFragment fragment;

    public SaveResultCallback(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult result) {
        // Returns before touching the overlay when the fragment has left its activity.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast toast;
        switch (result.status.ordinal()) {
            // Ordinals 0 and 2 count as success: the returned id becomes the document's page id,
            // and the undo/redo state is refreshed as saved.
            case 0:
            case 2:
                fragment.paintDocument.pageId = (result.id);
                fragment.refreshUndoRedo(true);
                toast = Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_save_success), Toast.LENGTH_SHORT);
                toast.show();
                fragment.loadingOverlay.setVisibility(View.GONE);
                return;
            // Ordinal 1 is a failure, shown with the result's own message.
            case 1:
                fragment.refreshUndoRedo(false);
                toast = Toast.makeText(fragment.getActivity(), result.message, Toast.LENGTH_SHORT);
                toast.show();
                fragment.loadingOverlay.setVisibility(View.GONE);
                return;
            // Any other status only hides the overlay, with no toast.
            default:
                fragment.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
