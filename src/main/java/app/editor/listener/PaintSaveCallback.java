package app.editor.listener;

import app.comic.draft.SaveTextTask;

/**
 * Save listener passed to SaveTextTask when the paint fragment saves in local mode.
 */
public class PaintSaveCallback implements SaveTextTask.SaveListener {
    public final PaintFragment fragment;

    public PaintSaveCallback(PaintFragment fragment) {
        this.fragment = fragment;
    }

}
