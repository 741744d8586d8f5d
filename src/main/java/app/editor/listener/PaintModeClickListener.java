/*
 * Handles the undo press on a PaintFragment. Uncommitted layers in preground are dropped and the
 * undo and redo state is refreshed. Otherwise the text tool deselects its layers before undoing,
 * and a lasso with a selection clears it instead of undoing.
 */
package app.editor.listener;

import android.view.View;

import app.enums.ToolType;

/**
 * Clears the pending layers if there are any, otherwise undoes the last record.
 *
 */
public class PaintModeClickListener implements View.OnClickListener {

    public final PaintFragment owner;

    public PaintModeClickListener(PaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.preground.getChildCount() > 0) {
            owner.preground.removeAllViews();
            owner.refreshUndoRedo(false);
        } else {
            ToolType toolType = owner.canvasView.getPaintMode();
            if (toolType == ToolType.TEXT) {
                owner.deselectTextLayers(true);
            } else if (toolType == ToolType.LASSO) {
                if (owner.getSelectedTransformView() != null) {
                    owner.clearLasso();
                    // Returning here makes clearing the selection use up the press.
                    return;
                }
            }

            owner.canvasView.undo();
        }
    }
}
