/*
 * Waits for a global layout in which the canvas container has a nonzero width, skipping earlier
 * passes while staying registered. It then unregisters itself and, unless the screen is in local
 * mode, lays out the canvas and floating bar.
 */
package app.editor.listener;

import android.view.ViewTreeObserver;

public class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PaintFragment screen;

    public InitialLayoutListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        if (screen.canvasContainer.getWidth() == 0) {
            return;
        }

        screen.canvasContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!screen.localMode) {
            PaintFragment.updateCanvasLayout(screen);
            screen.layoutFloatingBar();
        }
    }
}
