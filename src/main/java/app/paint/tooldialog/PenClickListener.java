/*
 * Switches the host drawing fragment to the pen tool when the button is clicked. The host sets the
 * mode and clears its canvas, then the tool dialog marks the pen button and refreshes its
 * properties while staying open.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class PenClickListener implements View.OnClickListener {

    public final PenToolDialog drawingFragment;

    public PenClickListener(PenToolDialog drawingFragment) {
        this.drawingFragment = drawingFragment;
    }

    @Override
    public void onClick(View view) {
        PenToolDialog.PenToolHost paintActivity = (PenToolDialog.PenToolHost) drawingFragment.getTargetFragment();
        paintActivity.setPaintMode(ToolType.PEN);
        paintActivity.clearCanvas();
        this.drawingFragment.selectTool(this.drawingFragment.penButton);
        this.drawingFragment.updateProperties();
        // ダイアログは閉じない
    }
}
