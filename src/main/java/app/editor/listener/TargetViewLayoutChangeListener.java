/*
 * On every layout change of the watched view, refreshes the move button's data. It sets the
 * floating bar as the button's target and the container's current size as its bounds. It also
 * passes the container's top on screen to the canvas container. The bounds passed to the callback
 * are ignored; live container values are read each time.
 */
package app.editor.listener;

import android.view.View;

import com.brivoro.android.name.ui.widget.CustomImageButton;

public class TargetViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final PaintFragment screen;

    public TargetViewLayoutChangeListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        screen.moveButton.setTargetView(screen.floatingBar);
        CustomImageButton button = screen.moveButton;
        int width = screen.container.getWidth();
        int height = screen.container.getHeight();
        button.containerWidth = width;
        button.containerHeight = height;
        int location[] = new int[2];
        screen.container.getLocationOnScreen(location);
        screen.canvasContainer.setWholeContainerTop(location[1]);


    }
}
