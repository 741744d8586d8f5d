package androidx.viewpager.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's PagerAdapter: supplies the pages (and their titles) that the stand-in
 * ViewPager shows. Pages are instantiated once, between startUpdate and finishUpdate.
 */
public abstract class PagerAdapter {

    public static final int POSITION_UNCHANGED = -1;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * There is no notifyDataSetChanged here: the AndroidX adapter can tell its pager of changed
     * data, and this one cannot.
     */
    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    /** Pages are never destroyed by the stand-in pager. */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Not asked for by the stand-in pager, which keeps its pages. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** Not asked for by the stand-in pager, which saves no state. */
    public Parcelable saveState() {
        return null;
    }
}
