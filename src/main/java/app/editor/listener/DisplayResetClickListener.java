/*
 * On click, shows the view animator's first child again and has the screen reload its document.
 */
package app.editor.listener;

import android.view.View;

public class DisplayResetClickListener implements View.OnClickListener {

    public final PaintFragment screen;

    public DisplayResetClickListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.viewAnimator.setDisplayedChild(0);
        screen.loadDocument();
    }
}
