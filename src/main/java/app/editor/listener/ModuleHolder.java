/*
 * Keeps the paint fragment as a page-move listener; declares no methods itself.
 */
package app.editor.listener;

import app.comic.draft.PageMoveTask;

public class ModuleHolder implements PageMoveTask.PageMoveListener {
    public final PaintFragment host;
    public ModuleHolder(PaintFragment host) {
        this.host = host;
    }
}
