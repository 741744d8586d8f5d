/*
 * Runs once, on the floating bar's next global layout, unregistering itself first. Only in local
 * mode does it lay out the canvas and the floating bar.
 */
package app.editor.listener;

import android.view.ViewTreeObserver;

public class PendingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PaintFragment screen;

    public PendingLayoutListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        screen.floatingBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (screen.localMode) {
            PaintFragment.updateCanvasLayout(screen);
            screen.layoutFloatingBar();
        }
    }
}
