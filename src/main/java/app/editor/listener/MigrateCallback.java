/*
 * Handles the result of the draft delete started by MigrateClickListener: success reloads the list
 * for the selected team filter, failure hides the loading overlay and shows the message as a long
 * toast.
 */
package app.editor.listener;

import android.view.View;
import android.widget.Toast;

import app.comic.draft.DraftComicManager;

public class MigrateCallback implements DraftComicManager.ResultListener {
    public final NameListFragment fragment;

    public MigrateCallback(NameListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onSuccess() {
        fragment.reload(fragment.selectedTeamId);
    }

    @Override
    public void onFailure(String message) {
        fragment.loadingOverlay.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
