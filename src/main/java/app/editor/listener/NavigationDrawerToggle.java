/*
 * Drawer toggle that, after the base class handles a drawer opening or closing, asks the drawer
 * fragment's activity to rebuild its options menu.
 */
package app.editor.listener;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brivoro.android.name.ui.fragment.NavigationDrawerFragment;

/**
 * ドロワーの開閉時にオプションメニューを更新する
 */
public class NavigationDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public final NavigationDrawerFragment drawerFragment;
    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerFragment = fragment;
    }
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // A fragment not added to an activity has no activity here, so the menu refresh is skipped
        // rather than failing on a null activity.
        if (!drawerFragment.isAdded()) {
            return;
        }
        drawerFragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        if (!drawerFragment.isAdded()) {
            return;
        }
        drawerFragment.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }
}
