package app.editor.listener;

import android.view.View;

import app.enums.ToolType;

/**
 * Listener for the redo button.
 *
 */
public class LassoConfirmListener implements View.OnClickListener {
    public final PaintFragment owner;

    public  LassoConfirmListener(PaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Same order as PaintModeClickListener: pending layers are committed first, then a lasso
        // selection is cleared, and only otherwise is the last undone record redone.
        if (owner.preground.getChildCount() > 0) {
            owner.commitStampLayer();
            owner.commitTextImageLayer();
        } else {
            if (owner.canvasView.getPaintMode() == ToolType.LASSO) {
                if (owner.getSelectedTransformView() != null) {
                    owner.clearLasso();
                    return;
                }
            }

            owner.canvasView.redo();
        }
    }
}
