/*
 * On click, sends PenToolDialog's colorValues[4] to the dialog's target fragment cast to
 * PenToolHost, then passes colorGrayButton to the dialog's selectColor.
 */
package app.paint.tooldialog;

import android.view.View;

public class PageFourClickListener implements View.OnClickListener {
    public final PenToolDialog editor;

    public PageFourClickListener(PenToolDialog texturePenToolEditor) {
        this.editor = texturePenToolEditor;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) editor.getTargetFragment()).setColor(editor.colorValues[4]);
        editor.selectColor(editor.colorGrayButton);
    }
}
