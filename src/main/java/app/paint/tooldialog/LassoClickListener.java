/*
 * Switches the host to lasso mode and clears its canvas, then marks the lasso button and refreshes
 * the dialog's properties. Only after that does it signal closing and dismiss the tool dialog.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class LassoClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public LassoClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) owner.getTargetFragment();
        host.setPaintMode(ToolType.LASSO);
        host.clearCanvas();
        owner.selectTool(owner.lassoButton);
        owner.updateProperties();
        owner.notifyClosed();
        owner.dismiss();
    }
}
