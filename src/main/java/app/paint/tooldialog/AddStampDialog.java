/*
 * Lets the user pick a stamp from two tabbed grids of drawable resources and reports the pick,
 * with x and y taken from the "arg_x" and "arg_y" arguments, to whoever opened the dialog. A
 * ViewPager backed by StampPagerAdapter builds one GridView page per tab, each filled by a
 * StampAdapter that loads the images with Picasso. When "arg_toolbar" is true, the result goes to
 * the host behind the target PenToolDialog and that dialog is closed too; otherwise the target
 * fragment receives it as an OnStampSelectedListener. The fragment is retained across
 * configuration changes, and onDestroyView keeps that teardown from dismissing it.
 */
package app.paint.tooldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.model.IndexRange;
import com.google.android.material.tabs.TabLayout;
import com.brivoro.android.name.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * スタンプの選択ダイアログ
 *
 */
public class AddStampDialog extends DialogFragment {

    /**
     * Built once per fragment instance in onCreateDialog and reused by each new ViewPager, since
     * the retained instance outlives its views.
     */
    public StampPagerAdapter pagerAdapter;

    /**
     * Replaced on every onCreateDialog with the pager from the newly inflated layout.
     */
    public ViewPager viewPager;

    /**
     * Sixty drawables, alternating the m and f variants of 001 to 030; listed on the second tab
     * (position 1).
     */
    public int[] faceStampIds = {
            R.drawable.stamp_face_m_001, R.drawable.stamp_face_f_001,
            R.drawable.stamp_face_m_002, R.drawable.stamp_face_f_002,
            R.drawable.stamp_face_m_003, R.drawable.stamp_face_f_003,
            R.drawable.stamp_face_m_004, R.drawable.stamp_face_f_004,
            R.drawable.stamp_face_m_005, R.drawable.stamp_face_f_005,
            R.drawable.stamp_face_m_006, R.drawable.stamp_face_f_006,
            R.drawable.stamp_face_m_007, R.drawable.stamp_face_f_007,
            R.drawable.stamp_face_m_008, R.drawable.stamp_face_f_008,
            R.drawable.stamp_face_m_009, R.drawable.stamp_face_f_009,
            R.drawable.stamp_face_m_010, R.drawable.stamp_face_f_010,
            R.drawable.stamp_face_m_011, R.drawable.stamp_face_f_011,
            R.drawable.stamp_face_m_012, R.drawable.stamp_face_f_012,
            R.drawable.stamp_face_m_013, R.drawable.stamp_face_f_013,
            R.drawable.stamp_face_m_014, R.drawable.stamp_face_f_014,
            R.drawable.stamp_face_m_015, R.drawable.stamp_face_f_015,
            R.drawable.stamp_face_m_016, R.drawable.stamp_face_f_016,
            R.drawable.stamp_face_m_017, R.drawable.stamp_face_f_017,
            R.drawable.stamp_face_m_018, R.drawable.stamp_face_f_018,
            R.drawable.stamp_face_m_019, R.drawable.stamp_face_f_019,
            R.drawable.stamp_face_m_020, R.drawable.stamp_face_f_020,
            R.drawable.stamp_face_m_021, R.drawable.stamp_face_f_021,
            R.drawable.stamp_face_m_022, R.drawable.stamp_face_f_022,
            R.drawable.stamp_face_m_023, R.drawable.stamp_face_f_023,
            R.drawable.stamp_face_m_024, R.drawable.stamp_face_f_024,
            R.drawable.stamp_face_m_025, R.drawable.stamp_face_f_025,
            R.drawable.stamp_face_m_026, R.drawable.stamp_face_f_026,
            R.drawable.stamp_face_m_027, R.drawable.stamp_face_f_027,
            R.drawable.stamp_face_m_028, R.drawable.stamp_face_f_028,
            R.drawable.stamp_face_m_029, R.drawable.stamp_face_f_029,
            R.drawable.stamp_face_m_030, R.drawable.stamp_face_f_030
    };

    /**
     * Twenty-one drawables listed on the first tab (position 0).
     */
    public int[] iconStampIds = {
            R.drawable.stamp_icon_001,
            R.drawable.stamp_icon_002,
            R.drawable.stamp_icon_003,
            R.drawable.stamp_icon_004,
            R.drawable.stamp_icon_005,
            R.drawable.stamp_icon_006,
            R.drawable.stamp_icon_007,
            R.drawable.stamp_icon_008,
            R.drawable.stamp_icon_009,
            R.drawable.stamp_icon_010,
            R.drawable.stamp_icon_011,
            R.drawable.stamp_icon_012,
            R.drawable.stamp_icon_013,
            R.drawable.stamp_icon_014,
            R.drawable.stamp_icon_015,
            R.drawable.stamp_icon_016,
            R.drawable.stamp_icon_017,
            R.drawable.stamp_icon_018,
            R.drawable.stamp_icon_019,
            R.drawable.stamp_icon_020,
            R.drawable.stamp_icon_fukidasi,
    };

    /**
     * 選択されたスタンプを受け取るターゲットフラグメント用
     */
    public interface OnStampSelectedListener {
        /**
         * image is the start value of the clicked IndexRange, which the grid also loads as a
         * drawable resource; x and y are passed through from the dialog arguments.
         */
        void onStampSelected(int image, int x, int y);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 変更しても画面回転を戻さないようにする
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_stamp, null);

        // Each instance builds the adapter once. On recreation the retained instance still holds
        // it; one restored after the process ended builds its own.
        if (pagerAdapter == null) {
            pagerAdapter = new StampPagerAdapter(
                    getActivity().getApplicationContext());
        }

        // ViewPagerの設定
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Pages come from instantiateItem, so a reused adapter still builds fresh grids for this
        // new pager.
        viewPager.setAdapter(pagerAdapter);

        // TabLayoutの設定
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Tab labels are taken from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Normal and selected text colours are both white, so the selected tab is not marked by
        // text colour.
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getDialog().dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onDestroyView() {

        // 変更しても画面回転を戻さないようにする
        if (getDialog() != null && getRetainInstance()) {
            // Clearing the dismiss message stops the dialog's teardown from reaching the
            // fragment's onDismiss, which would otherwise remove the retained fragment when the
            // screen rotates.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public class StampPagerAdapter extends PagerAdapter {
        public Context context;
        /**
         * Overwritten by each instantiateItem call, so it refers only to the most recently built
         * page's grid.
         */
        public GridView stampGrid;

        public StampPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two branches in getPageTitle and instantiateItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (position == 0) ? context.getString(R.string.dialog_stamp_human) : context.getString(R.string.dialog_stamp_emotion);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = getActivity().getLayoutInflater().inflate(R.layout.fragment_list_stamp, null);
            stampGrid = (GridView) layout.findViewById(R.id.stamp_list);
            final ArrayList<IndexRange> stamps = new ArrayList<>();
            // Page 0 gets iconStampIds and every other position gets faceStampIds; with two pages
            // that means page 1.
            if (position == 0) {
                for (int i = 0; i < iconStampIds.length; i++) {
                    stamps.add(new IndexRange(iconStampIds[i]));
                }
            } else {
                for (int i = 0; i < faceStampIds.length; i++) {
                    stamps.add(new IndexRange(faceStampIds[i]));
                }
            }
            StampAdapter adapter = new StampAdapter(
                    getActivity().getApplicationContext(), R.layout.list_item_stamp, stamps);
            stampGrid.setAdapter(adapter);
            // The click's position parameter shadows the page position and is the item index
            // within this grid's stamps list.
            stampGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {

                    // ツールバーから開かれた場合はペンツールダイアログの呼び出し元へ通知する
                    if (getArguments().getBoolean("arg_toolbar", false)) {
                        // Requires a chain of targets: this dialog's target must be a
                        // PenToolDialog and that dialog's target a PenToolHost, or the casts throw
                        // ClassCastException.
                        PenToolDialog dialog = (PenToolDialog) getTargetFragment();
                        ((PenToolDialog.PenToolHost) dialog.getTargetFragment()).onStampSelected(
                                stamps.get(position).start,
                                getArguments().getInt("arg_x"),
                                getArguments().getInt("arg_y"));
                        // The pen tool dialog is dismissed and then told it closed, before this
                        // dialog dismisses itself below.
                        dialog.dismiss();
                        dialog.notifyClosed();
                    } else {
                        ((OnStampSelectedListener) getTargetFragment()).onStampSelected(
                                stamps.get(position).start,
                                getArguments().getInt("arg_x"),
                                getArguments().getInt("arg_y"));
                    }
                    // Runs on both branches, so a stamp pick always closes this dialog.
                    getDialog().dismiss();
                }
            });
            // The returned view is also the page key that isViewFromObject and destroyItem use.
            container.addView(layout, 0);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved; pages are rebuilt from the fixed id arrays.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // -1 is PagerAdapter.POSITION_UNCHANGED, so a data-set change keeps existing pages
            // where they are.
            return -1;
        }
    }

    public class StampAdapter extends ArrayAdapter<IndexRange> {

        public StampAdapter(Context context, int resource, ArrayList<IndexRange> items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StampViewHolder holder;
            View view = convertView;
            // A recycled view already carries its StampViewHolder in its tag; only fresh
            // inflations create one.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_stamp, null, false);
                holder = new StampViewHolder();
                LinearLayout container = (LinearLayout) view.findViewById(R.id.container_stamp);
                holder.image = (ImageView) view.findViewById(R.id.stamp);
                view.setTag(holder);
            } else {
                holder = (StampViewHolder) convertView.getTag();
            }

            if (getItem(position) != null) {
                // Picasso loads the resource id asynchronously, and a new request on the same
                // recycled ImageView replaces any earlier pending one for that view.
                Picasso.with(getContext()).load(getItem(position).start).into(holder.image);
            }
            return view;
        }

        /**
         * Caches the stamp ImageView so getView skips findViewById on recycled rows.
         */
        public class StampViewHolder {
            public ImageView image;
        }
    }
}
