/*
 * Sends every click on its view to the editor screen's handleBackPressed; it keeps only the screen
 * reference.
 */
package app.editor.listener;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final PaintFragment screen;

    public ActionClickListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.handleBackPressed();
    }
}
