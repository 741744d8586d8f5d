/*
 * Keeps the page list fragment as a draft item action listener; declares no methods itself.
 */
package app.editor.listener;

import app.comic.draft.DraftItemSync;

public class ChangeCallback implements DraftItemSync.ActionListener {
    public final PageListFragment owner;

    public ChangeCallback(PageListFragment owner) {
        this.owner = owner;
    }

}
