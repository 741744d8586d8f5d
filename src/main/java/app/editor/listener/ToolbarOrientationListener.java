/*
 * Toggles the owner's floating tool bar between vertical and horizontal and saves the new state
 * under is_toolbar_orientation_vertical. Before the switch, the bar is shifted so its turned
 * extent stays on screen, using the display metrics.
 */
package app.editor.listener;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;
import com.brivoro.android.name.R;

/**
 * To toggle the orientation of the floating tool bar
 *
 */
public class ToolbarOrientationListener implements View.OnClickListener {

    public final PaintFragment owner;

    public ToolbarOrientationListener(PaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(owner.getActivity());
        if (owner.floatingBar.getOrientation() == LinearLayout.VERTICAL) {
            // The current height is checked against the screen width. For example, with a width of
            // 1080, left 700 and height 500, 1200 exceeds 1080, so left becomes 580 and right
            // becomes 580 plus the bar width.
            if (owner.floatingBar.getLeft() + owner.floatingBar.getHeight() > metrics.widthPixels) {
                int left = metrics.widthPixels - owner.floatingBar.getHeight();
                int right = left + owner.floatingBar.getWidth();
                owner.floatingBar.layout(left, owner.floatingBar.getTop(), right, owner.floatingBar.getBottom());
            }
            owner.showVerticalBorders();
            AppUtils.saveBooleanPreference(owner.getActivity(), "is_toolbar_orientation_vertical", false);
        } else if (owner.floatingBar.getOrientation() == LinearLayout.HORIZONTAL) {
            // The current width is checked against the height less 200 pixels. For example, with a
            // height of 1920, top 1400 and width 600, 2000 exceeds 1720, so top becomes 1120 and
            // bottom becomes 1120 plus the bar height.
            if (owner.floatingBar.getTop() + owner.floatingBar.getWidth() > metrics.heightPixels - 200) {
                int top = metrics.heightPixels - owner.floatingBar.getWidth() - 200;
                int bottom = top + owner.floatingBar.getHeight();
                owner.floatingBar.layout(owner.floatingBar.getLeft(), top, owner.floatingBar.getRight(), bottom);
            }
            owner.floatingBar.setOrientation(LinearLayout.VERTICAL);

            // Show the horizontal borders, hide the vertical ones
            owner.rootView.findViewById(R.id.border_horizontal_1).setVisibility(View.VISIBLE);
            owner.rootView.findViewById(R.id.border_horizontal_2).setVisibility(View.VISIBLE);
            owner.rootView.findViewById(R.id.border_vertical_1).setVisibility(View.GONE);
            owner.rootView.findViewById(R.id.border_vertical_2).setVisibility(View.GONE);
            AppUtils.saveBooleanPreference(owner.getActivity(), "is_toolbar_orientation_vertical", true);
        }
    }
}
