/*
 * Sends the third preset stroke width (index 2 of strokeWidths) to the host fragment, then
 * highlights the third size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class ThirdOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public ThirdOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[2]);
        owner.selectStrokeSize(owner.sizeButton3);
    }
}
