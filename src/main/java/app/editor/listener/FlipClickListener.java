/*
 * Mirrors the selected lasso stamp horizontally on each click. It toggles flipX, reapplies the
 * scale through setFlipScaleX, marks the stamp transformed, and redraws it and the overlay. With
 * no selection it does nothing.
 */
package app.editor.listener;

import android.view.View;

import app.lasso.LassoStampView;

public class FlipClickListener implements View.OnClickListener {
    public final PaintFragment fragment;

    public FlipClickListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LassoStampView selected = fragment.getSelectedTransformView();
        if (selected != null) {
            selected.flipX = !selected.flipX;
            selected.setFlipScaleX(selected.getAbsScaleX());
            selected.invalidate();
            selected.transformed = true;
            fragment.updateTransformOverlay();
        }
    }
}
