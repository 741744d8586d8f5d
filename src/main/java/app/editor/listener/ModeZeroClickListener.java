/*
 * Switches the stamp panel to page 0: stores the page on the screen, then selects tab 0.
 */
package app.editor.listener;

import android.view.View;

public class ModeZeroClickListener implements View.OnClickListener {

    public final PaintFragment screen;

    public ModeZeroClickListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.stampPage = 0;
        PaintFragment.selectStampTab(screen, 0);
    }
}
