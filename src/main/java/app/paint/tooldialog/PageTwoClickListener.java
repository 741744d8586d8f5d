/*
 * On click, sends PenToolDialog's colorValues[2] to the dialog's target fragment cast to
 * PenToolHost, then passes colorRedButton to the dialog's selectColor.
 */
package app.paint.tooldialog;

import android.view.View;

public class PageTwoClickListener implements View.OnClickListener {
    public final PenToolDialog editor;

    public PageTwoClickListener(PenToolDialog texturePenToolEditor) {
        this.editor = texturePenToolEditor;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) editor.getTargetFragment()).setColor(editor.colorValues[2]);
        editor.selectColor(editor.colorRedButton);
    }
}
