/*
 * Sends the first eraser width (index 0 of eraserWidths) through the host's setStrokeWidth, then
 * marks the first eraser size button through the static selectEraserSize.
 */
package app.paint.tooldialog;

import android.view.View;

public class FirstPresetClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public FirstPresetClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setStrokeWidth(owner.eraserWidths[0]);
        PenToolDialog.selectEraserSize(owner, owner.eraserSize1Button);
    }
}
