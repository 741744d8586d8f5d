/*
 * Shows a text layer as a draggable image over the canvas and keeps the layer's TextInfo in step
 * with the overlay's position. Touches arrive through onTouch. A touch-down hit-tests the overlay
 * and then selects it, marks a second tap on an already selected overlay, or deselects it.
 * Single-finger moves drag it in canvas units and clamp it to the editor, and a touch-up either
 * opens the text dialog for a tap or commits a move. Undo records, dialogs and layer moves go
 * through the PaintFragment behind editor, which every use casts to.
 */
package app.lasso;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.editor.listener.PaintFragment;
import app.editor.listener.ToolbarCallbacks;

import com.brivoro.android.name.model.TextInfo;

/**
 * テキストオーバーレイ
 */
public class TextOverlayView extends ImageView implements View.OnTouchListener {
    /**
     * Canvas scale captured at touch-down and during a pinch; it turns raw pixel deltas into
     * canvas units and sizes the clamp margin.
     */
    public float scale;
    public TextInfo textInfo;
    public ToolbarCallbacks editor;
    public boolean dragging;
    public boolean selected;

    /**
     * startRaw holds the touch-down point for tap detection; downRaw is overwritten after every
     * event, so it holds the previous event's position and move deltas are per event.
     */
    public int startRawX;
    public int startRawY;
    public int downRawX;
    public int downRawY;
    public int margin;

    /**
     * tapCandidate lasts until the finger strays more than 15 px; together with reselectPing it
     * turns a tap on a selected overlay into an edit request.
     */
    public boolean tapCandidate;
    public boolean moved;
    /**
     * Position at the moment of selection, compared on deselection to decide whether an undo move
     * record is needed; it is null while the overlay is unselected.
     */
    public Point originPos;
    public boolean reselectPing;
    /**
     * Set once two or more pointers are seen and cleared only on ACTION_UP, so one-finger moves
     * after a pinch do not drag.
     */
    public boolean pinching;

    public TextOverlayView(Context context) {
        super(context);
        pinching = false;
        dragging = false;
        selected = false;
        tapCandidate = false;
        moved = false;
        scale = 1f;
        textInfo = new TextInfo();
        reselectPing = false;
        originPos = null;
    }

    public String getFontSize() {
        return textInfo.getFontsize();
    }

    public String getText() {
        return textInfo.getText();
    }

    public long getTextHeight() {
        return textInfo.getHeight();
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public void setText(String text) {
        textInfo.setText(text);
    }

    public long getTextWidth() {
        return textInfo.getWidth();
    }

    /**
     * Reports this class's own selection flag rather than View's selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public float getScale() {
        return scale;
    }

    public void setFontSize(String fontsize) {
        textInfo.setFontsize(fontsize);
    }

    public void setTextHeight(long height) {
        textInfo.setHeight(height);
    }

    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
    }

    public void setTextWidth(long width) {
        textInfo.setWidth(width);
    }

    public void setVertical(boolean isVertical) {
        textInfo.setVertical(isVertical);
    }

    @Override
    public void setX(float x) {
        // Each position change is copied into TextInfo, truncated to a whole number, and skipped
        // while textInfo is null.
        super.setX(x);
        if (textInfo != null)
            textInfo.setX((long) x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (textInfo != null)
            textInfo.setY((long) y);
    }

    /**
     * レイヤーを選択する
     *
     * @param select 選択するならtrue
     * @param record アンドゥ履歴に記録するならtrue
     */
    public void updateSelection(boolean select, boolean record) {
        // Deselecting with record set adds an undo move only if the position differs from the one
        // saved at selection, e.g. selected at (10, 20) and released at (10, 20) adds nothing.
        if (!select && record && (originPos != null)) {
            final String id = textInfo.getId();
            final int x = (int) getX();
            final int y = (int) getY();
            if (originPos.x == x && originPos.y == y) {
                // no record
            }
            else {
                ((PaintFragment)editor).addMoveRecord(id, x, y, true);
            }
        }
        // The tint and originPos change only on a real transition, so reselecting keeps the first
        // saved position.
        if (selected != select) {
            if (select) {
                setBackgroundColor(0x18000000);
                originPos = new Point();
                //ミスるとNPEが発生する
                originPos.x = (int) getX();
                originPos.y = (int) getY();
            }
            else {
                setBackgroundColor(Color.TRANSPARENT);
                originPos = null;
            }
        }
        selected = select;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float rawXF = rawX;
                float rawYF = rawY;
                int[] originPoint = new int[2];
                getLocationOnScreen(originPoint);

                // The overlay's screen box is its size times the canvas scale, measured from its
                // screen origin; the touch must also lie inside the canvas rect, and the box edges
                // count as outside.
                float width = ((PaintFragment)editor).getCanvasScale() * getWidth();
                float height = ((PaintFragment)editor).getCanvasScale() * getHeight();

                Rect canvasRect = ((PaintFragment)editor).getCanvasRect();
                boolean outsideCanvas = (rawXF < canvasRect.left || rawYF < canvasRect.top ||
                        canvasRect.right < rawXF || canvasRect.bottom < rawYF);
                boolean selectThis = !outsideCanvas &&
                        rawXF > originPoint[0] && rawXF < originPoint[0] + width &&
                        rawYF > originPoint[1] && rawYF < originPoint[1] + height;
                if (selectThis) {
                    this.dragging = true;
                    if (!selected) {
                        updateSelection(true, false);
                    }
                    else {
                        this.reselectPing = true;
                    }
                }
                else {
                    // A touch anywhere else deselects the overlay and records its move.
                    updateSelection(false, true);
                    this.reselectPing = false;
                }
                this.scale = ((PaintFragment)editor).getCanvasScale();
                this.startRawX = rawX;
                this.startRawY = rawY;
                this.tapCandidate = true;
                this.moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = 0;
                int moveY = 0;
                int newX;
                int newY;
                // A move of more than 15 px on either axis from the touch-down point ends the tap.
                if (Math.abs(rawX - startRawX) > 15 || Math.abs(rawY - startRawY) > 15) {
                    this.tapCandidate = false;
                }
                if (selected) {
                    if (event.getPointerCount() >= 2) {
                        // ポインタ数2以上
                        pinching = true;
                        scale = ((PaintFragment)editor).getCanvasScale();
                    }
                    else if (!pinching) {
                        // ポインタ数が最大2になったことがない
                        float dX = ((rawX - downRawX) / scale);
                        float dY = ((rawY - downRawY) / scale);
                        if (dX > 0.3f && dX < 1)
                            dX = 1;
                        else if (dX > -1 && dX < -0.3f)
                            dX = -1;
                        if (dY > 0.3f && dY < 1)
                            dY = 1;
                        else if (dY > -1 && dY < -0.3f)
                            dY = -1;
                        moveX = (int) dX;
                        moveY = (int) dY;
                        newX = (int) getX() + moveX;
                        newY = (int) getY() + moveY;

                        getWidth();
                        getHeight();
                        if (dragging) {
                            setX(newX);
                            setY(newY);
                            // Clamping right after the move keeps part of the overlay inside the
                            // container.
                            clampToEditor();
                            moved = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pinching) {
                    pinching = false;
                }
                else {
                    // A tap on an overlay that was already selected at touch-down opens the text
                    // dialog with its current values.
                    if (tapCandidate && reselectPing) {
                        final int x = (int) getX();
                        final int y = (int) getY();
                        final String id = textInfo.getId();
                        final String text = textInfo.getText();
                        final String fontsize = textInfo.getFontsize();
                        final boolean vert = textInfo.isVertical();
                        ((PaintFragment) editor).showTextDialog(x, y, id, text, fontsize, vert);
                    }
                    if (moved) {
                        // 移動したらLayerに適用
                        ((PaintFragment) editor).moveTextLayer(textInfo.getId(), (long) getX(), (long) getY(), false);
                    }
                }
                // All gesture flags are reset on every touch-up, whether or not there was a pinch.
                dragging = false;
                tapCandidate = false;
                moved = false;
                reselectPing = false;
                break;
            default:
                break;
        }
        downRawX = rawX;
        downRawY = rawY;
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    public void clampToEditor() {
        int parentW = ((PaintFragment) editor).canvasContainer.getWidth();
        int parentH = ((PaintFragment) editor).canvasContainer.getHeight();
        int myW     = getWidth();
        int myH     = getHeight();
        int myTop   = (int) getY();
        int myBott  = myTop + myH;
        int myLeft  = (int) getX();
        int myRight = myLeft + myW;
        // Integer.parseInt throws NumberFormatException if the stored font size is not a valid
        // decimal number.
        int margin  = this.margin + ((int) (Integer.parseInt(textInfo.getFontsize(), 10) * scale) / 3);
        int newX;
        int newY;
        // At least margin pixels of the overlay stay inside the container: the left edge may not
        // pass parentW − margin and the right edge may not fall below margin, with the same limits
        // applied vertically.
        if ((parentW - margin) < myLeft) {
            newX = parentW - margin;
            myRight = newX + myW;
        } else {
            newX = myLeft;
        }
        if (myRight < margin) {
            newX = margin - myW;
        }

        newY = myTop;
        if (myBott < margin) {
            newY= margin - myH;
        }
        if (parentH - margin < newY) {
            newY = parentH - margin;
        }

        setX(newX);
        setY(newY);
    }
}
