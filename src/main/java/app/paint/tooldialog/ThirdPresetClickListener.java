/*
 * Sends the third eraser width (index 2 of eraserWidths) through the host's setStrokeWidth, then
 * marks the third eraser size button through selectEraserSize.
 */
package app.paint.tooldialog;

import android.view.View;

public class ThirdPresetClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public ThirdPresetClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.eraserWidths[2]);
        PenToolDialog.selectEraserSize(owner, owner.eraserSize3Button);
    }
}
