package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Dragging a layout that was intended for dragging image will cause illegal actions
 * such as disappearing the whole layout. This button prevents dragging out of
 * left, top, and middle of the screen so that those actions can be prevented.
 */
public class CustomImageButton extends ImageButton {

    public int containerWidth;
    public int containerHeight;
    /**
     * the horizontal and vertical width to start/end moving the layout
     */
    public int edgeMargin;
    public View targetView;
    public int lastRawX;
    public int lastRawY;

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zero means not yet derived, so targetView must be set before the first touch. Example:
        // 600x400 gives 200.
        if (edgeMargin == 0){
            // derived lazily from the target view's size
            edgeMargin = Math.min(targetView.getWidth(), targetView.getHeight()) / 2;
        }

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;

                int left = targetView.getLeft() + dx;
                int top = targetView.getTop() + dy;
                int right = left + targetView.getWidth();
                int bottom = top + targetView.getHeight();

                // The whole move is dropped rather than clamped when it breaks a bound. Vertically
                // the target may overhang by edgeMargin.
                if (left > 0 && top > -edgeMargin && right < containerWidth && bottom < containerHeight + edgeMargin) {
                    targetView.layout(left, top, right, bottom);
                }
                break;
        }

        // Updated on every event, so the first MOVE measures from DOWN.
        lastRawX = rawX;
        lastRawY = rawY;

        return true;
    }

    public void setTargetView(View v) {
        targetView = v;
    }
}
