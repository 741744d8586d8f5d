/*
 * Checks the home screen's start and navigation under Robolectric, against a server started for
 * each test: the splash screen handing over to home, the two tabs before and after recreation, the
 * drawer menu for guests and logged-in users, and the login and logout flows. Each test waits
 * until the view animator exists before touching views. Started activities are only recorded by
 * the shadow, so a test feeds the captured intent into home() to continue a flow.
 */
package com.brivoro.android.name.ui.activity;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewpager.widget.ViewPager;

import app.TestServer;
import app.editor.listener.ContainerFragment;
import app.db.migrate.TokenUtil;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.fragment.NavigationDrawerFragment;
import com.google.android.material.tabs.TabLayout;

import drive.server.DriveServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Context context;
    private DriveServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * intent may be null, as several tests pass it, to build home with no start intent.
     */
    private static HomeActivity home(Intent intent) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        await(() -> home.findViewById(R.id.viewanimator) != null);
        return home;
    }

    private static ListView drawerList(HomeActivity home) {
        // The drawer list is reached through the NavigationDrawerFragment registered under
        // navigation_drawer.
        return ((NavigationDrawerFragment) home.getFragmentManager().findFragmentById(R.id.navigation_drawer)).drawerListView;
    }

    private static String[] drawerItems(HomeActivity home) {
        ListView list = drawerList(home);
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) list.getItemAtPosition(i);
        }
        return items;
    }

    private static void selectDrawerItem(HomeActivity home, int position) {
        ListView list = drawerList(home);
        // The child at the same position is passed as the clicked view, so that row must already
        // be laid out. The position is also used as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void startAllocatesAVisitorAndReachesHomeWithBothTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash finishes once its start work is done. By then a non-empty visitor key must be
        // stored in preferences, and home must be the next started activity.
        await(splash::isFinishing);
        assertFalse(AppUtils.getStringPreference(context, "visitor_key", "").isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = home(next);
        assertEquals("Names", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Device", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("Cloud", ((TextView) tabs.getChildAt(1)).getText());
        // Clicking the second tab must switch the pager to item 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void afterARotationTheTabsStillSwitchBetweenTheSameLists() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> controller.get().findViewById(R.id.viewanimator) != null);
        // recreate destroys and rebuilds the activity as a rotation would. The second tab must
        // still move the pager, and the adapter's item 1 must be a resumed fragment.
        controller.recreate();
        HomeActivity home = controller.get();
        ((TabLayout) home.findViewById(R.id.tabs)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        ContainerFragment container = (ContainerFragment) home.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(container.tabsAdapter.getItem(1).isResumed());
    }

    @Test
    public void drawerShowsTheGuestMenuAndAfterLoginTheLoggedInOne() throws Exception {
        HomeActivity home = home(null);
        assertEquals(Arrays.asList("Names", "Log in"), Arrays.asList(drawerItems(home)));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, which here must open the drawer at the
        // start edge.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));

        // For a guest, item 1 is Log in. Selecting it closes the drawer and starts LoginActivity
        // for a result under request code 256.
        selectDrawerItem(home, 1);
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(256, login.requestCode);

        // LoginActivity sets no result: Home starts afresh on return all the same.
        TestServer.login(context, server);
        shadowOf(home).callOnActivityResult(256, 0, null);
        assertTrue(home.isFinishing());
        HomeActivity again = home(shadowOf(home).getNextStartedActivity());
        assertEquals(Arrays.asList("Names", "Log out"), Arrays.asList(drawerItems(again)));
    }

    @Test
    public void guestInvitationOnTheCloudTabOpensLogin() throws Exception {
        HomeActivity home = home(null);
        // A guest's invitation button leads to the same login request, with the same request code,
        // as the drawer item.
        home.findViewById(R.id.button_guest_invitation).performClick();
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(256, login.requestCode);
    }

    @Test
    public void logoutAfterConfirmClearsTheTokenAndRestartsHome() throws Exception {
        TestServer.login(context, server);
        HomeActivity home = home(null);
        // For a logged-in user, item 1 is Log out, which first asks for confirmation in an alert
        // dialog.
        selectDrawerItem(home, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Log out?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Logout completes asynchronously. Once home finishes, the token must be gone, the
        // first_login flag set, a toast shown and a new home started.
        await(home::isFinishing);
        assertTrue(TokenUtil.isLoggedOut(context));
        assertTrue(AppUtils.getBooleanPreference(context, "first_login", false));
        assertEquals("Logged out.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
