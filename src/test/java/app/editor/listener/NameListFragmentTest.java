/*
 * Checks how the two home tabs fill: the local tab from Realm and the cloud tab from a local
 * DriveServer, both newest first, with the cloud tab filtered by team and reloaded on refresh. Its
 * static helpers tab and titles are also used by NameActionsTest in the same package.
 */
package app.editor.listener;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Toolbar;

import app.TestServer;
import app.comic.draft.DriveApi;
import app.db.migrate.RealmHelper;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.ui.activity.HomeActivity;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequestBody;
import com.google.android.material.tabs.TabLayout;

import drive.server.DriveServer;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NameListFragmentTest {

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
     * Takes the fragment at position from the container's tabs adapter; in these tests 0 is the
     * local tab and 1 the cloud tab.
     */
    static NameListFragment tab(HomeActivity home, int position) {
        return (NameListFragment) ((ContainerFragment) home.getFragmentManager().findFragmentById(R.id.container)).tabsAdapter.getItem(position);
    }

    static List<String> titles(NameListFragment fragment) {
        List<String> titles = new ArrayList<>();
        // A null adapter, as before the first load, gives an empty list instead of failing.
        for (int i = 0; fragment.adapter != null && i < fragment.adapter.getCount(); i++) {
            titles.add(fragment.adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private void createDraft(String title, long teamId) throws Exception {
        DraftcomicsCreateRequestBody body = new DraftcomicsCreateRequestBody();
        body.setTitle(title);
        body.setOwnerId(teamId);
        DraftcomicsCreateRequest request = new DraftcomicsCreateRequest();
        request.setBody(body);
        // Creates a draft directly on the server API for teamId, bypassing the app. The 200 check
        // makes sure it exists before the next call.
        assertEquals(200, DriveApi.send(context, "/drive/v1/draftcomics/create/", DriveApi.toRequestBody(request), Object.class).code);
        Thread.sleep(5); // update times are milliseconds
    }

    @Test
    public void localTabListsTheSampleOnAFirstRunAndStoredNamesNewestFirstAfterwards() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A first run creates the sample, whose first three pages use sample0.png to sample2.png.
        await(() -> titles(tab(home, 0)).equals(Arrays.asList("Sample")));
        Realm realm = RealmHelper.openRealm(context);
        Name sample = RealmHelper.findAllNames(realm, true).first();
        RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, sample.getId(), true);
        assertEquals("sample0.png", pages.get(0).getUrl());
        assertEquals("sample1.png", pages.get(1).getUrl());
        assertEquals("sample2.png", pages.get(2).getUrl());
        // Sleeps so that Stored gets a later time than the sample and sorts before it.
        Thread.sleep(5);
        RealmHelper.createName(realm, "Stored");
        realm.close();

        // A second activity reads the database again and lists Stored before Sample.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> titles(tab(next, 0)).equals(Arrays.asList("Stored", "Sample")));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void cloudTabListsTheUsersNamesFilteredByTeamAndRefreshes() throws Exception {
        TestServer.login(context, server);
        // Adds team 99, studio, to the server's private teams map by reflection, so the account
        // has a second team to filter on.
        Field teams = DriveServer.class.getDeclaredField("teams"); // a second team of the account
        teams.setAccessible(true);
        ((Map<Long, String>) teams.get(server)).put(99L, "studio");
        createDraft("first", 1L);
        createDraft("second", 99L);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabs)).getChildAt(1).performClick();
        NameListFragment cloud = tab(home, 1);
        // With all teams shown, second comes before first because it is newer.
        await(() -> titles(cloud).equals(Arrays.asList("second", "first")));
        assertEquals("All", cloud.teamSpinner.getItemAtPosition(0));
        assertEquals("studio", cloud.teamSpinner.getItemAtPosition(1));

        shadowOf(Looper.getMainLooper()).idle(); // the spinner reports its first selection
        // Position 1 is studio (team 99), so only second remains.
        cloud.teamSpinner.setSelection(1);
        await(() -> titles(cloud).equals(Arrays.asList("second")));

        createDraft("third", 99L);
        createDraft("fourth", 1L);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_refresh, 0);
        // Refresh keeps the studio filter: third, created for team 99, joins the list, while
        // fourth, created for team 1, stays hidden.
        await(() -> titles(cloud).equals(Arrays.asList("third", "second")));
    }
}
