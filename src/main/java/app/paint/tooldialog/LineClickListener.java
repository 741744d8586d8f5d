/*
 * Switches the host drawing fragment to the line tool when the button is clicked. The host sets
 * the mode and clears its canvas, then the tool dialog marks the line button and refreshes its
 * properties while staying open.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class LineClickListener implements View.OnClickListener {

    public final PenToolDialog drawingFragment;

    public LineClickListener(PenToolDialog drawingFragment) {
        this.drawingFragment = drawingFragment;
    }

    @Override
    public void onClick(View view) {
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) drawingFragment.getTargetFragment();
        host.setPaintMode(ToolType.LINE);
        host.clearCanvas();
        drawingFragment.selectTool(drawingFragment.lineButton);
        drawingFragment.updateProperties();
        // ダイアログは閉じない
    }

}
