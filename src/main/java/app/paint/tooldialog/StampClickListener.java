/*
 * Sets the host to stamp mode, highlights the stamp button and refreshes properties. It then
 * passes the tool dialog to the host's switchPaintMode, and finally signals closing and dismisses.
 */
package app.paint.tooldialog;

import android.view.View;

import app.enums.ToolType;

public class StampClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public StampClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) owner.getTargetFragment();
        host.setPaintMode(ToolType.STAMP);
        owner.selectTool(owner.stampButton);
        owner.updateProperties();
        host.switchPaintMode(ToolType.STAMP, owner);
        owner.notifyClosed();
        owner.dismiss();
    }
}
