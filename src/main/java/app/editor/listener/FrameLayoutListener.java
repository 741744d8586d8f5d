/*
 * A scale-end listener for the custom frame layout; its body declares only the editor screen
 * reference.
 */
package app.editor.listener;

import com.brivoro.android.name.ui.widget.CustomFrameLayout;

public class FrameLayoutListener implements CustomFrameLayout.ScaleEndListener {

    public final PaintFragment screen;

    public FrameLayoutListener(PaintFragment screen) {
        this.screen = screen;
    }
}
