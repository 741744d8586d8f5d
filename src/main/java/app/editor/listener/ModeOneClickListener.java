/*
 * Switches the stamp panel to page 1: stores the page on the screen, then selects tab 1.
 */
package app.editor.listener;

import android.view.View;

public class ModeOneClickListener implements View.OnClickListener {

    public final PaintFragment screen;

    public ModeOneClickListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.stampPage = 1;
        PaintFragment.selectStampTab(screen, 1);
    }
}
