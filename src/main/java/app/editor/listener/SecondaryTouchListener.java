/*
 * Forwards touches to the host's selected lasso view, setting its mode to 3 at each gesture start,
 * then updates the lasso handles; with nothing selected the listener does nothing.
 */
package app.editor.listener;

import android.view.MotionEvent;
import android.view.View;

import app.lasso.LassoStampView;

public class SecondaryTouchListener implements View.OnTouchListener {
    public final PaintFragment host;
    public SecondaryTouchListener(PaintFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LassoStampView lasso = host.getSelectedTransformView();
        if (lasso != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lasso.mode = 3;
            }
            lasso.onTouchEvent(event);
            PaintFragment.updateLassoHandles(host);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
