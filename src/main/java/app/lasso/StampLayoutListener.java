/*
 * Runs before the next draw of a stamp layout to settle the container's margins around the stored
 * stamp point and to size and place the two handles from dimension resources. It reads the
 * container's measured size, so it needs a completed layout pass and a container, extendHandle and
 * rotationHandle whose params are FrameLayout.LayoutParams.
 */
package app.lasso;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.widget.CustomStampLayout;

/**
 * One-shot pre-draw hook. It centres the stamp container on (stampX, stampY) and places
 * the extend and rotation handles at its corners.
 */
public class StampLayoutListener implements ViewTreeObserver.OnPreDrawListener
{
    public final CustomStampLayout layout;

    public StampLayoutListener(CustomStampLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw()
    {
        // The listener is removed first so it runs for one pre-draw only, even though it changes
        // layout params.
        layout.container.getViewTreeObserver().removeOnPreDrawListener(this);

        // レイアウト
        int x = layout.stampX;
        int y = layout.stampY;
        FrameLayout.LayoutParams lpContainer =
                (FrameLayout.LayoutParams) layout.container.getLayoutParams();
        // The measured size is copied into the params so that the margin change below does not
        // resize the container.
        lpContainer.width = layout.container.getWidth();
        lpContainer.height = layout.container.getHeight();
        // Clamps the centre point to 0..maxX horizontally and 0..maxY vertically.
        if (x > layout.maxX) {
            x = layout.maxX;
        }
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (y > layout.maxY) {
            y = layout.maxY;
        }
        // The margins put the container's centre on the clamped point, e.g. x 50 with width 200
        // gives leftMargin -50.
        lpContainer.leftMargin = x - (lpContainer.width / 2);
        lpContainer.topMargin = y - (lpContainer.height / 2);
        layout.container.setLayoutParams(lpContainer);

        int extendIconWidth = layout.getResources().getDimensionPixelSize(R.dimen.stamp_extend_icon_width);
        int extendIconHeight = layout.getResources().getDimensionPixelSize(R.dimen.stamp_extend_icon_height);
        int flipIconWidth = layout.getResources().getDimensionPixelSize(R.dimen.stamp_flip_icon_width);
        int flipIconHeight = layout.getResources().getDimensionPixelSize(R.dimen.stamp_flip_icon_height);

        FrameLayout.LayoutParams extendParams = (FrameLayout.LayoutParams) layout.extendHandle
                .getLayoutParams();
        extendParams.width = extendIconWidth;
        extendParams.height = extendIconHeight;
        // The extend handle's left and top edges sit one fifth of the icon inside the container's
        // bottom-right corner, so four fifths of it overhang the corner.
        extendParams.leftMargin = lpContainer.leftMargin + layout.container.getWidth() - extendIconWidth / 5;
        extendParams.topMargin = lpContainer.topMargin + layout.container.getHeight() - extendIconHeight / 5;
        layout.extendHandle.setLayoutParams(extendParams);

        FrameLayout.LayoutParams flipParams = (FrameLayout.LayoutParams) layout.rotationHandle
                .getLayoutParams();
        flipParams.width = flipIconWidth;
        flipParams.height = flipIconHeight;
        // The rotation handle takes its size from the flip-icon dimensions and overhangs the
        // top-left corner by four fifths, leaving one fifth over the container.
        flipParams.leftMargin = lpContainer.leftMargin - flipIconWidth * 4 / 5;
        flipParams.topMargin = lpContainer.topMargin - flipIconHeight * 4 / 5;
        layout.rotationHandle.setLayoutParams(flipParams);

        // Returning false cancels this drawing pass, so nothing is drawn with the old placement.
        return false;
    }
}
