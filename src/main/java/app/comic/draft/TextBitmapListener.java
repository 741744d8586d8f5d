/*
 * Base for load listeners tied to one paint fragment; subclasses implement the DraftLoadListener
 * methods and reach the fragment through the field.
 */
package app.comic.draft;

import app.editor.listener.PaintFragment;

/**
 * The load listener of a paint screen; the cloud load callbacks reach the screen through it.
 */
public abstract class TextBitmapListener implements DraftLoader.DraftLoadListener {
    public final PaintFragment paintFragment;

    public TextBitmapListener(PaintFragment paintFragment) {
        this.paintFragment = paintFragment;
    }
}
