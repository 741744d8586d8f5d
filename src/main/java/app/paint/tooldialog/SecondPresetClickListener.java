/*
 * Sends the second eraser width (index 1 of eraserWidths) through the host's setStrokeWidth, then
 * marks the second eraser size button through selectEraserSize.
 */
package app.paint.tooldialog;

import android.view.View;

public class SecondPresetClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public SecondPresetClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.eraserWidths[1]);
        PenToolDialog.selectEraserSize(owner, owner.eraserSize2Button);
    }
}
