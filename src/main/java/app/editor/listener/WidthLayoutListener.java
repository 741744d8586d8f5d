/*
 * Sizes the stamp tabs once: on the stamp menu's first global layout, it unregisters itself and
 * passes the menu's measured width to the screen.
 */
package app.editor.listener;

import android.view.ViewTreeObserver;

public class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PaintFragment screen;

    public WidthLayoutListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        screen.stampMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PaintFragment.setStampTabWidth(screen, screen.stampMenu.getWidth());
    }
}
