/*
 * Sends the second preset stroke width (index 1 of strokeWidths) to the host fragment, then
 * highlights the second size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class SecondOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public SecondOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[1]);
        owner.selectStrokeSize(owner.sizeButton2);
    }
}
