/*
 * Hosts two list tabs in a ViewPager under a toolbar and shows the progress of a name migration
 * reported by broadcasts. onAttach registers migrateReceiver on the activity and onDetach removes
 * it. Each broadcast shows the status panel, sets the progress bar and passes a message to
 * showMigrationStatus. On a final status, showMigrationStatus re-enables the button and refreshes
 * both lists. The fragment is retained, so onCreateView builds a new TabsAdapter for every view
 * but moves the previous two list fragments into it. Whether the status panel is visible is saved
 * in onSaveInstanceState and restored in onCreateView.
 */
package app.editor.listener;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Retained across configuration changes, so tabsAdapter's two list tabs survive. Tab 0 is
 * local and tab 1 is cloud. Migration broadcasts are received only between onAttach and onDetach.
 */
public class ContainerFragment extends Fragment {

    public static final int INITIAL_TAB = 0;

    /**
     * Rebuilt in every onCreateView. The receiver, the toolbar menu and showMigrationStatus cast
     * its items 0 and 1 to NameListFragment, so both entries must stay NameListFragment instances.
     */
    public TabsAdapter tabsAdapter;

    /**
     * Views of the status panel, looked up in onCreateView and written by the receiver and
     * showMigrationStatus.
     */
    public View migrateLayout;
    public Button migrateButton;
    public ProgressBar progressBar;
    public TextView statusText;
    public ViewPager viewPager;

    /**
     * Receives migration updates. migrate_status is both the progress value and the state: 100 is
     * finished, -1, -2 and -3 are errors, and any other value means in progress, including a
     * missing extra, which is read as 0.
     */
    public BroadcastReceiver migrateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every update shows the panel again, even after the user hid it with migrateButton.
            migrateLayout.setVisibility(View.VISIBLE);
            int status = intent.getIntExtra("migrate_status", 0);
            // For example, status 40 sets the bar to 40 and then falls to the default case below.
            progressBar.setProgress(status);
            // Only case -3 shows this sent message; the other cases replace it with a string
            // resource.
            String message = intent.getStringExtra("migrate_message");

            switch (status) {
                case 100:
                {
                    message = getString(R.string.message_migrate_finish);
                    // Passing true means the migration has ended, so the button comes back and
                    // both lists reload.
                    showMigrationStatus(ContainerFragment.this, message, Typeface.NORMAL, true);
                    break;
                }
                case -1:
                {
                    message = getString(R.string.message_migrate_error_clean);
                    showMigrationStatus(ContainerFragment.this, message, Typeface.BOLD, true);
                    break;
                }
                case -2:
                {
                    message = getString(R.string.message_migrate_error_dirty);
                    showMigrationStatus(ContainerFragment.this, message, Typeface.BOLD, true);
                    break;
                }
                // The text comes from the broadcast, so the sender decides its wording.
                case -3:
                    showMigrationStatus(ContainerFragment.this, message, Typeface.BOLD, true);
                    break;
                case 0:
                // Any value not matched above lands here, so status 0 and in-progress values such
                // as 1 to 99 all show the start message and keep the button disabled.
                default:
                    message = getString(R.string.message_migrate_start);
                    showMigrationStatus(ContainerFragment.this, message, Typeface.NORMAL, false);
                    // The local tab keeps this id until showMigrationStatus resets it to 0 on a
                    // final status. A missing extra gives 0.
                    long localNameId = intent.getLongExtra("local_name_id", 0L);
                    ((NameListFragment)tabsAdapter.getItem(0)).migratingNameId = localNameId;
                    break;
            }
        }
    };

    /**
     * Updates the UI for migrating progress
     * @param fragment the fragment showing the status
     * @param message the status message
     * @param typeface the status message typeface
     * @param enableButton whether to enable the button and refresh the lists
     */
    public static void showMigrationStatus(ContainerFragment fragment, String message, int typeface, boolean enableButton) {
        // The method is static, so the fragment is passed in. It uses the views and the
        // tabsAdapter set up in onCreateView.
        fragment.statusText.setText(message);
        fragment.statusText.setTypeface(null, typeface);
        fragment.migrateButton.setEnabled(enableButton);

        // On final statuses, both tabs reload and the local tab's migratingNameId goes back to 0,
        // dropping the id stored by the receiver's default case.
        if (enableButton) {
            ((NameListFragment)fragment.tabsAdapter.getItem(0)).refresh();
            ((NameListFragment)fragment.tabsAdapter.getItem(0)).migratingNameId = 0L;

            ((NameListFragment)fragment.tabsAdapter.getItem(1)).refresh();
        }
    }

    /**
     * Because the instance is retained, onAttach and onDetach run again for each new activity
     * after a configuration change, which moves the receiver registration to that activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Only broadcasts with this action reach migrateReceiver.
        IntentFilter intentFilter = new IntentFilter("com.brivoro.name.android.MIGRATE_NAME");
        // From Android 14 (target SDK 34) a receiver registered at run time must say whether other
        // apps may reach it; the migration service is in this app.
        if (Build.VERSION.SDK_INT >= 26) {
            getActivity().registerReceiver(migrateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(migrateReceiver, intentFilter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps fields such as tabsAdapter across configuration changes; onCreateView relies on
        // this to reuse the old list fragments.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_name_container, container, false);

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        // The fragment needs arguments that hold a title string. With no arguments bundle,
        // getArguments returns null and this line throws.
        toolbar.setTitle(getArguments().getString("title"));

        toolbar.setNavigationIcon(R.drawable.ic_navigation_menu);

        // Opening the drawer casts the activity to HomeActivity, so this listener works only
        // inside that activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)getActivity()).drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        toolbar.inflateMenu(R.menu.home);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both actions act on the tab now shown, using the pager position as the adapter
                // index.
                if (item.getItemId() == R.id.action_refresh) {
                    ((NameListFragment)tabsAdapter.getItem(viewPager.getCurrentItem())).refresh();
                }
                if (item.getItemId() == R.id.action_content_add) {
                    ((NameListFragment)tabsAdapter.getItem(viewPager.getCurrentItem())).showTeamFilterDialog();
                }

                return false;
            }
        });

        migrateLayout = rootView.findViewById(R.id.layout_migrate_staus);
        migrateButton = (Button) rootView.findViewById(R.id.button_migrate);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_migrate);
        statusText = (TextView) rootView.findViewById(R.id.text_migrate_status);

        // Restores the panel visibility written by onSaveInstanceState; otherwise the layout's own
        // visibility stands.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("progress_view_visibility", false)) {
                migrateLayout.setVisibility(View.VISIBLE);
            }
        }

        // The button only hides the panel. showMigrationStatus keeps it disabled while a migration
        // is in progress.
        migrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                migrateLayout.setVisibility(View.GONE);
            }
        });

        // Made for each view on the current activity's fragment manager; the same two retained
        // list fragments are reused when the view is recreated.
        List<Fragment> tabs = tabsAdapter == null ? null : tabsAdapter.fragments;
        tabsAdapter = new TabsAdapter(getFragmentManager(), getActivity());
        // Reusing the list keeps the same fragment objects, so values such as the local tab's
        // migratingNameId carry over.
        if (tabs != null) tabsAdapter.fragments = tabs;
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(tabsAdapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        // Tabs are created from the adapter's page titles, local first and then cloud.
        tabLayout.setupWithViewPager(viewPager);

        // Normal and selected text use the same colour, so text colour does not mark the selected
        // tab.
        tabLayout.setTabTextColors(Color.WHITE, Color.WHITE);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Mirrors the registration in onAttach, so the activity being left holds no receiver for
        // this fragment.
        getActivity().unregisterReceiver(migrateReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Checks the same view as migrateLayout; onCreateView reads the flag back.
        outState.putBoolean("progress_view_visibility", getView().findViewById(R.id.layout_migrate_staus).getVisibility() == View.VISIBLE);
    }

    /**
     * Tab order is fixed: index 0 is local and index 1 is cloud. The titles follow the same order,
     * and getItem throws for positions past 1.
     */
    public static class TabsAdapter extends androidx.legacy.app.FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;

        /**
         * Builds both list fragments up front, the first with local_mode true and the second with
         * local_mode false, and reads their titles in the same order.
         */
        public TabsAdapter(FragmentManager fm, Context context) {
            super(fm);

            fragments = new ArrayList<>();
            int noValue = NameListFragment.NO_VALUE;

            Bundle localArgs = new Bundle();
            localArgs.putBoolean("local_mode", true);
            Fragment localFragment = new NameListFragment();
            localFragment.setArguments(localArgs);
            fragments.add(localFragment);

            Bundle cloudArgs = new Bundle();
            cloudArgs.putBoolean("local_mode", false);
            Fragment cloudFragment = new NameListFragment();
            cloudFragment.setArguments(cloudArgs);
            fragments.add(cloudFragment);

            titles = new ArrayList<>();
            titles.add(context.getString(R.string.tab_title_local));
            titles.add(context.getString(R.string.tab_title_cloud));
        }

        @Override
        public int getCount() {
            // The pager shows as many pages as the list holds, which is two as built here.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no adapter state to store or restore.
            return null;
        }
    }
}
