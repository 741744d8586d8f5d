/*
 * Shows a list of drawer menu titles. It takes them from the guest array when TokenUtil reports
 * the user logged out, and from the logged-in array otherwise. Tapping an item stores its position
 * in currentPosition, marks it checked, closes the drawer around fragmentContainerView when
 * drawerLayout is set, and reports the position to the host activity. The host must implement
 * NavigationDrawerCallbacks: onAttach casts it and onDetach clears the reference. currentPosition
 * survives recreation through the saved-state bundle and is checked again whenever the view is
 * built.
 */
package com.brivoro.android.name.ui.fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.adapter.DrawerMenuAdapter;
import app.db.migrate.TokenUtil;

import com.brivoro.android.name.R;

/**
 * ナビゲーションドロワーのUI Fragment
 * <p>
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * onAttach時に設定される呼び出し元コールバック
     */
    public NavigationDrawerCallbacks callbacks;

    /**
     * ActionBarDrawerToggle
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * DrawerLayout
     */
    public DrawerLayout          drawerLayout;

    /**
     * メニュー用のListView
     */
    public ListView              drawerListView;

    /**
     * ListViewをもつ領域
     */
    public View                  fragmentContainerView;

    /**
     * 現在選択されているメニューの位置
     */
    public int                   currentPosition = 0;

    /**
     * Re-syncs the drawer toggle after a configuration change. The toggle reads the start drawer's
     * state, and shows the closed state when no such drawer exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Requires drawerToggle to be set before any configuration change reaches this fragment.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails here at attach time with the message below,
            // rather than on the first tap.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            // Uses the same key that onSaveInstanceState writes; without a saved bundle, position
            // 0 stays selected.
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);

        drawerListView = (ListView) view.findViewById(R.id.listview);

        // メニュータップ時のイベントリスナ
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stored before anything else so the tapped position is saved on rotation and
                // checked again when the view is rebuilt.
                currentPosition = position;

                if (drawerListView != null) {
                    drawerListView.setItemChecked(position, true);
                }
                final DrawerLayout drawerLayout = NavigationDrawerFragment.this.drawerLayout;
                if (drawerLayout != null) {
                    // Closes with animation; while drawerLayout is unset the drawer stays open and
                    // only the callback below runs.
                    drawerLayout.closeDrawer(fragmentContainerView, true);
                }
                // Null after onDetach, so a tap arriving then is dropped.
                if (callbacks != null) {
                    callbacks.onNavigationDrawerItemSelected(position);
                }
            }
        });

        // ログイン状態を確認する
        String[] menuTitles;
        // The login check runs only when the view is created, so the menu switches between guest
        // and logged-in titles only after the view is rebuilt.
        boolean loggedOut =  TokenUtil.isLoggedOut(getActivity());

        if (loggedOut){
            menuTitles = getResources().getStringArray(R.array.drawer_title_list_guest);
        } else {
            menuTitles = getResources().getStringArray(R.array.drawer_title_list_logined);
        }

        // DrawerMenuAdapterでListViewをセットする
        drawerListView.setAdapter(new DrawerMenuAdapter(getActivity(), R.layout.list_item_drawer, R.id.text_menu_title, menuTitles));
        // Applies the restored or last tapped position to the freshly set adapter.
        drawerListView.setItemChecked(currentPosition, true);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("selected_navigation_drawer_position", currentPosition);
    }

    /**
     * メニュータップ時の呼び出し元コールバックインターフェース
     */
    public static interface NavigationDrawerCallbacks {

        /**
         * Receives the zero-based position in the current title array, whose contents differ
         * between guest and logged-in users.
         */
        void onNavigationDrawerItemSelected(int position);
    }

}
