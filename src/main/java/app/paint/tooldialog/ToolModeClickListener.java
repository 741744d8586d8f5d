package app.paint.tooldialog;

import android.view.View;

/**
 * Sends the first color value through setColor and highlights the black color button.
 */
public class ToolModeClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public ToolModeClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((PenToolDialog.PenToolHost) owner.getTargetFragment()).setColor(owner.colorValues[0]);
        owner.selectColor(owner.colorBlackButton);
    }
}
