/*
 * On click, sends PenToolDialog's colorValues[1] to the dialog's target fragment cast to
 * PenToolHost, then passes colorBlueButton to the dialog's selectColor.
 */
package app.paint.tooldialog;

import android.view.View;

public class PageOneClickListener implements View.OnClickListener {
    public final PenToolDialog editor;

    public PageOneClickListener(PenToolDialog texturePenToolEditor) {
        this.editor = texturePenToolEditor;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) editor.getTargetFragment()).setColor(editor.colorValues[1]);
        editor.selectColor(editor.colorBlueButton);
    }
}
