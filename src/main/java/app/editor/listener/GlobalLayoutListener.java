/*
 * Calls PaintFragment.updateLassoHandles for its host on every global layout pass of the observed
 * view tree.
 */
package app.editor.listener;

import android.view.ViewTreeObserver;

// region Global Layout Listener
public class GlobalLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaintFragment host;
    public GlobalLayoutListener(PaintFragment host) {
        this.host = host;
    }
    @Override
    public void onGlobalLayout() {
        PaintFragment.updateLassoHandles(host);
    }
}
// endregion
