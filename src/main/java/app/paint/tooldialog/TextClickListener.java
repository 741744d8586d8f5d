/*
 * Switches the host to the text tool the same way the other tool buttons do, but unlike them it
 * also tells the tool dialog it is closing and then dismisses it.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class TextClickListener implements View.OnClickListener {

    public final PenToolDialog drawingFragment;

    public TextClickListener(PenToolDialog drawingFragment) {
        this.drawingFragment = drawingFragment;
    }

    @Override
    public void onClick(View view) {
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) drawingFragment.getTargetFragment();
        host.setPaintMode(ToolType.TEXT);
        host.clearCanvas();
        drawingFragment.selectTool(drawingFragment.textButton);
        drawingFragment.updateProperties();
        // notifyClosed runs before dismiss, the same order ResetClickListener uses.
        drawingFragment.notifyClosed();
        drawingFragment.dismiss();
    }

}
