/*
 * Routes each touch on the drawing canvas by the editor's current tool. In lasso mode, a selected
 * stamp takes the event. Otherwise a single finger draws a freehand outline into the lasso view's
 * bitmap. On lift, the enclosed canvas area becomes a faded cut-out stamp with a white highlight
 * beneath it, and both go into the pre-lasso layer. A stamp layout in the foreground takes events
 * next. In text mode, every overlay gets the event, at most one stays selected, and a one-finger
 * tap on empty space opens the text dialog. All other cases go to the canvas view. All shared
 * state lives on the PaintFragment and its views.
 */
package app.editor.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.lasso.LassoStampView;
import app.lasso.TextOverlayView;
import app.enums.ToolType;
import app.model.PointData;

import com.brivoro.android.name.ui.widget.CanvasView;
import com.brivoro.android.name.ui.widget.CustomStampLayout;
import com.brivoro.android.name.ui.widget.LassoView;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps no state of its own, so everything a gesture needs between events, such as the lasso path,
 * bounds and pointer counts, must survive on the fragment and the lasso view.
 */
public class CanvasTouchListener implements View.OnTouchListener {

    /**
     * The editor screen whose views and flags every branch reads and changes.
     */
    public final PaintFragment screen;

    public CanvasTouchListener(PaintFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The container sees every event before any branch below, and its return value is ignored.
        screen.canvasContainer.onInterceptTouchEvent(event);

        if (screen.canvasView.getPaintMode() == ToolType.LASSO) {
            // While a lasso stamp is selected, it receives the whole gesture and no new outline is
            // started.
            LassoStampView layer = screen.getSelectedTransformView();
            if (layer != null) {
                layer.onTouchEvent(event);
            } else {
                LassoView lassoView = screen.lassoView;
                if (event.getPointerCount() == 1) {
                    // if a single touch operation, perform lasso drawing

                    float x = event.getRawX();
                    {
                        // Clamps the raw screen x into the canvas rectangle so the outline cannot
                        // leave the canvas; with rect.left 40, a raw x of 12 becomes 40. The lasso
                        // view's listener must be a PaintFragment for this cast.
                        Rect rect = ((PaintFragment) lassoView.listener).getCanvasRect();
                        if (x < rect.left) x = rect.left;
                        if (rect.right < x) x = rect.right;
                    }

                    float y = event.getRawY();
                    {
                        Rect rect = ((PaintFragment) lassoView.listener).getCanvasRect();
                        if (y < rect.top) y = rect.top;
                        if (rect.bottom < y) y = rect.bottom;
                    }

                    // use the offset between getX and getRawX
                    x += (event.getX() - event.getRawX());
                    // Shifts the clamped screen value back into view-local coordinates: a clamped
                    // 40 with getX 10 and getRawX 30 gives 20.
                    y += (event.getY() - event.getRawY());

                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // The stroke bitmap is created at the lasso view's size on first use,
                            // then reused and cleared to transparent for each new stroke.
                            if (lassoView.lassoBitmap == null) {
                                lassoView.lassoBitmap = Bitmap.createBitmap(lassoView.viewWidth, lassoView.viewHeight, Bitmap.Config.ARGB_8888);
                                lassoView.lassoCanvas = new Canvas(lassoView.lassoBitmap);
                            } else {
                                lassoView.lassoCanvas = new Canvas(lassoView.lassoBitmap);
                                lassoView.lassoCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            }

                            // Starts a fresh outline and remembers the start point so the path can
                            // be closed on lift.
                            lassoView.path.reset();
                            lassoView.path.moveTo(x, y);
                            lassoView.points.clear();
                            lassoView.addPoint(x, y);
                            lassoView.lastX = x;
                            lassoView.startX = x;
                            lassoView.lastY = y;
                            lassoView.startY = y;
                            lassoView.drawing = true;
                            // Bounds start inverted at the int extremes so the first accepted move
                            // point replaces every side.
                            lassoView.bounds.left = Integer.MAX_VALUE;
                            lassoView.bounds.right = Integer.MIN_VALUE;
                            lassoView.bounds.top = Integer.MAX_VALUE;
                            lassoView.bounds.bottom = Integer.MIN_VALUE;

                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Moves with no stroke in progress are ignored, such as those after a
                            // multi-touch cancel.
                            if (!lassoView.drawing) {
                                break;
                            }

                            float distanceX = Math.abs(x - lassoView.lastX);
                            float distanceY = Math.abs(y - lassoView.lastY);

                            // A move under one pixel on both axes is skipped, which keeps the
                            // point list and path short.
                            if (1 <= distanceX || 1 <= distanceY) {
                                // The bitmap is wiped and the whole path redrawn on each accepted
                                // move. quadTo uses the previous point as control and the midpoint
                                // as end, which smooths the line.
                                lassoView.clearCanvas();
                                lassoView.path.quadTo(lassoView.lastX, lassoView.lastY, (x + lassoView.lastX) / 2, (y + lassoView.lastY) / 2);
                                lassoView.addPoint(x, y);

                                lassoView.lastX = x;
                                lassoView.lastY = y;

                                // The outline paint goes down first so the line paint sits on top
                                // of it.
                                lassoView.lassoCanvas.drawPath(lassoView.path, lassoView.outlinePaint);
                                lassoView.lassoCanvas.drawPath(lassoView.path, lassoView.linePaint);
                                lassoView.invalidate();

                                // Only move points grow the bounds; the down point is never
                                // included.
                                lassoView.bounds.left =   x < lassoView.bounds.left ? (int) x : lassoView.bounds.left;
                                lassoView.bounds.right =  lassoView.bounds.right < x ? (int) x : lassoView.bounds.right;
                                lassoView.bounds.top =    y < lassoView.bounds.top ? (int) y : lassoView.bounds.top;
                                lassoView.bounds.bottom = lassoView.bounds.bottom < y ? (int) y : lassoView.bounds.bottom;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!lassoView.drawing) {
                                break;
                            }
                            lassoView.drawing = false;

                            // A stroke with no accepted move still has inverted bounds, and under
                            // int arithmetic their difference also comes out under 5, so it is
                            // discarded as well.
                            if (lassoView.bounds.right - lassoView.bounds.left < 5 || lassoView.bounds.bottom - lassoView.bounds.top < 5) {
                                // サイズが極端に小さかったら、描画クリアでreturn
                                lassoView.clearCanvas();
                                lassoView.invalidate();
                                break;
                            }

                            // Closes the visible path back to the start point; the lift point is
                            // appended to the list as well.
                            lassoView.path.quadTo(lassoView.lastX, lassoView.lastY, lassoView.startX, lassoView.startY);
                            lassoView.addPoint(x, y);

                            PaintFragment fragment = (PaintFragment) lassoView.listener;
                            CanvasView canvasView = fragment.canvasView;
                            Activity activity = fragment.getActivity();
                            // Points are converted in place, so lassoView.points holds canvas
                            // coordinates afterwards.
                            List<PointData> points = lassoView.points;
                            LinkedList<ImageView> viewList = null;
                            // Conversion and cut-out need at least two points.
                            if (points.size() >= 2) {
                                // convert the content points to canvas coordinates
                                int[] location = new int[2];
                                // Canvas coordinate = (point - canvas origin) / scale, the origin
                                // taken in content coordinates (screen less the status bar and
                                // toolbar, as updateTransformOverlay does). Point x 300, origin
                                // 100, scale 2 gives 100.
                                canvasView.getLocationOnScreen(location);
                                float offsetX = location[0];
                                float offsetY = location[1] - fragment.getStatusBarOffset();
                                float scale = canvasView.canvasScale;
                                for (int i = 0; i < points.size(); i++) {
                                    PointData point = points.get(i);
                                    point.x = (point.x - offsetX) / scale;
                                    point.y = (point.y - offsetY) / scale;
                                }

                                // This is the bounding box of the converted points, truncated to
                                // ints. Because right and bottom start at 0, they never end below
                                // 0.
                                Rect rect = new Rect();
                                rect.left = Integer.MAX_VALUE;
                                rect.top = Integer.MAX_VALUE;
                                rect.right = 0;
                                rect.bottom = 0;
                                for (int i = 0; i < points.size(); i++) {
                                    PointData point = points.get(i);
                                    int pointX = (int) point.x;
                                    int pointY = (int) point.y;
                                    rect.left = Math.min(pointX, rect.left);
                                    rect.top = Math.min(pointY, rect.top);
                                    rect.right = Math.max(pointX, rect.right);
                                    rect.bottom = Math.max(pointY, rect.bottom);
                                }

                                // add a margin around the selection
                                int left = rect.left - 10;
                                rect.left = left;
                                int top = rect.top - 10;
                                rect.top = top;
                                int right = rect.right + 10;
                                rect.right = right;
                                int bottom = rect.bottom + 10;
                                rect.bottom = bottom;
                                // Only left and top are clamped to 0, and width and height are
                                // measured from the clamped edges. A box from 6 to 50 becomes -4
                                // to 60 with the margin, then 0 to 60, width 60.
                                if (left < 0) {
                                    left = 0;
                                }
                                rect.left = left;
                                if (top < 0) {
                                    top = 0;
                                }
                                rect.top = top;
                                int width = right - left;
                                int height = bottom - top;
                                if (width >= 0 && height >= 0) {
                                    // enlarge the selection to at least 100 x 100
                                    if (width < 100.0F) {
                                        // A 60-wide box gets 20 pixels of padding on each side, so
                                        // 0 to 60 becomes -20 to 80 with width 100. Edges are not
                                        // clamped again here, so left or top can go below 0.
                                        float padding = (100.0F - width) / 2.0F;
                                        rect.left = (int) (left - padding);
                                        rect.right = (int) (right + padding);
                                        width = 100;
                                    }
                                    if (height < 100.0F) {
                                        float padding = (100.0F - height) / 2.0F;
                                        rect.top = (int) (top - padding);
                                        rect.bottom = (int) (bottom + padding);
                                        height = 100;
                                    }

                                    // closed, smoothed path through the lasso points
                                    Path path = new Path();
                                    float prevX = 0.0F;
                                    float prevY = 0.0F;
                                    float firstX = 0.0F;
                                    float firstY = 0.0F;
                                    for (int i = 0; i < points.size(); i++) {
                                        PointData point = points.get(i);
                                        float pointX = point.x;
                                        float pointY = point.y;
                                        // The first point starts the path. Each middle point ends
                                        // a curve at the midpoint, with the previous point as
                                        // control. The last point adds one more midpoint curve,
                                        // then curves through itself back to the first point,
                                        // closing the shape.
                                        if (i == 0) {
                                            path.moveTo(pointX, pointY);
                                            firstX = pointX;
                                            firstY = pointY;
                                        } else if (i == points.size() - 1) {
                                            path.quadTo(prevX, prevY, (prevX + pointX) / 2.0F, (prevY + pointY) / 2.0F);
                                            path.quadTo(pointX, pointY, firstX, firstY);
                                        } else {
                                            path.quadTo(prevX, prevY, (prevX + pointX) / 2.0F, (prevY + pointY) / 2.0F);
                                        }
                                        prevX = pointX;
                                        prevY = pointY;
                                    }

                                    // The source is the canvas view's bitmap, addressed in the
                                    // canvas coordinates computed above.
                                    Bitmap source = canvasView.bitmap;
                                    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    Bitmap highlight = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    // fade the edge of the cut-out in five steps
                                    for (int step = 5; step > 0; step--) {
                                        // A new Canvas is made for each pass because clipPath
                                        // intersects with the existing clip; reusing one canvas
                                        // would keep shrinking it.
                                        Canvas canvas = new Canvas(image);
                                        Path clip = new Path();
                                        path.offset(-rect.left, -rect.top, clip);
                                        Matrix matrix = new Matrix();
                                        // Moves the outline into image-local coordinates, then
                                        // scales it about the image centre so it grows by grow
                                        // pixels per axis. With width 100 and level 4, grow is 2
                                        // and the scale is 1.02.
                                        matrix.postTranslate(-rect.left, -rect.top);
                                        int level = step - 1;
                                        float grow = level * 0.5F;
                                        float scaledWidth = width + grow;
                                        float scaledHeight = grow + height;
                                        float centerX = width / 2;
                                        float centerY = height / 2;
                                        matrix.postScale(scaledWidth / width, scaledHeight / height, centerX, centerY);
                                        path.transform(matrix, clip);
                                        canvas.clipPath(clip);
                                        // Alpha runs 51, 102, 153, 204, 255 as level falls from 4
                                        // to 0, so the largest outline is faintest.
                                        int alpha = 255 - level * 51;
                                        Paint paint = new Paint();
                                        paint.setAlpha(alpha);
                                        // From the second pass on, the smaller clip area is
                                        // cleared before redrawing. Each edge ring therefore keeps
                                        // only the alpha of the last pass that covered it, and the
                                        // interior ends fully opaque.
                                        if (step < 5) {
                                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                        }
                                        // The source region rect fills the whole image, so image
                                        // pixel (0,0) matches canvas point (rect.left, rect.top).
                                        canvas.drawBitmap(source, rect, new Rect(0, 0, width, height), paint);
                                        Matrix innerMatrix = new Matrix();
                                        innerMatrix.postTranslate(-rect.left, -rect.top);
                                        // The highlight clip is 1.5 pixels narrower per axis than
                                        // this pass's image clip. Highlight passes are never
                                        // cleared, so their white layers build up toward the
                                        // centre.
                                        innerMatrix.postScale((scaledWidth - 1.5F) / width, (scaledHeight - 1.5F) / height, centerX, centerY);
                                        path.transform(innerMatrix, clip);
                                        Canvas highlightCanvas = new Canvas(highlight);
                                        highlightCanvas.clipPath(clip);
                                        highlightCanvas.drawColor(Color.argb(alpha, 255, 255, 255));
                                    }

                                    // The stamp keeps the canvas-space path and rect along with
                                    // its position and size, and shows the faded cut-out. The
                                    // highlight is a plain image view placed at the same offset
                                    // and size.
                                    ImageView stampView = new LassoStampView(activity, rect.left, rect.top, width, height,
                                            path, rect);
                                    stampView.setImageBitmap(image);
                                    ImageView highlightView = new ImageView(activity);
                                    highlightView.setImageBitmap(highlight);
                                    highlightView.setTranslationX(rect.left);
                                    highlightView.setTranslationY(rect.top);
                                    highlightView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                                    // Stamp first, highlight second; the code below reads them by
                                    // these indexes.
                                    viewList = new LinkedList<>();
                                    viewList.add(stampView);
                                    viewList.add(highlightView);
                                }
                            }

                            // The fragment becomes the stamp's listener. The highlight is added to
                            // the layer before the stamp so it draws underneath.
                            LassoStampView view = (LassoStampView) viewList.get(0);
                            view.setLassoImageViewListener(fragment);
                            fragment.preLassoLayer.addView(viewList.get(1));
                            fragment.preLassoLayer.addView(view);
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(fragment));
                            // Undo is enabled as soon as a lasso stamp has been created.
                            if (!fragment.undoButton.isEnabled()) {
                                ImageButton button = fragment.undoButton;
                                if (button != null) {
                                    button.setEnabled(true);
                                }
                            }
                            break;
                    }
                } else if (lassoView.drawing) {
                    // マルチタッチされたら、現在のパスはキャンセルする
                    lassoView.clearCanvas();
                    lassoView.drawing = false;
                }
            }
            // Handles are refreshed after every lasso-mode event, whether a stamp or the outline
            // handled it.
            PaintFragment.updateLassoHandles(screen);
        } else if (screen.preground.getChildCount() > 0) {
            // A stamp layout in the foreground takes the event and returns at once. Any other
            // foreground child still lets the canvas view handle the touch.
            if (screen.preground.getChildAt(0) instanceof CustomStampLayout) {
                CustomStampLayout stampLayout = (CustomStampLayout)screen.preground.getChildAt(0);
                stampLayout.onInterceptTouchEvent(event);
                return true;
            }
            screen.canvasView.onTouchEvent(event);
        } else if (screen.canvasView.getPaintMode() == ToolType.TEXT) {

            // Read before the overlays see the event, so this is the selection at the start of the
            // event.
            TextOverlayView layer = screen.findSelectedTextLayer();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (layer != null) {
                    // Marks that a layer was already selected when the gesture began; this flag
                    // suppresses the new-text dialog on lift.
                    screen.layerSelectedAtDown = true;
                }
            }

            // Every text overlay receives the event, not only the selected one, so a touch can
            // select a different layer.
            for (int i = 0; i < screen.textEditLayer.getChildCount(); ++i) {
                if (screen.textEditLayer.getChildAt(i) instanceof TextOverlayView) {
                    TextOverlayView view = (TextOverlayView)screen.textEditLayer.getChildAt(i);
                    view.onTouch(view, event);
                }
            }

            // keep at most one text layer selected
            if (layer != null && layer.isSelected()) {
                // When the layer selected before this event is still selected, every other overlay
                // with a different id is deselected.
                for (int i = 0; i < screen.textEditLayer.getChildCount(); ++i) {
                    if (screen.textEditLayer.getChildAt(i) instanceof TextOverlayView) {
                        TextOverlayView view = (TextOverlayView)screen.textEditLayer.getChildAt(i);
                        if (!view.getTextInfo().getId().equals(layer.getTextInfo().getId())) {
                            view.updateSelection(false, false);
                        }
                    }
                }
            } else {
                // Otherwise the first selected overlay in child order wins and later ones are
                // deselected. The close button is hidden here and set again just below.
                screen.textCloseButton.setVisibility(View.INVISIBLE);
                boolean found = false;
                for (int i = 0; i < screen.textEditLayer.getChildCount(); ++i) {
                    if (screen.textEditLayer.getChildAt(i) instanceof TextOverlayView) {
                        TextOverlayView view = (TextOverlayView)screen.textEditLayer.getChildAt(i);
                        if (found) {
                            view.updateSelection(false, false);
                        } else if (view.isSelected()) {
                            found = true;
                        }
                    }
                }
            }
            // The close button follows whichever layer is selected after the changes above, or
            // hides when none is.
            TextOverlayView selected = screen.findSelectedTextLayer();
            if (selected != null) {
                screen.textCloseButton.setVisibility(View.VISIBLE);
                screen.positionTextCloseButton(selected);
            } else {
                screen.textCloseButton.setVisibility(View.INVISIBLE);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Opens the dialog only for single-finger gestures. maxPointerCount holds the most
                // pointers seen in the gesture and is reset only after this check, so the order
                // matters.
                if (!screen.layerSelectedAtDown && screen.findSelectedTextLayer() == null && screen.maxPointerCount < 2) {
                    // Maps the tap to canvas coordinates and truncates them to ints for the dialog
                    // position.
                    PointData canvasPoint = screen.canvasView.toCanvasPoint(event);
                    screen.showTextDialog((int)canvasPoint.x, (int)canvasPoint.y, null, null, null, null);
                }
            }

            // getAction is compared unmasked, so extra fingers are counted through move events,
            // where getPointerCount already includes them.
            if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
                if (screen.maxPointerCount < event.getPointerCount()) {
                    screen.maxPointerCount = event.getPointerCount();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Resets the count after the lift check above, ready for the next gesture.
                screen.maxPointerCount = 0;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Cleared last so the dialog check above still saw the value set at this gesture's
                // down.
                screen.layerSelectedAtDown = false;
            }

        } else {
            // Every other tool goes straight to the canvas view.
            screen.canvasView.onTouchEvent(event);
        }
        // The event is always consumed, so the later moves and the lift of the gesture keep
        // arriving here.
        return true;
    }
}
