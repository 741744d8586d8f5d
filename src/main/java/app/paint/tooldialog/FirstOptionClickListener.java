/*
 * Sends the first preset stroke width (index 0 of strokeWidths) to the host fragment, then
 * highlights the first size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class FirstOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public FirstOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[0]);
        owner.selectStrokeSize(owner.sizeButton1);
    }
}
