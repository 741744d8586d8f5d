/*
 * Switches the host drawing fragment to the rectangle tool when the button is clicked. The host
 * sets the mode and clears its canvas, then the tool dialog marks the rectangle button and
 * refreshes its properties while staying open.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class RectangleClickListener implements View.OnClickListener {

    public final PenToolDialog drawingFragment;

    public RectangleClickListener(PenToolDialog drawingFragment) {
        this.drawingFragment = drawingFragment;
    }

    @Override
    public void onClick(View view) {
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) drawingFragment.getTargetFragment();
        host.setPaintMode(ToolType.RECTANGLE);
        host.clearCanvas();
        drawingFragment.selectTool(drawingFragment.rectButton);
        drawingFragment.updateProperties();
        // ダイアログは閉じない
    }

}
