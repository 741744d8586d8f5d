/*
 * A frame layout that takes every touch sequence from its children and handles two-finger gestures
 * itself. Two-finger moves pan the view through its inner drag listener, which shifts the bounds
 * by the raw pointer delta unless the view is already near a container edge. Once the finger span
 * changes by more than 20 px, those moves also zoom it around the focus captured when the second
 * finger went down. Any lifted pointer ends zoom mode and passes the current scale to a canvas
 * view reached through the scale-end listener. onLayout restores the last panned bounds whenever
 * the parent lays the view out again at its original origin.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.editor.listener.FrameLayoutListener;

/**
 * Drag the layout to pan its contents.
 * Use pinch to zoom the layout.
 */
public class CustomFrameLayout extends FrameLayout {
    /**
     * Origin from the first layout; (0,0) means it has not been recorded yet.
     */
    public int baseLeft = 0;
    public int baseTop = 0;
    /**
     * Bounds from the last layout that did not land on the base origin, reapplied by onLayout.
     */
    public int savedLeft = 0;
    public int savedTop = 0;
    public int savedRight = 0;
    public int savedBottom = 0;

    /**
     * Set to 2 once a pinch is detected and back to 0 when any pointer lifts.
     */
    public int zoomMode = 0;

    /**
     * Finger distance at the second pointer down, used as the divisor for the zoom ratio.
     */
    public float lastSpan = 1.0f;

    /**
     * Edge limits for panning; the owner must set them, since they start at 0.
     */
    public int containerWidth;
    public int containerHeight;

    /**
     * The top position of the whole container
     */
    public int wholeContainerTop;

    public boolean touching;

    /**
     * Pinch focus in unscaled view units; it becomes the scale pivot.
     */
    public float focusX;
    public float focusY;
    public ScaleEndListener scaleEndListener;

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calculate the distance between 2 fingers
     */
    public final float pointerDistance(MotionEvent event){
        // Uses pointers 0 and 1, so the event needs at least two. The screen origin cancels out in
        // the difference, and dividing by the scale makes the result unscaled: at scale 2, fingers
        // 200 px apart give 100.
        float x1 = event.getX(0);
        float x2 = event.getX(1);
        float y1 = event.getY(0);
        float y2 = event.getY(1);

        int[] posView = new int[2];
        getLocationOnScreen(posView);
        x1 = (x1 - posView[0]) / getScaleX();
        y1 = (y1 - posView[1]) / getScaleY();
        x2 = (x2 - posView[0]) / getScaleX();
        y2 = (y2 - posView[1]) / getScaleY();

        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    public DragTouchListener dragListener = new DragTouchListener();

    /**
     * Dragging a layout that was intended for dragging image will cause illegal actions
     * such as disappearing the whole layout. This listener prevents dragging out of
     * left, top, and middle of the screen so that those actions can be prevented.
     */
    public class DragTouchListener implements OnTouchListener {

        /**
         * Raw position from the previous event of any action, so a move's delta is measured from
         * the last event seen.
         */
        public int lastRawX;
        public int lastRawY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();

            switch (event.getAction()){
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 2) {
                        int dx = rawX-lastRawX;
                        int dy = rawY-lastRawY;

                        // Shift the current bounds by the raw delta while keeping the size.
                        int left = view.getLeft()+dx;
                        int top = view.getTop()+dy;
                        int right = left+view.getWidth();
                        int bottom = top+view.getHeight();

                        int[] posView = new int[2];
                        view.getLocationOnScreen(posView);

                        // in the case the current view is out of the screen, prevent further dragging
                        if (posView[0] > (containerWidth - containerWidth / 10) && dx > 0) {
                        } else if (posView[1] > (containerHeight - containerHeight / 8) && dy > 0) {
                        } else if (posView[0] + view.getWidth() * getScaleX() < containerWidth / 10 && dx < 0) {
                        } else if (posView[1] + view.getHeight() * getScaleY() < containerHeight / 6 && dy < 0) {
                        } else {
                            view.layout(left, top, right, bottom);
                        }
                    }
                    break;
            }

            // Updated on every action, including down, so the first move does not jump.
            lastRawX = rawX;
            lastRawY = rawY;

            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        touching = true;
        dragListener.onTouch(this, event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    float scale;
                    // Example: lastSpan 100 and span 130 differ by more than 20, so zoom starts
                    // with scale 1.3. At scaleX 3.5 the product 4.55 exceeds 4, so scale becomes 4
                    // / 3.5, about 1.143. The lower clamp keeps the scaled width at least 200 px.
                    float span = pointerDistance(event);
                    if (Math.abs(span - lastSpan) > 20) {
                        zoomMode = 2;
                    }
                    if (zoomMode == 2) {
                        if (span > 50f) {
                            scale = span / lastSpan;
                            if (getScaleX() * scale > 4f) {
                                scale = 4f / getScaleX();
                            } else if (getWidth() * getScaleX() * scale < 200f){
                                scale = 200f / (getWidth() * getScaleX());
                            }
                            // Before the pivot moves to the focus, translation grows by (oldPivot
                            // − focus)·(1 − scale), so content already scaled stays put on screen.
                            this.setTranslationX(this.getTranslationX() + (this.getPivotX()-focusX) * (1-getScaleX()));
                            this.setTranslationY(this.getTranslationY() + (this.getPivotY()-focusY) * (1-getScaleY()));
                            setPivotX(focusX);
                            setPivotY(focusY);
                            this.setScaleX(getScaleX() * scale);
                            this.setScaleY(getScaleY() * scale);
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = pointerDistance(event);

                    int[] posView = new int[2];
                    this.getLocationOnScreen(posView);
                    float viewX1 = event.getX(0);
                    float viewX2 = event.getX(1);
                    float touchCenterX = (viewX1 + viewX2) / 2f;
                    float viewY1 = event.getY(0);
                    float viewY2 = event.getY(1);
                    // The Y center is offset by wholeContainerTop before the screen origin is
                    // subtracted.
                    float touchCenterY = wholeContainerTop + (viewY1 + viewY2) / 2f;
                    // origin on x,y = 0,0
                    focusX = (touchCenterX - posView[0]) / getScaleX();
                    focusY = (touchCenterY - posView[1]) / getScaleX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // scaleEndListener must be a FrameLayoutListener with a reachable canvasView;
                // otherwise the cast or the call throws.
                zoomMode = 0;
                ((FrameLayoutListener) scaleEndListener).screen.canvasView.setCanvasContainerScale(getScaleX());
                touching = false;
                break;
        }

        // Returning true sends the rest of the gesture to this view instead of its children.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: the first layout at (0,100) sets the base. A pan to (30,140) is saved, and when
        // a changed layout returns to (0,100), layout restores (30,140).
        if (baseLeft == 0 && baseTop == 0) {
            baseLeft = left;
            baseTop = top;
            super.onLayout(changed, left, top, right, bottom);
        } else {
            if (changed && baseLeft == left && baseTop == top) {
                layout(savedLeft, savedTop, savedRight, savedBottom);
            } else {
                savedLeft = left;
                savedTop = top;
                savedRight = right;
                savedBottom = bottom;
                super.onLayout(changed, left, top, right, bottom);
            }
        }
    }

    public void setScaleEndListener(ScaleEndListener scaleEndListener) {
        this.scaleEndListener = scaleEndListener;
    }


    public void setTouch(boolean state){
        this.touching = state;
    }

    /**
     * Added to the Y touch center when computing the pinch focus.
     */
    public void setWholeContainerTop(final int top){
        this.wholeContainerTop = top;
    }

    /**
     * Has no methods; the value stored through it is cast to FrameLayoutListener.
     */
    public interface ScaleEndListener {
    }
}
