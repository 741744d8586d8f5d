/*
 * Each click toggles the editor screen's stamp panel; the screen decides whether it opens or
 * closes.
 */
package app.editor.listener;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {

    public final PaintFragment screen;

    public ResetClickListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.toggleStampPanel();
    }
}
