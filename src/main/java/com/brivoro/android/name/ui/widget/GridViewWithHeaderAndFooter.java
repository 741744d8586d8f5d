/*
 * Shows the given adapter's items, then blank cells to finish the last row, then one full-width
 * row per footer. It does this by wrapping the adapter in FooterAdapter once any footer exists.
 * originalAdapter keeps the unwrapped adapter, so adding a footer later can rebuild the wrapper.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with footer rows under its items: each footer takes a whole row, the first cell of
 * the row stretched to the grid's width. Item positions are those of the given adapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    public List<View> footerViews = new ArrayList<>();
    public ListAdapter originalAdapter;

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (originalAdapter != null) {
            // Setting the adapter again builds a wrapper that includes the new footer. A footer
            // added before any adapter is picked up by the first setAdapter.
            setAdapter(originalAdapter);
        }
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        originalAdapter = adapter;
        super.setAdapter(adapter == null || footerViews.isEmpty() ? adapter : new FooterAdapter(adapter));
    }

    /**
     * The given adapter's items, blank cells up to the end of the last row, then one row per
     * footer.
     */
    public class FooterAdapter extends BaseAdapter {

        public final ListAdapter adapter;

        public FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        public int getPaddedCount() {
            // The column count is clamped to at least 1, so the division never uses zero or a
            // negative count. The item count rounds up to whole rows: 7 items in 3 columns give (7
            // + 2) / 3 * 3 = 9.
            int columns = Math.max(1, getNumColumns());
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // Each footer fills a whole row. With 9 padded cells, 3 columns and 2 footers this
            // gives 9 + 2 * 3 = 15 positions, with footers at 9 and 12.
            return getPaddedCount() + footerViews.size() * Math.max(1, getNumColumns());
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the grid consult isEnabled, so padding and footer cells cannot
            // be clicked or selected.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < adapter.getCount() ? adapter.getItemViewType(position) : ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int columns = Math.max(1, getNumColumns());
            int footer = position - getPaddedCount();
            // A negative offset is padding in the last item row. An offset that is not at a row
            // start is the rest of a footer row, which the stretched footer covers.
            if (footer < 0 || footer % columns != 0) {
                View blank = new View(getContext());
                blank.setVisibility(View.INVISIBLE);
                return blank;
            }
            View footerView = footerViews.get(footer / columns);
            // Each call wraps the footer in a new row, and a view can have only one parent, so the
            // footer is removed from its previous row first.
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            FrameLayout row = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    GridView grid = GridViewWithHeaderAndFooter.this;
                    // The row is measured at the grid's inner width rather than one column's
                    // width, so the footer spreads over the blank cells after it.
                    int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
                    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                }
            };
            row.addView(footerView);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Registering on the wrapped adapter as well lets its data changes refresh the grid.
            // Counts are read live, so the wrapper never needs rebuilding.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
