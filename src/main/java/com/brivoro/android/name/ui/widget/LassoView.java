/*
 * Displays a selection outline that other code draws into lassoBitmap through lassoCanvas; onDraw
 * copies the bitmap onto the view unscaled at its top-left. The view also holds the lasso's path,
 * touched points and two stroke paints for that drawing code, and clear resets all of it.
 * lassoBitmap and lassoCanvas are assigned from outside, so until then drawing and wiping do
 * nothing.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.main.base.core.ui.editor.CanvasListener;
import app.model.PointData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lasso outline: CanvasTouchListener draws the selection path into lassoBitmap, which this view
 * shows over the canvas. It takes no touches itself.
 */
public class LassoView
        extends View {

    /**
     * Recorded in onSizeChanged; this class only writes the two sizes.
     */
    public int             viewWidth    = 0;

    public int             viewHeight   = 0;

    public Bitmap          lassoBitmap;

    public Canvas          lassoCanvas;

    public Path            path         = new Path();

    /** Touched points in view coordinates, changed into canvas coordinates on release */
    public List<PointData> points       = new ArrayList<PointData>();

    public Rect            bounds       = new Rect();

    public float           lastX;

    public float           lastY;

    public float           startX;

    public float           startY;

    /**
     * clear resets this to false; nothing else in this class sets it.
     */
    public boolean         drawing      = false;

    /** Wide white stroke under the line, so the outline shows on any colour */
    public Paint           outlinePaint = new Paint();

    public Paint           linePaint    = new Paint();

    /**
     * Only stored, by setLassoViewListener; this class never calls it.
     */
    public CanvasListener  listener;

    public LassoView(Context context, AttributeSet attrs) {

        super(context, attrs);

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xFFFFFFFF);
        outlinePaint.setStrokeWidth(4);
        outlinePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF000000);
        linePaint.setStrokeWidth(2);
        linePaint.setAntiAlias(true);
        // The line draws 10 px dashes with 6 px gaps, starting at phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[] {10, 6}, 0));
    }

    public void addPoint(float x, float y) {
        points.add(new PointData(x, y));
    }

    /**
     * Wipes the drawn outline; the path and points stay.
     */
    public void clearCanvas() {
        if (lassoCanvas != null) {
            // CLEAR with colour 0 makes every pixel fully transparent. No invalidate happens here,
            // so the screen keeps the old outline until the next redraw.
            lassoCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }

    /**
     * Wipes the outline and forgets the path and points.
     */
    public void clear() {
        clearCanvas();
        path.reset();
        points.clear();
        drawing = false;
        invalidate();
    }

    public Bitmap getBitmap() {
        return lassoBitmap;
    }

    public Paint getBgPaint() {
        return outlinePaint;
    }

    public Paint getPaint() {
        return linePaint;
    }

    public void setLassoViewListener(CanvasListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (lassoBitmap != null) {
            canvas.drawBitmap(lassoBitmap, 0.0f, 0.0f, null);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;
    }
}
