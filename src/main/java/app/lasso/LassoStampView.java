/*
 * Holds a lasso-cut image that the user moves, rotates and scales with one finger on the editor
 * canvas. Each touch is first turned into canvas coordinates. ACTION_DOWN then picks the gesture
 * through mode and records its start values, and the same event and later moves apply a
 * translation, a rotation with uniform scale, or a one-axis scale. A horizontal flip is kept
 * through flipX and the sign of scaleX. A single-finger tap outside the frame either hands the
 * transformed bitmap, srcPath and srcPathRect back to the PaintFragment behind listener, or clears
 * the lasso; every use casts listener to PaintFragment.
 */
package app.lasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.editor.listener.PaintFragment;
import app.editor.listener.PaintFragmentCallbacks;
import app.util.AppUtils;

import com.brivoro.android.name.R;

public class LassoStampView extends ImageView
{
    /**
     * Captured at ACTION_DOWN and reused by every later move of the same gesture: center is the
     * unscaled view centre, and axis is the reference direction (the unit vector to the touch in
     * mode 2, the rotated X or Y axis in modes 3 and 4).
     */
    public PointF center;
    public PointF axis;
    /**
     * Records which side of the centre the touch began on in modes 3 and 4; a later direction with
     * a negative dot product against it means the finger has crossed over.
     */
    public PointF anchor;
    public PointF initialPos;
    /**
     * Gesture state: 0 idle, 1 dragging, 2 rotate with uniform scale, 3 scale Y, 4 scale X. This
     * class assigns only 0 and 1; the other values come in through the public field, and any
     * single-finger ACTION_UP resets it to 0.
     */
    public int mode = 0;
    /**
     * View origin minus touch point at touch-down, so a drag keeps the grab point under the finger
     * instead of snapping the corner to it.
     */
    public float offsetX, offsetY;
    public float   startRotation;
    public float   startLength;
    public float   startSize;
    public float   startScaleX, startScaleY;
    /**
     * Largest pointer count seen since the last ACTION_DOWN; it is updated after the gesture
     * switch, so ACTION_UP sees the count from earlier events.
     */
    public int maxPointers = 0;
    /**
     * When true, setFlipScaleX stores a negative scaleX and the image is mirrored; callers supply
     * only the magnitude.
     */
    public boolean flipX = false;

    public Path srcPath = null;
    public Rect srcPathRect = null;

    /**
     * Set by any move, rotate or scale step, including the drag step that runs on a touch-down
     * inside the frame; at commit it chooses between applying the bitmap and clearing the lasso.
     */
    public boolean transformed = false;

    public PaintFragmentCallbacks listener;

    /**
     * Places the view at (x, y) with an unscaled size of width by height and records that spot as
     * its initial position.
     */
    public LassoStampView(Context context, float x, float y, int width, int height, Path srcPath, Rect srcPathRect) {
        super(context);
        setX(x);
        setY(y);
        setBackgroundColor(getResources().getColor(R.color.stamp_background));
        setLayoutParams(new FrameLayout.LayoutParams(width, height));

        setSrcPath(srcPath);
        setSrcPathRect(srcPathRect);
        setInitialPos(new PointF(x, y));
    }

    public void setSrcPath(Path srcPath) {
        this.srcPath = srcPath;
    }

    public void setSrcPathRect(Rect srcPathRect) {
        this.srcPathRect = srcPathRect;
    }

    public void setLassoImageViewListener(PaintFragmentCallbacks listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only single-pointer events drive the transform; multi-pointer events skip straight to
        // the maxPointers update.
        if (event.getPointerCount() == 1) {
            float rawX = event.getRawX();
            int[] canvasLocationX = new int[2];
            ((PaintFragment)listener).canvasView.getLocationOnScreen(canvasLocationX);
            // Screen position becomes canvas coordinates by subtracting the canvas view's screen
            // origin and dividing by the canvas scale, e.g. raw 500 with the canvas at 100 and
            // scale 2 gives 200.
            float x = (rawX - canvasLocationX[0]) /
                    ((PaintFragment)listener).getCanvasScale();
            float rawY = event.getRawY();
            int[] canvasLocationY = new int[2];
            ((PaintFragment)listener).canvasView.getLocationOnScreen(canvasLocationY);
            float y = (rawY - canvasLocationY[1]) /
                    ((PaintFragment)listener).getCanvasScale();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    PointF pos = new PointF(x, y);
                    float rot = (float) Math.toRadians(getRotation());
                    center = getCenter();

                    // mode判定は center をoriginとした座標上で行う
                    if (mode == 0) {
                        // rect
                        Rect rect = getRect();
                        float theta = (float) Math.toRadians(getRotation());
                        PointF rectCenter = new PointF((rect.left + rect.right) / 2, (rect.top + rect.bottom) / 2);
                        PointF touch = new PointF(x, y);
                        float dx = touch.x - rectCenter.x;
                        float dy = touch.y - rectCenter.y;
                        // Rotating the offset by π − θ and testing it against the axis-aligned
                        // rect checks the touch against the rotated frame; the rect is symmetric
                        // about its centre, so the extra half turn does not change the result.
                        PointF rotated = AppUtils.rotate(new PointF(dx, dy), (float) Math.PI - theta);
                        rotated.x += rectCenter.x;
                        rotated.y += rectCenter.y;
                        // Edges count as inside, and the rect edges are whole pixels because
                        // getRect truncates them.
                        boolean inFrame = !(rotated.x < rect.left || rect.right < rotated.x || rotated.y < rect.top || rect.bottom < rotated.y);
                        if (inFrame) {
                            // ドラッグ中
                            mode = 1;
                            offsetX = getX() - x;
                            offsetY = getY() - y;
                        }
                    }
                    else if (mode == 2) {
                        // rotation
                        PointF basePoint = new PointF(x, y);
                        // Mode 2 stores the start direction, distance and scaled diagonal, so each
                        // move is measured from the gesture start rather than from the previous
                        // event.
                        axis = AppUtils.normalize(AppUtils.subtract(basePoint, center));
                        startRotation = (float) Math.toRadians(getRotation());
                        startLength = AppUtils.subtract(new PointF(x, y), center).length();
                        startSize = new PointF(getWidth() * getAbsScaleX(), getHeight() * getAbsScaleY()).length();
                        startScaleX = getAbsScaleX();
                        startScaleY = getAbsScaleY();
                    }
                    else if (mode == 3) {
                        startScaleY = getAbsScaleY();
                        // Y scaling measures the touch against the stamp's rotated X axis with
                        // AppUtils.pointLineDistance, so dragging across that axis changes the
                        // height.
                        axis = AppUtils.rotate(new PointF(1, 0), rot);
                        startLength = AppUtils.pointLineDistance(center, pos, axis);
                        anchor = AppUtils.directionBetween(new PointF(x, y), center);
                    }
                    else if (mode == 4) {
                        startScaleX = getAbsScaleX();
                        // X scaling does the same against the rotated Y axis.
                        axis = AppUtils.rotate(new PointF(0, 1), rot);
                        startLength = AppUtils.pointLineDistance(center, pos, axis);
                        anchor = AppUtils.directionBetween(new PointF(x, y), center);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a single-finger gesture that began outside the frame is still in mode 0
                    // here; a drag ends in mode 1 and commits nothing.
                    if (mode == 0 && maxPointers == 1) {
                        if (transformed) {
                            // The commit passes the signed scaleX so a flip survives, the rotation
                            // in radians, and the source path and its bounds; an untransformed
                            // stamp only clears the lasso.
                            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
                            float scale = super.getScaleX();
                            float theta = (float) Math.toRadians(getRotation());
                            ((PaintFragment)listener).applyTransformedBitmap(
                                    bitmap, getX(), getY(), scale, super.getScaleY(), theta, srcPath, srcPathRect, false);
                        }
                        else {
                            ((PaintFragment)listener).clearLasso();
                        }
                    }
                    // Because of this reset, the mode switch below does nothing for ACTION_UP.
                    mode = 0;
                    break;
            }


            switch (mode) {
                case 0:
                    break;
                case 1:
                    // Keeps the unscaled centre (newX + width / 2) inside the container, e.g. a
                    // 200-wide view in a 1000-wide container at newX 950 has its centre at 1050
                    // and is pulled back to 900.
                    float newX = x + offsetX;
                    float newY = y + offsetY;
                    float width = getWidth();
                    float height = getHeight();

                    float right = newX + width / 2;
                    float bottom = newY + height / 2;

                    float parentW = (((PaintFragment)listener).canvasContainer.getWidth());
                    float parentH = (((PaintFragment)listener).canvasContainer.getHeight());

                    if (parentH < bottom) {
                        newY = parentH - (height / 2);
                    }
                    else if (bottom < 0) {
                        newY = -(height / 2);
                    }

                    if (parentW < right) {
                        newX = parentW - (width / 2);
                    }
                    else if (right < 0) {
                        newX = -(width / 2);
                    }
                    setX(newX);
                    setY(newY);

                    transformed = true;
                    break;
                case 2:
                {
                    float minSize = 100;
                    PointF pos = new PointF(x, y);
                    PointF subtraction = AppUtils.subtract(pos, center);
                    float distance = subtraction.length();
                    float invLength = 1.0f / distance;
                    PointF u = new PointF(subtraction.x * invLength, subtraction.y * invLength);
                    // The sign of the 2D cross product between the new direction and the start
                    // axis decides whether the angle is negated, which gives the turn its
                    // direction.
                    float cross = u.x * axis.y - u.y * axis.x;
                    float angle = AppUtils.angleBetween(u, axis);
                    if (0 < cross) {
                        angle = -angle;
                    }
                    setRotation((float) Math.toDegrees(startRotation + angle));

                    float d = distance - startLength;
                    // Uniform scale ratio: the diagonal grows by twice the radial drag because the
                    // view scales about its centre, e.g. startSize 500 and a 50 px outward drag
                    // give r = 600 / 500 = 1.2.
                    float r = (startSize + 2 * d) / startSize;

                    float widthNew = r * startScaleX * getWidth();
                    float heightNew = r * startScaleY * getHeight();
                    float widthOld = startScaleX * getWidth();
                    float heightOld = startScaleY * getHeight();

                    // Neither side may drop below minSize; the short side is set to 100 and the
                    // other keeps the start aspect ratio, e.g. an old 100 by 200 shrinking to
                    // width 80 becomes 100 by 200.
                    if (widthNew < minSize) {
                        heightNew = heightOld / widthOld * minSize;
                        widthNew = minSize;
                    }

                    if (heightNew < minSize) {
                        widthNew = widthOld / heightOld * minSize;
                        heightNew = minSize;
                    }

                    // setFlipScaleX keeps the flip sign while it sets the new magnitude.
                    setFlipScaleX(widthNew / getWidth());
                    setScaleY(heightNew / getHeight());

                    transformed = true;
                    break;
                }
                case 3:
                {
                    float minSize = 100;
                    PointF pos = new PointF(x, y);
                    float length = AppUtils.pointLineDistance(center, pos, axis);
                    float d = length - startLength;
                    // Height changes by twice the perpendicular drag because scaling pivots on the
                    // centre, e.g. height 200 at scale 1 dragged 30 px further out becomes 260.
                    float heightNew = (startScaleY * getHeight() + 2 * d);
                    if (heightNew < minSize) {
                        heightNew = minSize;
                    }
                    PointF touch = new PointF(x, y);
                    PointF anchor2 = AppUtils.directionBetween(touch, center);

                    // A negative dot product means the finger has crossed to the other side of the
                    // centre, so the height collapses to the minimum.
                    if (AppUtils.dotProduct(anchor, anchor2) < 0) {
                        heightNew = minSize;
                    }
                    setScaleY(heightNew / getHeight());

                    transformed = true;
                    break;
                }
                case 4:
                {
                    float minSize = 100;
                    PointF pos = new PointF(x, y);
                    float length = AppUtils.pointLineDistance(center, pos, axis);
                    float d = length - startLength;
                    float widthNew = (startScaleX * getWidth() + 2 * d);
                    if (widthNew < minSize) {
                        widthNew = minSize;
                    }
                    PointF touch = new PointF(x, y);
                    PointF anchor2 = AppUtils.directionBetween(touch, center);

                    if (AppUtils.dotProduct(anchor, anchor2) < 0) {
                        widthNew = minSize;
                    }
                    // Width follows the same rule as mode 3's height, set through setFlipScaleX so
                    // a mirrored stamp stays mirrored.
                    setFlipScaleX(widthNew / getWidth());

                    transformed = true;
                    break;
                }
            }
        }

        // A new gesture starts counting at one and later events can only raise the count, so a
        // second finger at any point stops the commit on ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            maxPointers = 1;
        } else {
            maxPointers = Math.max(maxPointers, event.getPointerCount());
        }

        return true;
    }

    private PointF getCenter()
    {
        // Centre from position and unscaled size; with the default centre pivot it is also the
        // centre of the scaled image.
        return new PointF(getX() + getWidth() / 2, getY() + getHeight() / 2);
    }

    private Rect getRect()
    {
        // Axis-aligned bounds of the scaled size around the centre, ignoring rotation and flip;
        // the caller undoes the rotation on the touch point instead.
        PointF center = getCenter();
        float w = getWidth() * getAbsScaleX();
        float h = getHeight() * getAbsScaleY();
        Rect rect = new Rect();
        rect.left = (int) (center.x - w / 2);
        rect.right = (int) (center.x + w / 2);
        rect.top = (int) (center.y - h / 2);
        rect.bottom = (int) (center.y + h / 2);
        return rect;
    }

    public float getAbsScaleX()
    {
        return Math.abs(super.getScaleX());
    }

    public float getAbsScaleY()
    {
        return Math.abs(super.getScaleY());
    }

    public void setFlipScaleX(float s)
    {
        super.setScaleX(flipX ? -Math.abs(s) : Math.abs(s));
    }

    public float getOriginScaleX()
    {
        return super.getScaleX();
    }

    public void setInitialPos(PointF p)
    {
        initialPos = p;
    }

    public PointF getInitialPos()
    {
        return initialPos;
    }

    @Override
    public void getLocationOnScreen(int[] location)
    {
        // Reports the screen location as if the view were unflipped: scaleX is made positive for
        // the call and then restored, because a negative scaleX mirrors the view and moves its
        // transformed corner.
        float scaleX = super.getScaleX();
        super.setScaleX(Math.abs(scaleX));
        super.getLocationOnScreen(location);
        super.setScaleX(scaleX);
    }

    public Path getSrcPath() {
        return srcPath;
    }

    public Rect getSrcPathRect() {
        return srcPathRect;
    }
}
