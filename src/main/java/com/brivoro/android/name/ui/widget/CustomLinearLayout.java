package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that remembers its offsets and reapplies them on layout.
 */
public class CustomLinearLayout extends LinearLayout {

    public int offsetX = 0;
    public int offsetY = 0;

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetOffset(){
        super.offsetLeftAndRight(-offsetX);
        super.offsetTopAndBottom(-offsetY);
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    public void offsetLeftAndRight(int offset) {
        // The offset is accumulated so onLayout can reapply it.
        offsetX += offset;
        super.offsetLeftAndRight(offset);
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        offsetY += offset;
        super.offsetTopAndBottom(offset);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (left == offsetX && top == offsetY) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            // A layout at x=0 is treated as a reset, so the stored offsets are reapplied. The
            // super calls avoid counting them twice; the children's box keeps the bounds' size.
            if (left == 0) {
                super.offsetLeftAndRight(offsetX);
                super.offsetTopAndBottom(offsetY);
                super.onLayout(changed, offsetX, offsetY, right + offsetX, bottom + offsetY);
            } else {
                // Any other position becomes the new stored offset.
                offsetX = left;
                offsetY = top;
                super.onLayout(changed, left, top, right, bottom);
            }
        }
    }

}
