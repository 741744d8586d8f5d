/*
 * Handles the paint screen's toolbar. Save writes the canvas bitmap and the text entries through
 * SaveTextTask in local mode or DraftSaveTask otherwise, and PaintSaveCallback or
 * SaveResultCallback finishes the work. Previous and next go through confirmSaveAndLeave.
 */
package app.editor.listener;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.comic.draft.DraftSaveTask;
import app.comic.draft.SaveTextTask;

import com.brivoro.android.name.R;

public class PaintMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final PaintFragment fragment;

    public PaintMenuClickListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
            case R.id.action_save:
                // Menu items 0 to 2 are disabled before prepareSave runs and the canvas bitmap is taken.
                fragment.setMenuItemEnabled(0, false);
                fragment.setMenuItemEnabled(1, false);
                fragment.setMenuItemEnabled(2, false);
                fragment.prepareSave();
                // The overlay stays up until the save callback hides it.
                fragment.loadingOverlay.setVisibility(View.VISIBLE);
                // Local mode passes the comic and page ids, while remote mode passes the whole
                // paint document.
                if (fragment.localMode) {
                    new SaveTextTask(new PaintSaveCallback(fragment)).execute(fragment.getActivity(), fragment.canvasView.getBitmap(), fragment.nameId, fragment.pageId, fragment.getTextInfos());
                } else {
                    new DraftSaveTask(new SaveResultCallback(fragment)).execute(
                            fragment.getActivity(), fragment.canvasView.getBitmap(),
                            fragment.paintDocument,
                            fragment.getTextInfos());
                }
                break;
            case R.id.action_previous:
                // Previous passes 1 and next passes 2 to confirmSaveAndLeave.
                fragment.confirmSaveAndLeave(1);
                break;
            case R.id.action_next:
                fragment.confirmSaveAndLeave(2);
                break;
        }
        // Returns false for every item.
        return false;
    }
}
