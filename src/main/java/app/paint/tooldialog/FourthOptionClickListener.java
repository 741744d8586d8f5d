/*
 * Sends the fourth preset stroke width (index 3 of strokeWidths) to the host fragment, then
 * highlights the fourth size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class FourthOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public FourthOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[3]);
        owner.selectStrokeSize(owner.sizeButton4);
    }
}
