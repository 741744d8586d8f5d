/*
 * Home screen that hosts a content fragment and a navigation drawer fragment, and handles the
 * login/logout drawer item. On every creation it wires the drawer fragment to this activity's
 * DrawerLayout. A first launch adds both fragments in one transaction; a rebuilt activity looks up
 * the drawer fragment instead. Logging in goes through LoginActivity, and when it returns this
 * activity restarts with its own intent.
 */
package com.brivoro.android.name.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import app.db.migrate.TokenUtil;
import app.editor.listener.ContainerFragment;
import app.editor.listener.NavigationDrawerToggle;
import app.ui.listener.LogoutClickListener;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.fragment.NavigationDrawerFragment;

/**
 * ホーム画面: 作品一覧とナビゲーションドロワー
 */
public class HomeActivity extends Activity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Both fragments are restored by the fragment manager when the activity is rebuilt.
        NavigationDrawerFragment drawerFragment;
        // Only a first creation builds fragments, since adding them again after a rebuild would
        // stack duplicates over the restored ones.
        if (savedInstanceState == null) {
            ContainerFragment containerFragment = new ContainerFragment();
            Bundle args = new Bundle();
            args.putString("title", getString(R.string.title_home));
            containerFragment.setArguments(args);
            drawerFragment = new NavigationDrawerFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.container, containerFragment)
                    .add(R.id.navigation_drawer, drawerFragment)
                    .commit();
        } else {
            drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        }

        // The drawer fragment never sets these itself.
        drawerFragment.drawerLayout = drawerLayout;
        drawerFragment.fragmentContainerView = findViewById(R.id.navigation_drawer);
        // A new toggle is made on each creation because it is built with this activity instance.
        // Registering it as a drawer listener lets it follow the drawer opening and closing.
        drawerFragment.drawerToggle = new NavigationDrawerToggle(drawerFragment, this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerFragment.drawerToggle);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Position 0 is the name list shown here; position 1 is log in or log out.
        if (position != 1) {
            return;
        }
        if (TokenUtil.isLoggedOut(this)) {
            // 256 is the request code that onActivityResult matches to restart home after login.
            startActivityForResult(new Intent(this, LoginActivity.class), 256);
        } else {
            // While logged in, a dialog asks for confirmation first. Its logout button runs
            // LogoutClickListener, and Cancel, with a null listener, only closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_message_confirm_logout)
                    .setPositiveButton(R.string.dialog_button_logout, new LogoutClickListener(this))
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginActivity sets no result, so Home starts afresh whatever the result code (as after
        // a logout); a recreation would keep the retained tabs bound to this activity's fragments.
        if (requestCode == 256) {
            // Finishing and relaunching with the same intent gives a fresh HomeActivity in place
            // of this one.
            finish();
            startActivity(getIntent());
        }
    }
}
