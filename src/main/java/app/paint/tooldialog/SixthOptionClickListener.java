/*
 * Sends the sixth preset stroke width (index 5 of strokeWidths) to the host fragment, then
 * highlights the sixth size button.
 */
package app.paint.tooldialog;

import android.view.View;

public class SixthOptionClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public SixthOptionClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.strokeWidths[5]);
        owner.selectStrokeSize(owner.sizeButton6);
    }
}
