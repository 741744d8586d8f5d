package com.mobeta.android.dslv;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the mobeta DragSortController: the list's touch listener and float view manager.
 * A touch down starts a drag of the row startDragPosition names (by default the row whose drag
 * handle view, the view with the drag handle id, was touched); later touches move and drop it.
 * Dragging starts on touch down; removing rows is not supported.
 */
public abstract class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    /**
     * This class is abstract, so a subclass must create and destroy the float views; the library's
     * controller is concrete and supplies them itself.
     */
    private final DragSortListView dslv;
    private int dragHandleId;

    /**
     * Only the list and the drag handle id are kept; the init mode, remove mode, click-remove id
     * and fling handle id are ignored here.
     */
    public DragSortController(DragSortListView dslv, int dragHandleId, int dragInitMode, int removeMode,
            int clickRemoveId, int flingHandleId) {
        this.dslv = dslv;
        this.dragHandleId = dragHandleId;
    }

    public void setDragHandleId(int id) {
        dragHandleId = id;
    }

    /** The position of the row to drag for this touch down, or -1 for none. */
    public int startDragPosition(MotionEvent ev) {
        return dragHandleHitPosition(ev);
    }

    public int dragHandleHitPosition(MotionEvent ev) {
        return viewIdHitPosition(ev, dragHandleId);
    }

    /** The position of the row whose view with the given id (the row itself for 0) was touched, or -1. */
    public int viewIdHitPosition(MotionEvent ev, int id) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int position = dslv.pointToPosition(x, y);
        if (position == DragSortListView.INVALID_POSITION) {
            return -1;
        }
        View row = dslv.getChildAt(position - dslv.getFirstVisiblePosition());
        View target = id == 0 ? row : row.findViewById(id);
        if (target == null || !target.isShown()) {
            return -1;
        }
        int[] list = new int[2];
        int[] hit = new int[2];
        dslv.getLocationOnScreen(list);
        target.getLocationOnScreen(hit);
        int left = hit[0] - list[0];
        int top = hit[1] - list[1];
        boolean inside = x >= left && x < left + target.getWidth() && y >= top && y < top + target.getHeight();
        return inside ? position : -1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = startDragPosition(ev);
            return position != -1 && dslv.startDrag(position, (int) ev.getY());
        }
        return dslv.onDragTouchEvent(ev);
    }
}
