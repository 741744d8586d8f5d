/*
 * Reports the result of a page copy to the page list fragment: success reloads the items and
 * toasts a copied message, failure hides the loading overlay and toasts the error.
 */
package app.editor.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brivoro.android.name.R;

import app.comic.draft.DraftItemSync;

public class PageCopyCallback implements DraftItemSync.ItemCreateListener {
    public final PageListFragment owner;

    public PageCopyCallback(PageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCopied() {
        owner.reloadItems();
        Toast.makeText(owner.getActivity(), owner.getString(R.string.message_page_copied), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message) {
        owner.loadingOverlay.setVisibility(View.GONE);
        // A null or empty message falls back to the generic action-failed text.
        message = TextUtils.isEmpty(message)
                ? owner.getString(R.string.message_action_failed)
                : message;
        Toast.makeText(owner.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
