/*
 * A view whose background frame animation starts in the constructor, so it plays as soon as the
 * view is inflated.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.brivoro.android.name.R;

public class CustomProgressBar extends View {

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.custom_progress);
        // The cast requires custom_progress to inflate to an AnimationDrawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) this
                .getBackground();
        frameAnimation.start();
        this.invalidate();
    }

}
