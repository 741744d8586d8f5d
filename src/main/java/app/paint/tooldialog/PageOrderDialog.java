/*
 * Shows the pages as a drag-sortable list and returns their new order. DragFloatViewManager lets
 * the user drag a row by touching its left third, and the drop listener moves the SortInfo inside
 * the adapter. The confirm button sends the adapter's sortIds in their final order to the target
 * fragment, which must implement SortDialogListener. Page numbers come from position on every
 * redraw, so they follow the new order.
 */
package app.paint.tooldialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.SortInfo;
import com.mobeta.android.dslv.DragSortListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.db.migrate.PageImageUtil;

/**
 * ページの順番を設定するダイアログ
 *
 */
public class PageOrderDialog extends DialogFragment {

    public interface SortDialogListener {
        void onOrderConfirmed(List<Long> pageIds);
    }

    /**
     * Decides when a drag may start and which view floats under the finger.
     */
    public static class DragFloatViewManager extends com.mobeta.android.dslv.DragSortController {

        public DragSortListView listView;

        public DragFloatViewManager(DragSortListView listView) {
            super(listView, 0, 0, 1, 0, 0);
            // Only touches inside a row's R.id.layout_touch_range view count as hits on the drag
            // handle.
            setDragHandleId(R.id.layout_touch_range);
            this.listView = listView;
        }

        /**
         * Returns dragHandleHitPosition's result only when x lies in the left third of the list,
         * and -1 otherwise. With a 900 px wide list the limit is 300, so a touch at x = 250 may
         * start a drag and one at x = 300 may not.
         */
        @Override
        public int startDragPosition(MotionEvent event) {
            // 本体の幅
            int listWidth = listView.getWidth();

            // ListViewのタッチ
            int pointX = (int) event.getX();

            // 左1/3の範囲でタッチした場合のみドラッグを開始する
            int item = dragHandleHitPosition(event);
            if (pointX < listWidth / 3) {
                return item;
            }
            return -1;
        }

        /**
         * Asks the adapter for a brand-new row with no convertView, so the floating copy doesn't
         * share a view with the list.
         */
        @Override
        public View onCreateFloatView(int position) {

            // ドラッグ中に表示されるアイテムのレイアウト
            return listView.getAdapter().getView(position, null, listView);
        }

        /**
         * Leaves the float view as it is; it was made fresh in onCreateFloatView and is not
         * reused.
         */
        @Override
        public void onDestroyFloatView(View floatView) {

        }
    }

    /**
     * Each row shows a thumbnail and a page number counted from 1.
     */
    public static class PageOrderAdapter extends ArrayAdapter<SortInfo> {

        public LayoutInflater inflater;

        public PageOrderAdapter(Context context, List<SortInfo> pathList) {
            super(context, R.layout.list_item_page_order, pathList);
            this.inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View viewItem;
            if (convertView == null) {
                // There is no view holder, so each call looks up both child views again.
                viewItem = inflater.inflate(R.layout.list_item_page_order, null);
            } else {
                viewItem = convertView;
            }

            SortInfo item = getItem(position);
            ImageView thumbImage =
                    (ImageView) viewItem.findViewById(R.id.image_thumbnail);
            RequestCreator requestCreator = null;
            String sortKey = item.sortKey;
            if (!TextUtils.isEmpty(sortKey)) {
                String dir;
                File thumbFile;
                // Keys starting with "http" load the remote image at full size with no placeholder
                // or error image. Sample keys and local file names are resized to 300x424, as in
                // the export grid.
                if  (sortKey.startsWith("http")) {
                    requestCreator = Picasso.with(getContext()).load(item.sortKey);
                } else {
                    int resId;
                    if (sortKey.startsWith("sample")) {
                        resId = PageImageUtil.getSampleListDrawable(sortKey);
                        requestCreator = Picasso.with(getContext()).load(resId);
                    } else {
                        dir = getContext().getFilesDir().toString();
                        thumbFile = new File(dir, sortKey);
                        requestCreator = Picasso.with(getContext()).load(thumbFile);
                    }
                    requestCreator = requestCreator.resize(300, 424)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.transparent);
                }
            } else {
                // An empty key shows a transparent image, also without resizing.
                requestCreator = Picasso.with(getContext()).load(R.drawable.transparent);
            }
            requestCreator.into(thumbImage);
            TextView pageText =
                    (TextView) viewItem.findViewById(R.id.text_page_number);
            // Position 0 shows as the text_page string followed by 1.
            pageText.setText(getContext().getString(R.string.text_page) + (position + 1));

            return viewItem;
        }
    }

    public PageOrderAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        List<SortInfo> sortInfos = (List<SortInfo>) args.getSerializable("sort_infos");
        // The adapter wraps the list from the arguments, so drags reorder that list.
        adapter = new PageOrderAdapter(getActivity().getApplicationContext(), sortInfos);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_page_order, null);
        DragSortListView listView = (DragSortListView) view.findViewById(R.id.drag_sort_listview);
        listView.setAdapter(adapter);

        DragFloatViewManager dragManager = new DragFloatViewManager(listView);
        listView.setFloatViewManager(dragManager);
        // The controller must also receive touches to detect drags, so it serves both as the float
        // view manager and as the touch listener.
        listView.setOnTouchListener(dragManager);

        listView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // A drop in place changes nothing; otherwise the item is taken out and reinserted
                // at to. For example, dropping row 0 at 2 in A,B,C first removes A, leaving B,C,
                // then inserts it at 2, giving B,C,A.
                if (from != to) {
                    SortInfo item = adapter.getItem(from);
                    // ArrayAdapter's remove and insert each notify the list, so the rows redraw
                    // with renumbered pages.
                    adapter.remove(item);
                    adapter.insert(item, to);
                }
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.action_order))
                .setView(view)
                .setPositiveButton(getString(R.string.dialog_button_fix), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reads the adapter at confirm time, so the ids come out in the order left
                        // by the last drop. Cancel sends nothing.
                        List<Long> sortIds = new ArrayList<>();
                        for (int j = 0; j < adapter.getCount(); j++) {
                            SortInfo item = adapter.getItem(j);
                            sortIds.add(item.sortId);
                        }
                        ((SortDialogListener) getTargetFragment()).onOrderConfirmed(sortIds);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                .create();
    }
}
