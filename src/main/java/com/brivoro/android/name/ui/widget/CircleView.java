/*
 * Draws an anti-aliased filled circle in the current color, centered in the view, with a radius of
 * half the shorter side. onSizeChanged fixes the geometry, and setColor triggers a redraw.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Color Indicator
 */
public class CircleView
        extends View {

    public int   centerX = 0;

    public int   centerY = 0;

    public int   radius  = 0;

    public int   color   = 0xFFFFFFFF;

    public Paint paint   = new Paint();

    public CircleView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Skips drawing until a size is known, and also when either half-dimension is zero, as for
        // a view 1 pixel wide.
        if(centerX != 0 && centerY != 0) {

            paint.setColor(color);
            paint.setAntiAlias(true);
            canvas.drawCircle((float)centerX, (float)centerY, (float)radius, paint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Example: 200 by 120 gives center (100, 60) and radius 60.
        centerX = width / 2;
        centerY = height / 2;
        radius = Math.min(centerX, centerY);

        invalidate();
    }

    public void setColor(int color) {

        this.color = color;
        invalidate();
    }

}
