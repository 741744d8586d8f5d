/*
 * On click, sends PenToolDialog's colorValues[3] to the dialog's target fragment cast to
 * PenToolHost, then passes colorGreenButton to the dialog's selectColor.
 */
package app.paint.tooldialog;

import android.view.View;

public class PageThreeClickListener implements View.OnClickListener {
    public final PenToolDialog editor;

    public PageThreeClickListener(PenToolDialog texturePenToolEditor) {
        this.editor = texturePenToolEditor;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) editor.getTargetFragment()).setColor(editor.colorValues[3]);
        editor.selectColor(editor.colorGreenButton);
    }
}
