package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX AppCompat's Toolbar: the platform android.widget.Toolbar does the work
 * (title, subtitle, navigation icon, menu and its OnMenuItemClickListener).
 */
public class Toolbar extends android.widget.Toolbar {

    /**
     * Unlike AndroidX's Toolbar, which extends ViewGroup, this class is a platform
     * android.widget.Toolbar.
     */
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
