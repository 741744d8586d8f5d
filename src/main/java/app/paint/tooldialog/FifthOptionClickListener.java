/*
 * Sends the fifth preset stroke width (index 4 of strokeWidths) to the host fragment, then
 * highlights the fifth size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class FifthOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public FifthOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[4]);
        owner.selectStrokeSize(owner.sizeButton5);
    }
}
