/*
 * Forwards touches to the selected lasso stamp view and then refreshes the lasso handles; with no
 * selection it does nothing.
 */
package app.editor.listener;

import android.view.MotionEvent;
import android.view.View;

import app.lasso.LassoStampView;

public class PaintTouchListener implements View.OnTouchListener {
    public final PaintFragment fragment;

    public PaintTouchListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LassoStampView transformView = fragment.getSelectedTransformView();
        if (transformView != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // mode is set to 4 only at the start of a gesture, before the view sees the event.
                transformView.mode = 4;
            }
            transformView.onTouchEvent(event);
            PaintFragment.updateLassoHandles(fragment);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
