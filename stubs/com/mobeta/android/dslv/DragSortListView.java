package com.mobeta.android.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for the mobeta DragSortListView: a ListView whose row, once a drag is started on it
 * (by its DragSortController), follows the finger as a float view and is dropped on the row under
 * the finger on release; the DropListener is then told (from, to).
 */
public class DragSortListView extends ListView {

    /**
     * The library's FloatViewManager also has onDragFloatView, which is called as the float view
     * moves; this one has only create and destroy.
     */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        void onDestroyFloatView(View floatView);
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    private FloatViewManager floatViewManager;
    private DropListener dropListener;
    private View floatView;
    private int dragFrom = -1;
    private int floatY;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    /** Starts dragging the row at position, its float view centred on y. */
    public boolean startDrag(int position, int y) {
        // The library's startDrag takes drag flags and touch offsets; this one takes only the row
        // and y, and it shifts no other rows to open a gap.
        if (floatViewManager == null || dragFrom != -1) {
            return false;
        }
        floatView = floatViewManager.onCreateFloatView(position);
        if (floatView == null) {
            return false;
        }
        floatView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
        dragFrom = position;
        floatY = y;
        invalidate();
        return true;
    }

    /** Moves the float view, or ends the drag; false when no drag is going on. */
    public boolean onDragTouchEvent(MotionEvent ev) {
        if (dragFrom == -1) {
            return false;
        }
        floatY = (int) ev.getY();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = dragFrom;
            int to = getFirstVisiblePosition() + getChildCount() - 1;
            for (int i = 0; i < getChildCount(); i++) {
                if (floatY < getChildAt(i).getBottom()) {
                    to = getFirstVisiblePosition() + i;
                    break;
                }
            }
            floatViewManager.onDestroyFloatView(floatView);
            floatView = null;
            dragFrom = -1;
            if (action == MotionEvent.ACTION_UP && dropListener != null) {
                dropListener.drop(from, Math.max(0, Math.min(to, getCount() - 1)));
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (floatView != null) {
            canvas.save();
            canvas.translate(0, floatY - floatView.getHeight() / 2);
            floatView.draw(canvas);
            canvas.restore();
        }
    }
}
