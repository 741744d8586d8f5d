/*
 * Dialog OK handler that shows the list's loading overlay and deletes the given draft through
 * DraftComicManager, in local or remote mode as the fragment is set; MigrateCallback then reloads
 * or reports the failure.
 */
package app.editor.listener;

import android.content.DialogInterface;
import android.view.View;

import app.comic.draft.DraftComicManager;

/**
 * 削除ダイアログで "OK" が押された時の処理
 */
public class MigrateClickListener implements DialogInterface.OnClickListener {
    public final Long draftId;
    public final NameListFragment fragment;

    public MigrateClickListener(NameListFragment fragment, Long draftId) {
        super();
        this.fragment = fragment;
        this.draftId = draftId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadingOverlay.setVisibility(View.VISIBLE);
        DraftComicManager.delete(fragment.getActivity(), fragment.localMode, draftId, new MigrateCallback(this.fragment));
    }
}
