/*
 * Shows a stamp image with two handles over a paint canvas and lets the user drag, scale, rotate
 * or mirror it by intercepting touches. ACTION_DOWN hit-tests the stamp container, the rotation
 * handle and the extend handle, and copies their layout params and margins into shared fields.
 * ACTION_MOVE reads those copies either to drag the container and both handles together, or to
 * scale and rotate the container about its centre while placing the handles on opposite corners.
 * ACTION_UP and ACTION_CANCEL clear the gesture flags. Screen distances are divided by the host's
 * canvas scale to turn raw pixels into layout units.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivoro.android.name.R;

import app.model.PointData;
import app.lasso.StampLayoutListener;
import app.editor.listener.PaintFragment;
import app.editor.listener.ToolbarCallbacks;
import app.util.GeometryUtils;

public class CustomStampLayout extends FrameLayout {

    public ImageView extendHandle;
    public ImageView rotationHandle;
    public LinearLayout container;
    public ImageView stampImage;
    /**
     * Centre of the container in parent layout coordinates, captured when a touch lands on the
     * extend handle; scaling and rotation are both measured around it.
     */
    public PointData pivot;
    public FrameLayout.LayoutParams extendParams;
    public FrameLayout.LayoutParams rotationParams;
    public FrameLayout.LayoutParams stampParams;
    public FrameLayout.LayoutParams containerParams;
    public LinearLayout.LayoutParams stampImageParams;

    /**
     * Position from the first onLayout call; later layouts at exactly this spot are replaced by
     * the cached bounds below.
     */
    public int layoutLeft = 0;
    public int layoutTop = 0;
    public int cachedLeft = 0;
    public int cachedTop = 0;
    public int cachedRight = 0;
    public int cachedBottom = 0;

    /**
     * Raw screen point for a drag, or a parent-layout point for an extend gesture, depending on
     * which branch set it.
     */
    public PointData startPoint;

    /**
     * Sizes, margins and rotation copied at touch-down, so each move applies its change to the
     * starting state rather than piling up on the previous move.
     */
    public int initialWidth, initialHeight;
    public int initialLeftMargin, initialTopMargin;
    public int initialRotation;
    public int stampImageWidth, stampImageHeight;
    public int extendWidth, extendHeight;
    public int rotationWidth, rotationHeight;

    /**
     * -1 marks that no extend touch has been recorded yet, so the jitter filter in ACTION_MOVE is
     * skipped.
     */
    public float lastTouchX = -1;
    public float lastTouchY = -1;
    public double lastAngle;

    public int minLeftMargin;
    public int minTopMargin;
    public int maxLeftMargin;
    public int maxTopMargin;
    /**
     * Margin on every side of the image inside the container, so the container is the image plus
     * twice this value.
     */
    public int padding = 70;
    public float minSize = 50f;

    /**
     * Stays true from the first two-finger move until UP or CANCEL; meanwhile single-finger moves
     * are ignored.
     */
    public boolean multiTouch = false;
    public boolean movingContainer = false;
    public boolean scalingExtend = false;
    public boolean rotatingHandle = false;
    public boolean preDrawAdded = false;

    public int stampResource;
    public ToolbarCallbacks host;
    public int stampY;
    public int stampX;
    public int maxX;
    public int maxY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int action = (event.getAction() & MotionEvent.ACTION_MASK);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The three hit tests are not exclusive, so a touch over overlapping views can set
                // more than one gesture flag.
                if (hitTest(container, x, y)) {
                    movingContainer = true;

                    // Params are fetched only once and then reused, so later changes to them land
                    // on the objects the views already hold.
                    if (containerParams == null) containerParams = (LayoutParams) container.getLayoutParams();
                    if (extendParams == null) extendParams = (LayoutParams) extendHandle.getLayoutParams();
                    if (rotationParams == null) rotationParams = (LayoutParams) rotationHandle.getLayoutParams();

                    // Raw screen coordinates; the move branch scales the difference from this
                    // point.
                    startPoint = toPoint(event);
                    initialLeftMargin = containerParams.leftMargin;
                    initialTopMargin = containerParams.topMargin;

                    extendStartLeft = extendParams.leftMargin;
                    extendStartTop = extendParams.topMargin;

                    rotationStartLeft = rotationParams.leftMargin;
                    rotationStartTop = rotationParams.topMargin;
                }

                if (hitTest(rotationHandle, x, y)) {
                    rotatingHandle = true;

                    // Each touch-down on the rotation handle mirrors the current bitmap
                    // horizontally with a -1 x scale, so two taps bring it back; the drawable must
                    // be a BitmapDrawable for the cast to work.
                    Bitmap bmp = ((BitmapDrawable)stampImage.getDrawable()).getBitmap();

                    Matrix matrix = new Matrix();
                    matrix.preScale(-1,1);

                    Bitmap flipped = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    stampImage.setImageBitmap(flipped);
                }

                if (hitTest(extendHandle, x, y)) {
                    scalingExtend = true;
                    // The extend gesture re-reads every param and records all starting sizes,
                    // margins and the container rotation, because the scaling and rotation math in
                    // ACTION_MOVE is based only on these copies.
                    extendParams = (LayoutParams) extendHandle.getLayoutParams();
                    rotationParams = (LayoutParams) rotationHandle.getLayoutParams();
                    stampParams = (LayoutParams) container.getLayoutParams();
                    stampImageParams = (LinearLayout.LayoutParams) stampImage.getLayoutParams();

                    stampImageWidth = stampImage.getWidth();
                    stampImageHeight = stampImage.getHeight();

                    // Start point in parent layout coordinates, matching the space the pivot is
                    // in.
                    startPoint = toExtendPoint(extendParams, event);

                    int[] location = new int[2];
                    rotationHandle.getLocationOnScreen(location);
                    double xViewOnScreen = (event.getRawX() - location[0]) / ((PaintFragment) host).getCanvasScale();
                    double yViewOnScreen = (event.getRawY() - location[1]) / ((PaintFragment) host).getCanvasScale();
                    double pivotX = rotationParams.leftMargin;

                    initialWidth = stampParams.width;
                    initialHeight = stampParams.height;
                    initialLeftMargin = stampParams.leftMargin;
                    initialTopMargin = stampParams.topMargin;
                    initialRotation = (int) container.getRotation();

                    extendStartLeft = extendParams.leftMargin;
                    extendStartTop = extendParams.topMargin;

                    rotationStartLeft = rotationParams.leftMargin;
                    rotationStartTop = rotationParams.topMargin;

                    extendWidth = extendParams.width;
                    extendHeight = extendParams.height;
                    rotationWidth = rotationParams.width;
                    rotationHeight = rotationParams.height;

                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();

                    // Pivot from the container's laid-out left/top plus half its size; a container
                    // at 100,50 of size 200x100 gives pivot 200,100.
                    int centerPivotX = container.getLeft() + container.getWidth() / 2;
                    int centerPivotY = container.getTop() + container.getHeight() / 2;
                    pivot = new PointData(centerPivotX, centerPivotY);
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A second finger turns the gesture into a plain move and cancels scaling and
                // rotation for the rest of it.
                if (event.getPointerCount() >= 2) {
                    multiTouch = true;
                    movingContainer = true;
                    scalingExtend = false;
                    rotatingHandle = false;
                    break;
                }
                if (multiTouch) break;

                if (movingContainer && !scalingExtend && !rotatingHandle) {
                    PointData movePoint = toPoint(event);

                    // Screen deltas are divided by the canvas scale; a 60-pixel finger move at
                    // scale 2 moves the margin by 30.
                    float deltaX = (movePoint.x - startPoint.x) / ((PaintFragment) host).getCanvasScale();
                    float deltaY = (movePoint.y - startPoint.y) / ((PaintFragment) host).getCanvasScale();

                    containerParams.leftMargin = (int) (initialLeftMargin + deltaX);
                    containerParams.topMargin = (int) (initialTopMargin + deltaY);

                    // The stamp may go up to half off the left and top, and its centre no further
                    // than maxX and maxY; width 200 with maxX 500 allows leftMargin
                    // -100..400.
                    minLeftMargin = - containerParams.width / 2;
                    maxLeftMargin = maxX - containerParams.width / 2;
                    minTopMargin = - containerParams.height / 2;
                    maxTopMargin = maxY - containerParams.height / 2;

                    if (containerParams.leftMargin < minLeftMargin) containerParams.leftMargin = minLeftMargin;
                    if (containerParams.leftMargin > maxLeftMargin) containerParams.leftMargin = maxLeftMargin;
                    if (containerParams.topMargin < minTopMargin) containerParams.topMargin = minTopMargin;
                    if (containerParams.topMargin > maxTopMargin) containerParams.topMargin = maxTopMargin;

                    // Deltas are recomputed from the clamped margins so the handles stop at the
                    // same point as the container.
                    deltaX = containerParams.leftMargin - initialLeftMargin;
                    deltaY = containerParams.topMargin - initialTopMargin;

                    container.setLayoutParams(containerParams);

                    extendParams.leftMargin = (int) (extendStartLeft + deltaX);
                    extendParams.topMargin = (int) (extendStartTop + deltaY);
                    extendHandle.setLayoutParams(extendParams);

                    rotationParams.leftMargin = (int) (rotationStartLeft + deltaX);
                    rotationParams.topMargin = (int) (rotationStartTop + deltaY);
                    rotationHandle.setLayoutParams(rotationParams);
                }

                if (scalingExtend) {
                    float x2 = event.getRawX();
                    float y2 = event.getRawY();

                    // Moves under 5 raw pixels on both axes since the last processed point are
                    // dropped, and lastTouch is not updated for them.
                    if (lastTouchX != -1 && Math.abs(x2 - lastTouchX) < 5 && Math.abs(y2 - lastTouchY) < 5) {
                        break;
                    }

                    lastTouchX = x2;
                    lastTouchY = y2;

                    PointData pivot = this.pivot;
                    PointData startExtendPoint = startPoint;
                    PointData rotatedPoint = toExtendPoint(extendParams, event);

                    float oldDistance = distance(pivot, startExtendPoint);
                    float newDistance = distance(pivot, rotatedPoint);
                    // The scale is the ratio of pivot distances; start 100 from the pivot and now
                    // 150 gives 1.5, so width 200 becomes 300.
                    float scaleFactor = newDistance / oldDistance;

                    int newWidth = (int)(initialWidth * scaleFactor);
                    int newHeight = (int)(initialHeight * scaleFactor);

                    // A size is applied only when both scaled dimensions reach padding + minSize
                    // (120 with the defaults); otherwise the container keeps its last size but
                    // rotation still updates.
                    if (initialWidth * scaleFactor < padding + minSize || initialHeight * scaleFactor < padding + minSize) {
                    } else {
                        // Margins shift by half the growth to keep the centre fixed; growing 200
                        // to 300 moves leftMargin 50 to the left.
                        stampParams.leftMargin = initialLeftMargin - (newWidth - initialWidth) / 2;
                        stampParams.topMargin = initialTopMargin - (newHeight - initialHeight) / 2;

                        stampParams.width = newWidth;
                        stampParams.height = newHeight;

                        container.setLayoutParams(stampParams);

                        int newImageWidth = (int)(stampImageWidth * scaleFactor);
                        int newImageHeight = (int)(stampImageHeight * scaleFactor);

                        stampImageParams.width = newImageWidth;
                        stampImageParams.height = newImageHeight;
                        stampImage.setLayoutParams(stampImageParams);
                    }

                    // Angle in degrees between the start and current touch around the pivot, from
                    // acos of a ratio over the two distances; this alone gives 0 to 180.
                    double angle = Math.acos(GeometryUtils.sumProduct(rotatedPoint.y, pivot.y, startExtendPoint.y - pivot.y, (rotatedPoint.x - pivot.x) * (startExtendPoint.x - pivot.x)) / (oldDistance * newDistance)) * 180 / Math.PI;

                    // NaN from acos, such as for a zero distance, falls back to 0 or 180 depending
                    // on which half the previous angle was in.
                    if (Double.isNaN(angle)) {
                        if (lastAngle < 90 || lastAngle > 270) {
                            angle = 0;
                        } else {
                            angle = 180;
                        }
                    } else {
                        // The sign of the cross product tells the turn direction; a negative one
                        // maps 60 to 300 so the angle covers the full 0 to 360 range.
                        float cross = (startExtendPoint.x - pivot.x) * (rotatedPoint.y - pivot.y) - (startExtendPoint.y - pivot.y) * (rotatedPoint.x - pivot.x);
                        if (cross < 0) {
                            angle = 360 - angle;
                        }
                    }

                    lastAngle = angle;
                    float rotation = (float) (initialRotation + angle);

                    rotation %= 360;

                    // Snap to a right angle when within 8 degrees of it
                    if (rotation < 8) {
                        rotation = 0;
                    } else if (Math.abs(90 - rotation) < 8) {
                        rotation = 90;
                    } else if (Math.abs(180 - rotation) < 8) {
                        rotation = 180;
                    } else if (Math.abs(270 - rotation) < 8) {
                        rotation = 270;
                    } else if (360 - rotation < 8) {
                        rotation = 360;
                    }

                    container.setRotation(rotation);

                    // Bottom-right corner of the scaled, unrotated container, which
                    // GeometryUtils.adjust then offsets by the handle size before it is rotated
                    // about the pivot.
                    int containerX = stampParams.leftMargin + stampParams.width;
                    int containerY = stampParams.topMargin + stampParams.height;

                    int hs = extendWidth;
                    float adjustedX = GeometryUtils.adjust(hs, 3, 10, containerX);
                    float adjustedY = GeometryUtils.adjust(hs, 3, 10, containerY);

                    PointData rotatedPointExtend = rotatePoint(pivot, new PointData(adjustedX, adjustedY), rotation);

                    // The rotated corner is the handle's centre, so half the handle size is
                    // subtracted to get its margins.
                    extendParams.leftMargin = (int) (rotatedPointExtend.x - extendWidth / 2);
                    extendParams.topMargin = (int) (rotatedPointExtend.y - extendHeight / 2);

                    extendHandle.setLayoutParams(extendParams);
                    extendHandle.setRotation(rotation);

                    adjustedX = GeometryUtils.adjust(rotationWidth, 3, 10, stampParams.leftMargin + stampParams.width);
                    adjustedY = GeometryUtils.adjust(rotationWidth, 3, 10, stampParams.topMargin + stampParams.height);

                    PointData rotatedPointOpposite = rotatePoint(pivot, new PointData(adjustedX, adjustedY), rotation);

                    // Reflecting the rotated corner through the pivot (2 * pivot - point) puts the
                    // rotation handle on the opposite corner.
                    rotationParams.leftMargin = (int) (pivot.x * 2 - rotatedPointOpposite.x - rotationWidth / 2);
                    rotationParams.topMargin = (int) (pivot.y * 2 - rotatedPointOpposite.y - rotationHeight / 2);

                    rotationHandle.setLayoutParams(rotationParams);
                    rotationHandle.setRotation(rotation);
                }
                break;
            }
            // The stamp layer is committed only on a single-finger touch that began on none of the
            // stamp, the rotation handle or the extend handle. A cancel ends the gesture without
            // a commit.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (multiTouch) {
                    multiTouch = false;
                } else if (action == MotionEvent.ACTION_UP && !movingContainer && !scalingExtend && !rotatingHandle) {
                    ((PaintFragment) host).commitStampLayer();
                }
                movingContainer = false;
                scalingExtend = false;
                rotatingHandle = false;
                break;
            }
        }

        // Returning false lets the child views keep receiving every event, even while this layout
        // moves them.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pre-draw listener is registered only once, after layout params are attached; the
        // flag stops each measure pass from adding another.
        if (getLayoutParams() != null && !preDrawAdded) {
            preDrawAdded = true;
            container.getViewTreeObserver().addOnPreDrawListener(
                    new StampLayoutListener(this));
        }
    }

    public CustomStampLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Fields are assigned before initViews because it reads stampResource to load and size the
     * image.
     */
    public CustomStampLayout(Context context, ToolbarCallbacks host, int resourceId, int stampX, int stampY, int maxX, int maxY) {
        super(context);
        this.host = host;
        stampResource = resourceId;
        this.stampX = stampX;
        this.stampY = stampY;
        this.maxX = maxX;
        this.maxY = maxY;
        initViews(context);
    }

    /**
     * Takes p's angle from acos of its horizontal offset over the radius, adds the rotation, and
     * rebuilds the point; if distance gives 10 for pivot 0,0 and p 10,0, a 90 degree rotation
     * returns 0,10.
     */
    public final PointData rotatePoint(PointData pivot, PointData p, float rotate) {
        float radius = distance(pivot, p);
        double radians = (Math.PI * rotate) / 180;
        int resultX = (int) (pivot.x + radius * Math.cos(radians + Math.acos((p.x - pivot.x) / radius)));
        int resultY = (int) (pivot.y + radius * Math.sin(radians + Math.acos((p.x - pivot.x) / radius)));
        return new PointData(resultX, resultY);
    }

    public final float distance(PointData pv1, PointData pv2) {
        // Square root of the GeometryUtils.sumProduct value, truncated to hundredths through an
        // int cast, so 12.3456 becomes 12.34.
        return (int) (Math.sqrt(GeometryUtils.sumProduct(pv1.y, pv2.y, pv1.y - pv2.y, (pv1.x - pv2.x) * (pv1.x - pv2.x))) * 100) / 100F;
    }

    public int extendStartLeft;
    public int extendStartTop;
    public int rotationStartLeft;
    public int rotationStartTop;

    /**
     * Adds the touch offset from the extend handle's screen origin, divided by the canvas scale,
     * to the handle's margins, giving the touch in parent layout coordinates.
     */
    public final PointData toExtendPoint(LayoutParams params, MotionEvent event) {
        int[] location = new int[2];
        extendHandle.getLocationOnScreen(location);
        float deltaX = (event.getRawX() - location[0]) / ((PaintFragment) host).getCanvasScale();
        float deltaY = (event.getRawY() - location[1]) / ((PaintFragment) host).getCanvasScale();
        return new PointData(params.leftMargin + (int) deltaX, params.topMargin + deltaY);
    }

    public final PointData toPoint(MotionEvent event) {
        return new PointData((int) event.getRawX(), (int) event.getRawY());
    }

    // Compares the touch point with the view's scaled bounds in the extend handle's rotated frame
    public boolean hitTest(View v, float x, float y) {
        // Both the touch point and the view's screen origin are rotated by the extend handle's
        // rotation, and the comparison is done in that frame against the canvas-scaled size; the
        // bounds are strict, so edge touches miss.
        double radians = extendHandle.getRotation() * Math.PI / 180;
        double ax = x * Math.cos(radians) + y * Math.sin(radians);
        double ay = -x * Math.sin(radians) + y * Math.cos(radians);

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        double vax = location[0] * Math.cos(radians) + location[1] * Math.sin(radians);
        double vay = -location[0] * Math.sin(radians) + location[1] * Math.cos(radians);

        float scaledWidth = ((PaintFragment) host).getCanvasScale() * v.getWidth();
        float scaledHeight = ((PaintFragment) host).getCanvasScale() * v.getHeight();
        return ax > vax && ax < vax + (scaledWidth) &&
               ay > vay && ay < vay + (scaledHeight);
    }

    public void initViews(Context context) {
        View view = FrameLayout.inflate(getContext(), R.layout.layout_stamp, null);
        addView(view);

        extendHandle = (ImageView) view.findViewById(R.id.extend);
        rotationHandle = (ImageView) view.findViewById(R.id.rotation);
        container = (LinearLayout) view.findViewById(R.id.container_stamp);
        stampImage = (ImageView) view.findViewById(R.id.stamp);
        stampImage.setImageResource(stampResource);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without density scaling the bitmap keeps the resource's own pixel size, and the image
        // view is sized to exactly that.
        options.inScaled = false;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), stampResource, options);
        stampImageParams = (LinearLayout.LayoutParams) stampImage.getLayoutParams();
        stampImageParams.width = bitmap.getWidth();
        stampImageParams.height = bitmap.getHeight();
        // Padding on all four sides makes room inside the container around the image.
        stampImageParams.setMargins(padding, padding, padding, padding);

        stampImage.setLayoutParams(stampImageParams);
    }

    @Override
    public void onLayout (boolean changed, int l, int t, int r, int b){
        // The first call, recognised by both stored coordinates being 0, only records the
        // position; a first layout at 0,0 therefore keeps taking this branch.
        if (layoutLeft == 0 && layoutTop == 0) {
            layoutLeft = l;
            layoutTop = t;

            super.onLayout(changed, l, t, r, b);
            return;
        }
        // A changed layout at the first position is put back to the last cached bounds
        if (changed && layoutLeft == l && layoutTop == t) {
            layout(cachedLeft, cachedTop, cachedRight, cachedBottom);
        } else {
            // Any other layout becomes the bounds to restore later.
            cachedLeft = l;
            cachedTop = t;
            cachedRight = r;
            cachedBottom = b;

            super.onLayout(changed, l, t, r, b);
        }
    }
}
