package app.editor.listener;

import android.view.View;

import app.util.AppUtils;

/**
 * Moves the floating bar back into the container and updates the toolbar.
 *
 */
public class ToolbarShowListener implements View.OnClickListener {

    public final PaintFragment owner;

    public ToolbarShowListener(PaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Zero means not measured yet. If the container has not been laid out, its height is still
        // 0 and the lookup is retried on the next click.
        if (owner.barBottomLimit == 0) {
            owner.barBottomLimit = owner.container.getHeight();
        }
        // Lifts the bar so its bottom lines up with barBottomLimit. Only the position changes; the
        // height is kept.
        if (owner.floatingBar.getBottom() > owner.barBottomLimit) {
            int top = owner.barBottomLimit - owner.floatingBar.getHeight();
            int bottom = top + owner.floatingBar.getHeight();
            owner.floatingBar.layout(owner.floatingBar.getLeft(), top, owner.floatingBar.getRight(), bottom);
        }

        AppUtils.setImmersiveMode(owner.getActivity(), owner.toolbar);
    }
}
