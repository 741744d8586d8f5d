/*
 * Records drawing as an ordered list of StrokeData entries and renders it into an offscreen bitmap
 * that onDraw copies to the screen. Touches pass through toCanvasPoint into canvas space. A down
 * starts a path, moves extend or reshape it by tool mode, and an up appends a path or point entry
 * and clears the redo list. Undo and redo move entries between the two lists and then rebuild
 * everything: redraw replays bitmap entries onto a fresh bitmap, and redrawOverlays replays
 * text-layer entries. canvasListener is cast to PaintFragment throughout, and this view reads and
 * writes that fragment's overlays, stamp state and counters.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.model.IndexRange;
import app.model.PointData;
import app.model.StrokeData;
import app.enums.ToolType;
import app.main.base.core.ui.editor.CanvasListener;
import app.editor.listener.PaintFragment;
import app.db.migrate.PageImageUtil;
import app.util.AppUtils;

import com.brivoro.android.name.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw View for painting in editor
 */
public class CanvasView
        extends View {

    /**
     * Last size from onSizeChanged; redraw allocates its bitmap at exactly this size, and
     * Bitmap.createBitmap rejects a zero size, so redraw needs onSizeChanged to have run first.
     */
    public int                 width             = 0;

    public int                 height            = 0;

    /**
     * Holds the committed strokes plus the stroke in progress; each redraw replaces both it and
     * canvas, so references obtained earlier through getBitmap or getCanvas go stale.
     */
    public Bitmap              bitmap;

    public Canvas              canvas;

    public Paint               paint;

    /**
     * Canvas-space point of the down or of the last accepted move; pen smoothing uses it as the
     * curve's control point, and line and rectangle modes use it as their fixed anchor.
     */
    public float               lastX;

    public float               lastY;

    public Path                path;

    /**
     * Five per-tool slots built by setupPaints: 0 pen, 1 eraser, 2 line, 3 rectangle, 4 a default
     * Paint; setPaintMode selects one, and replay of type 3 entries uses slot 1.
     */
    public List<Paint>         paints;

    /**
     * Ordered history of drawing and text operations; redraw and redrawOverlays replay it front to
     * back, and undo pops from its end.
     */
    public List<StrokeData>    paintObjects      = new ArrayList<StrokeData>();

    /**
     * Redo stack: undo pushes onto it, redo pops the last entry back, and every newly committed
     * stroke clears it.
     */
    public List<StrokeData>    undonePaintObjects= new ArrayList<StrokeData>();

    public ToolType            paintMode         = ToolType.PEN;

    /**
     * True from a pen or eraser down until the first move of at least one pixel; on up it decides
     * whether a point or a path is recorded.
     */
    public boolean             isDot             = false;

    /**
     * Set when a second pointer appears during a move; while it is set, moves are ignored and the
     * next up only clears it, so nothing is recorded for that gesture.
     */
    public boolean             isMultiTouch      = false;

    public CanvasListener      canvasListener;

    /**
     * Divisor used by toCanvasPoint; it starts at zero, so setCanvasContainerScale must supply a
     * non-zero value before touches arrive, or the coordinates become infinite.
     */
    public float               canvasScale;

    public CanvasView(Context context, AttributeSet attrs) {

        super(context, attrs);

        setFocusable(true);
        setFocusableInTouchMode(true);

        setupPaints(context);

        path = new Path();
    }

    /**
     * Angle in degrees (0 to 180) between the horizontal and the line from the last point to (x, y).
     */
    public final float angleFrom(float x, float y) {

        double dy;
        double dx;
        float startX = lastX;

        // Both branches measure from the leftmost point, so dx is never negative and atan2 stays
        // within -90 to 90; the abs below folds that range to 0 to 90. Example: last (0,0) and
        // point (10,-10) give atan2(-10,10) = -45, returned as 45.
        if(startX < x) {
            dy = y - lastY;
            dx = x - startX;
        }
        else{
            dy = lastY - y;
            dx = startX - x;
        }

        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0.0f){
            angle = Math.abs(angle);
        }
        return angle;
    }

    public void clearOverlays() {

        // Removes every view in the fragment's preground layer, including the eraser preview added
        // on touch down.
        PaintFragment paintFragment = (PaintFragment)canvasListener;
        paintFragment.preground.removeAllViews();
    }

    public void redo() {

        // On an empty redo stack only the undo/redo refresh below runs.
        if(undonePaintObjects.size() > 0) {
            paintObjects.add(undonePaintObjects.remove(undonePaintObjects.size() - 1));
            // Rebuilds the bitmap and the text layers from the whole history instead of drawing
            // just the restored entry, so text adds, moves and removals stay in step.
            redraw();
            redrawOverlays();
            invalidate();
        }

        ((PaintFragment)canvasListener).refreshUndoRedo(false);
    }

    public void redraw() {

        // Each call allocates a fresh bitmap, which discards any preview drawn only onto the old
        // one; line and rectangle modes rely on this to erase their previous preview on each move.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        // replay the recorded drawing operations onto the new bitmap
        for(StrokeData entry : paintObjects) {
            // Type 0 is a recorded path; 1 is a bitmap at (x, y) with a default Paint, skipped
            // when null; 2 is a single point; 3 is a bitmap drawn with the eraser paint; 7 is a
            // transformed bitmap that the fragment draws. Text types 4 to 6 are handled only by
            // redrawOverlays.
            switch(entry.type) {
                case 0: {
                    canvas.drawPath(entry.path, entry.paint);
                    break;
                }
                case 1: {
                    Bitmap entryBitmap = entry.bitmap;
                    if (entryBitmap != null) {
                        canvas.drawBitmap(entryBitmap, entry.x, entry.y, new Paint());
                    }

                    break;
                }
                case 2: {
                    canvas.drawPoint(entry.x, entry.y, entry.paint);
                    break;
                }
                case 3: {
                    canvas.drawBitmap(entry.bitmap, entry.x, entry.y, paints.get(1));
                    break;
                }
                case 7: {
                    ((PaintFragment)canvasListener).applyTransformedBitmap(entry.bitmap, entry.x, entry.y, entry.scaleX, entry.scaleY, entry.angle, entry.path, entry.bounds, true);
                    break;
                }
                default: {
                    break;
                }
            }
        }

    }

    /**
     * Empties the fragment's text edit layer and rebuilds it by replaying text entries in order:
     * type 4 adds a layer at (x, y), type 5 moves the layer named by the entry's label, and type 6
     * removes it.
     */
    public void redrawOverlays() {

        ((PaintFragment)canvasListener).textEditLayer.removeAllViews();

        for(StrokeData entry : paintObjects) {

            switch(entry.type) {
                case 4: {
                    PaintFragment paintFragment = (PaintFragment) canvasListener;
                    paintFragment.addTextLayer(entry.bitmap, (int)entry.x, (int)entry.y, entry.label, entry.text, entry.fontSize, entry.vertical, false, true);
                    break;
                }
                case 5: {
                    PaintFragment paintFragment = (PaintFragment)canvasListener;
                    paintFragment.moveTextLayer(entry.label, (long)entry.x, (long)entry.y, true);
                    break;
                }
                case 6: {
                    ((PaintFragment)canvasListener).removeTextLayer(entry.label, true);
                    break;
                }
            }
        }
    }

    public void undo() {

        // The count leaves out the fragment's textCounter entries, so undo stops while that many
        // remain. Example: 5 entries with textCounter 2 allow three undos (3, 2, 1 remaining above
        // the counter).
        if(getPaintObjectsSize() > 0) {
            undonePaintObjects.add(paintObjects.remove(paintObjects.size() - 1));
            redraw();
            redrawOverlays();
            invalidate();
        }

        ((PaintFragment)canvasListener).refreshUndoRedo(false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getPaintColor() {
        return paint.getColor();
    }

    public ToolType getPaintMode() {
        return paintMode;
    }

    /**
     * Returns the live history list itself, so changes made by callers show up on the next replay.
     */
    public List<StrokeData> getPaintObjects() {
        return paintObjects;
    }

    public int getPaintObjectsSize() {
        return paintObjects.size() - ((PaintFragment)canvasListener).textCounter;
    }

    public int getPaintStrokeWidth() {
        return (int)paint.getStrokeWidth();
    }

    public List<Paint> getPaints() {
        return paints;
    }

    public List<StrokeData> getUndonePaintObjects() {
        return undonePaintObjects;
    }

    public int getUndonePaintObjectsSize() {
        return undonePaintObjects.size();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Only the offscreen bitmap reaches the screen, so this relies on redraw having created
        // it, as onSizeChanged does.
        canvas.drawBitmap(bitmap,0.0f,0.0f,null);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.width = width;
        this.height = height;
        // Rebuilds at the new size; entries are replayed at their recorded coordinates without
        // rescaling.
        redraw();
    }

    /**
     * Drops the view's drawing cache so the next draw shows the replayed bitmap.
     */
    public void refreshCache() {
        destroyDrawingCache();
    }

    public void setCanvasContainerScale(float canvasScaleValue) {
        canvasScale = canvasScaleValue;
    }

    public void setCanvasListener(CanvasListener canvasListenerCallbacks) {
        canvasListener = canvasListenerCallbacks;
    }

    public void setColor(int paintColor) {
        // Changes the Paint in the current slot, so the color stays with that tool; path and point
        // entries already recorded keep the Paint built when they were committed.
        paint.setColor(paintColor);
    }

    public void setInitialBitmap(Bitmap imageBitmap) {
        // Appears only once redraw runs, for example from onSizeChanged; when recorded first, it
        // lies under every later stroke.
        paintObjects.add(new StrokeData(1, null, imageBitmap, 0.0f, 0.0f, null));
    }

    public void setPaintMode(ToolType mode) {

        // The mode is stored before the switch, so an ordinal outside 0 to 6 changes paintMode but
        // keeps the previous paint.
        paintMode = mode;
        int paintIndex;
        switch(mode.ordinal()) {
            case 0:
                paintIndex = 0;
                break;
            case 1:
                paintIndex = 1;
                break;
            case 2:
                paintIndex = 2;
                break;
            case 3:
                paintIndex = 3;
                break;
            case 4:
            case 5:
            case 6: {
                // These three modes share the default Paint in slot 4.
                paintIndex = 4;
                break;
            }
            default: {
                return;
            }
        }

        paint = paints.get(paintIndex);

    }

    public void setStrokeWidth(int strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
    }

    public void setupPaints(Context context) {

        // Each value is read by key through AppUtils.getIntPreference, using the literal that follows as the
        // fallback.
        int penColor = AppUtils.getIntPreference(context, "pen_color", -16777216);
        int penWidth = AppUtils.getIntPreference(context, "pen_stroke", 2);
        int eraserWidth = AppUtils.getIntPreference(context, "eraser_stroke", 30);
        int lineColor = AppUtils.getIntPreference(context, "line_color", -16777216);
        int lineWidth = AppUtils.getIntPreference(context, "line_stroke", 2);
        int rectangleColor = AppUtils.getIntPreference(context, "rectangle_color", -16777216);
        int rectangleWidth = AppUtils.getIntPreference(context, "rectangle_stroke", 2);

        paints = new ArrayList<Paint>();
        // The slot order matters because setPaintMode and type 3 replay index into this list.
        paints.add(PageImageUtil.createStrokePaint(penColor, penWidth));
        paints.add(PageImageUtil.createStrokePaint(0xFFFFFF, eraserWidth));
        paints.add(PageImageUtil.createStrokePaint(lineColor, lineWidth));
        paints.add(PageImageUtil.createStrokePaint(rectangleColor, rectangleWidth));
        paints.add(new Paint());

        paint = paints.get(0);
    }

    public PointData toCanvasPoint(MotionEvent event) {

        // Subtracting the view's screen position from the raw screen coordinates gives view
        // pixels, and dividing by canvasScale maps them into bitmap coordinates. Example: raw
        // (300, 500), view at (100, 200) and scale 2 give (100, 150).
        float eventX = event.getRawX();
        float eventY = event.getRawY();

        int[] outLocation = new int[2];
        getLocationOnScreen(outLocation);

        float canvasX = eventX - outLocation[0];
        float canvasY = eventY - outLocation[1];

        float x0 = canvasX / canvasScale;
        float y0 = canvasY / canvasScale;

        return new PointData(x0, y0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float canvasX;
        float canvasY;
        PointData point = toCanvasPoint(event);
        canvasX = point.x;
        canvasY = point.y;
        float eventX = canvasX;
        float eventY = canvasY;

        // 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE; the unmasked action is compared, so any
        // other value, such as a secondary pointer going down or up, is consumed with no effect.
        int eventAction = event.getAction();

        if (eventAction != 0) {
            if (eventAction != 1) {
                if (eventAction != 2) {
                    return true;
                }

                // A second finger cancels the stroke in progress: the path is dropped, the bitmap
                // is rebuilt from history to erase the preview, and overlays are cleared, all only
                // on the first such move.
                if (event.getPointerCount() == 2) {

                    if (isMultiTouch == false) {
                        path = new Path();
                        redraw();
                        clearOverlays();
                        invalidate();
                    }
                    isMultiTouch = true;
                    return true;
                }

                if (isMultiTouch) {
                    return true;
                }

                // Ordinal 1 moves the eraser preview and then falls into the ordinal 0 path
                // smoothing.
                switch (paintMode.ordinal()) {
                    case 1: {
                        // keep the eraser preview centered under the touch point
                        PaintFragment paintFragment = (PaintFragment) canvasListener;
                        // Half the stroke width keeps the square preview centered on the touch; a
                        // width of 30 at (100, 80) lays it out from (85, 65) to (115, 95).
                        int left = (int) eventX - paintFragment.eraserOffset;
                        int top = (int) eventY - paintFragment.eraserOffset;
                        View eraserView = paintFragment.eraserView;
                        int size = paintFragment.eraserSize;
                        eraserView.layout(left, top, left + size, size + top);
                    }
                    // fall through
                    case 0: {
                        float dx = Math.abs(eventX - lastX);
                        float dy = Math.abs(eventY - lastY);
                        // Moves of under one pixel on both axes are ignored, so a tap stays a dot.
                        // Each accepted move curves through the previous point to the midpoint;
                        // from (0,0) to (10,4) the quad ends at (5,2), which smooths the stroke.
                        if (dx >= 1 || dy >= 1) {
                            path.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);
                            lastX = eventX;
                            lastY = eventY;
                            isDot = false;
                        }
                        break;
                    }
                    case 2: {
                        // snap to horizontal or vertical when close to either
                        float angle = angleFrom(canvasX, canvasY);
                        // Under 3 degrees snaps to horizontal and over 87 to vertical; from (0,0)
                        // to (100,4) the angle is about 2.3, so the line ends at (100,0). Each
                        // branch runs redraw first, so only the latest preview shows.
                        if (angle < 3) {
                            redraw();
                            path.reset();
                            path.moveTo(lastX, lastY);
                            path.lineTo(eventX, lastY);
                        } else {
                            angle = 90 - angle;
                            redraw();
                            if (angle < 3) {
                                path.reset();
                                path.moveTo(lastX, lastY);
                                path.lineTo(lastX, eventY);
                            } else {
                                path.reset();
                                path.moveTo(lastX, lastY);
                                path.lineTo(eventX, eventY);
                            }
                        }

                        break;
                    }
                    case 3: {
                        // Builds a closed rectangle outline whose opposite corners are the down
                        // point and the current point.
                        redraw();
                        path.reset();
                        path.moveTo(lastX, lastY);
                        path.lineTo(eventX, lastY);
                        path.lineTo(eventX, eventY);
                        path.lineTo(lastX, eventY);
                        path.lineTo(lastX, lastY);

                        break;
                    }
                }

                // The preview goes onto the bitmap itself: the pen path accumulates and is drawn
                // whole on each move, while line and rectangle previews rely on the redraw above
                // to erase the previous one.
                canvas.drawPath(path, paint);
                invalidate();
            } else {
                // The up that ends a two-finger gesture records nothing.
                if (isMultiTouch) {
                    isMultiTouch = false;
                    return true;
                }

                switch (paintMode.ordinal()) {
                    case 1: {
                        // An eraser up removes the preview and rebuilds the bitmap, then records
                        // its stroke the same way as the pen.
                        clearOverlays();
                        redraw();
                    }
                    // fall through
                    case 0:
                    case 2:
                    case 3:
                    default: {
                        // The entry gets a Paint built from the current color and width at commit
                        // time, so later setColor or setStrokeWidth calls do not change it on
                        // replay.
                        Paint entryPaint = PageImageUtil.createStrokePaint(paint.getColor(), (int) paint.getStrokeWidth());
                        if (isDot) {
                            canvas.drawPoint(lastX, lastY, paint);
                            paintObjects.add(new StrokeData(2, null, null, (int) lastX, (int) lastY, entryPaint));
                            isDot = false;
                        } else {
                            // Extends the path to the last accepted point, since the smoothing
                            // curves stopped at the midpoint before it.
                            path.lineTo(lastX, lastY);
                            canvas.drawPath(path, paint);
                            paintObjects.add(new StrokeData(0, path, null, 0, 0, entryPaint));
                        }
                        // A new stroke makes the redo stack invalid.
                        undonePaintObjects.clear();
                        // A fresh Path leaves the recorded one untouched when the next down resets
                        // path.
                        path = new Path();
                        redraw();
                        invalidate();
                        ((PaintFragment) canvasListener).refreshUndoRedo(false);
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 5: {

                        // Stamp mode opens or collapses the stamp picker on up instead of drawing,
                        // and passes the touch point to the new adapter.
                        PaintFragment paintFragment = (PaintFragment) canvasListener;
                        if (paintFragment.stampParentContainer.getVisibility() != View.VISIBLE) {
                            paintFragment.stampParentContainer.setVisibility(View.VISIBLE);
                            if (paintFragment.stampPanelState == 1) {
                                paintFragment.toggleStampPanel();
                            } else {
                                Animation animation = AnimationUtils.loadAnimation(paintFragment.getActivity(),
                                        R.anim.ani_show_stamp);
                                paintFragment.stampParentContainer.startAnimation(animation);
                                paintFragment.stampParentContainer.setVisibility(View.VISIBLE);
                            }
                            paintFragment.stampPage = 0;
                            paintFragment.updateTabColors(0);
                            paintFragment.stamps = new ArrayList<IndexRange>();
                            if (paintFragment.orientationMode == 0) {
                                // two stamps per row
                                for (int i = 0; i < paintFragment.iconStampIds.length; i = i + 2) {
                                    IndexRange range;
                                    // Pairs ids into rows; an odd count leaves -1 as the last
                                    // row's second id, so five ids give rows of indices (0,1),
                                    // (2,3) and (4, -1).
                                    if (i + 2 <= paintFragment.iconStampIds.length) {
                                        range = new IndexRange(paintFragment.iconStampIds[i],
                                                paintFragment.iconStampIds[i + 1]);
                                    } else {
                                        range = new IndexRange(paintFragment.iconStampIds[i], -1);
                                    }
                                    paintFragment.stamps.add(range);
                                }
                            } else {
                                // fix height
                                ViewGroup.LayoutParams paras = paintFragment.stampContainer.getLayoutParams();
                                paras.height = paintFragment.getResources().getDimensionPixelSize(R.dimen.stamp_list_landscape_height);
                                paintFragment.stampContainer.setLayoutParams(paras);

                                // In the other orientation each stamp gets its own row.
                                for (int i = 0; i < paintFragment.iconStampIds.length; i++) {
                                    IndexRange range = new IndexRange(paintFragment.iconStampIds[i]);
                                    paintFragment.stamps.add(range);
                                }
                            }

                            paintFragment.stampAdapter = paintFragment.new StampAdapter(
                                    paintFragment.getActivity().getApplicationContext(),
                                    R.layout.list_item_stamp,
                                    paintFragment.stamps,
                                    (int) eventX,
                                    (int) eventY);
                            paintFragment.stampList.setAdapter(paintFragment.stampAdapter);

                        } else {
                            // When the picker is already visible, an up collapses it only if
                            // stampPanelState is 1.
                            if (paintFragment.stampPanelState == 1) {
                                paintFragment.toggleStampPanel();
                            }
                        }
                        return true;
                    }
                    case 6: {
                        break;
                    }
                }
            }
        } else {
            switch(paintMode.ordinal()) {
                case 1:{
                    // add an eraser preview sized to the stroke width
                    PaintFragment paintFragment = (PaintFragment) canvasListener;
                    paintFragment.eraserSize = (int) paintFragment.canvasView.getPaint().getStrokeWidth();
                    paintFragment.eraserOffset = (int) paintFragment.canvasView.getPaint().getStrokeWidth() / 2;
                    FrameLayout.LayoutParams parameters = new FrameLayout.LayoutParams(paintFragment.eraserSize,
                            paintFragment.eraserSize);
                    // The margins put the square's top-left corner half the stroke width above and
                    // to the left of the touch, which centers it.
                    parameters.setMargins((int) canvasX - paintFragment.eraserOffset,
                            (int) canvasY - paintFragment.eraserOffset, 0, 0);

                    paintFragment.eraserView = new View(paintFragment.canvasView.getContext());
                    paintFragment.eraserView.setLayoutParams(parameters);
                    paintFragment.eraserView.setBackgroundResource(R.drawable.background_eraser);
                    paintFragment.preground.addView(paintFragment.eraserView);

                    // Pen and eraser downs start as a dot until a move of at least one pixel.
                    isDot = true;
                    break;
                }
                case 0: {
                    isDot = true;
                    break;
                }
                case 2:
                case 3: {
                    // Line and rectangle downs only set the anchor below.
                    break;
                }
                default: {
                    // All other modes, including stamp, start no path on down.
                    return true;
                }
            }

            // The down point becomes both the path start and the anchor that later moves and the
            // up measure from.
            path.reset();
            path.moveTo(canvasX, canvasY);
            lastX = canvasX;
            lastY = canvasY;

            canvas.drawPath(path, paint);
            // Draws the point so a single tap shows at once, since a path holding only a moveTo
            // draws nothing.
            canvas.drawPoint(canvasX, canvasY, paint);
            invalidate();
        }

        return true;
    }

}
