package app.editor.listener;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brivoro.android.name.ui.fragment.NavigationDrawerFragment;

/**
 * ドロワーの開閉時にオプションメニューを更新する
 */
public class NavigationDrawerToggle extends a.b.k.a_2 {
    /**
     * Kept so both drawer callbacks can invalidate the activity's options menu.
     */
    public final NavigationDrawerFragment drawerFragement;
    public NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerFragement = fragment;
    }
    @Override
    public void a(View drawerView) {
        e(1.0F);
        if (e) {
           a.e(g);
        }

        // Skipped while the fragment is detached, because getActivity() would then return null.
        if (!drawerFragement.isAdded()) {
            return;
        }
        drawerFragement.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void b(View drawerView) {
        e(0.0F);
        if (e) {
           a.e(f);
        }

        // Skipped while the fragment is detached, because getActivity() would then return null.
        if (!drawerFragement.isAdded()) {
            return;
        }
        drawerFragement.getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }
}
