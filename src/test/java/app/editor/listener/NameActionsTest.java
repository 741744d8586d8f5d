/*
 * Drives the home screen's name actions end to end under Robolectric. Each test builds
 * HomeActivity and works its tabs, row menus and dialogs as a user would, then checks the list,
 * the Realm database or the local DriveServer's API. A server is started before every test and
 * stopped after it. Cloud steps first call TestServer.login and then build a fresh HomeActivity
 * through home(..). The UI helpers idle the main looper before touching views. The server helpers
 * (api, items, artworks, download) read back what actually reached the server.
 */
package app.editor.listener;

import static app.TestServer.await;
import static app.editor.listener.NameListFragmentTest.tab;
import static app.editor.listener.NameListFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toolbar;

import app.TestServer;
import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftSaveTask;
import app.comic.draft.DriveApi;
import app.db.migrate.RealmHelper;
import app.model.FileEntry;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.service.NameMigrateService;
import com.brivoro.android.name.ui.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import drive.server.DriveServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Name actions from the home screen: create, rename, delete, publish, move to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameActionsTest {
    // tab(..) and titles(..) are NameListFragmentTest's.

    private Context context;
    /**
     * One server per test: setUp starts it and tearDown stops it, whether or not the test passed.
     */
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


    /** The list is shown, without its overlay, holding these titles. */
    private static BooleanSupplier shows(NameListFragment fragment, String... titles) {
        // True only when the overlay exists and is GONE, the animator shows child 1 and the titles
        // match in order. Called with no titles, it waits for an empty list, as after the last
        // name is deleted. The null check covers polls made before the fragment's views exist.
        return () -> fragment.loadingOverlay != null && fragment.loadingOverlay.getVisibility() == View.GONE
                && fragment.viewAnimator.getDisplayedChild() == 1 && titles(fragment).equals(Arrays.asList(titles));
    }

    /** Home on the given tab, its list loaded. */
    private HomeActivity home(int position) throws InterruptedException {
        // Builds a new activity on each call, so callers reassign home and fetch the tabs again
        // after logging in or changing the database. The tab click selects the position before its
        // fragment is looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabs)).getChildAt(position).performClick();
        NameListFragment fragment = tab(home, position);
        // Waits only for the animator to reach child 1; callers that need particular rows add
        // await(shows(..)) themselves.
        await(() -> fragment.viewAnimator != null && fragment.viewAnimator.getDisplayedChild() == 1);
        return home;
    }

    private static AlertDialog latestDialog() {
        // Idling first runs posted work, so a dialog that the last click asked for is already
        // shown when ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of the row menu of the named row. */
    private static void rowMenu(NameListFragment fragment, String title, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment.listView;
        // ListView children cover only the visible rows, so the row view is found by list position
        // minus the first visible position. A title not in the list gives -1, and the lookup then
        // fails.
        int position = titles(fragment).indexOf(title);
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.image_navigation_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener the fragment set on the popup with the chosen item, instead of
        // tapping the shown menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static void addFromDialog(String title) {
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_name_title)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void renameFromDialog(String title) {
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_name_title_edit_name)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> api(String path) throws Exception {
        // Posts an empty body to path and reads the answer as a map. The assertion fails with the
        // whole answer printed unless its code is "S000000"; only the inner body map is returned.
        Map<String, Object> answer = DriveApi.send(context, path, DriveApi.emptyBody(), Map.class).body;
        assertEquals(answer.toString(), "S000000", answer.get("code"));
        return (Map<String, Object>) answer.get("body");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> items(Object draftId) throws Exception {
        // Lists the items (pages) of one draft comic. draftId is only concatenated into the path,
        // so a Long or a JSON number both work.
        return (List<Map<String, Object>>) api("/drive/v1/draftcomics/" + draftId + "/items/").get("items");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> artworks() throws Exception {
        // The server's artworks list; the delete test counts it to see that one of two cloud names
        // is gone.
        return (List<Map<String, Object>>) api("/drive/v1/artworks/").get("items");
    }

    /**
     * Creates a cloud name through DraftComicManager rather than the UI, so a test can start from
     * an existing name. The one-element array lets the callback hand the id back. onFailure does
     * nothing, so a failure leaves id[0] null and the await never sees it set.
     */
    private long createCloudName(String title) throws Exception {
        final Long[] id = new Long[1];
        DraftComicManager.create(context, false, title, 1L, null, null, null, null, true, new DraftComicManager.CreateListener() {
            public void onCreated(Long draftId) {
                id[0] = draftId;
            }

            public void onFailure(String message) {
            }
        });
        await(() -> id[0] != null);
        return id[0];
    }

    private static Bitmap solid(int color) {
        // A 100 by 141 bitmap in one color, so any pixel read back, such as (5, 5), tells which
        // bitmap it came from.
        Bitmap bitmap = Bitmap.createBitmap(100, 141, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private Bitmap download(Object url) throws Exception {
        // A synchronous GET; try-with-resources closes the response once the stream has been
        // decoded.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.toString()).build()).execute()) {
            return BitmapFactory.decodeStream(response.body().byteStream());
        }
    }

    @Test
    public void createAddsALocalNameFromTheToolbarAndACloudNameWithItsFirstPage() throws Exception {
        HomeActivity home = home(0);
        NameListFragment local = tab(home, 0);
        // A first run lists only the sample name.
        assertEquals(Arrays.asList("Sample"), titles(local));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_content_add, 0);
        addFromDialog("Mine");
        await(shows(local, "Mine", "Sample"));
        // An empty title is not taken: the name gets the no-title text.
        toolbar.getMenu().performIdentifierAction(R.id.action_content_add, 0);
        addFromDialog("  ");
        // New names come first: Untitled, then Mine, then Sample.
        await(shows(local, "Untitled", "Mine", "Sample"));

        TestServer.login(context, server);
        home = home(1);
        NameListFragment cloud = tab(home, 1);
        // A logged-in user with no cloud names sees the empty view, whose button opens the same
        // add dialog as the toolbar.
        assertEquals(View.VISIBLE, cloud.noItemsView.getVisibility());
        cloud.getView().findViewById(R.id.button_no_items).performClick();
        addFromDialog("Ours");
        await(shows(cloud, "Ours"));
        // The new cloud name already holds one page on the server.
        assertEquals(1, items(cloud.adapter.getItem(0).getId()).size());
    }

    @Test
    public void renameChangesTheTitleLocallyAndInTheCloud() throws Exception {
        HomeActivity home = home(0);
        NameListFragment local = tab(home, 0);
        rowMenu(local, "Sample", R.id.popup_name_title_edit);
        renameFromDialog("Renamed");
        // The local rename updates the row in place; the cloud rename below is checked again
        // against the server's copy of the draft.
        await(shows(local, "Renamed"));

        TestServer.login(context, server);
        long id = createCloudName("Ours");
        home = home(1);
        NameListFragment cloud = tab(home, 1);
        rowMenu(cloud, "Ours", R.id.popup_name_title_edit);
        renameFromDialog("Theirs");
        await(shows(cloud, "Theirs"));
        assertEquals("Theirs", api("/drive/v1/draftcomics/" + id + "/").get("title"));
    }

    @Test
    public void deleteAfterConfirmRemovesTheLocalNameWithItsFilesAndTheCloudName() throws Exception {
        HomeActivity home = home(0);
        NameListFragment local = tab(home, 0);
        Realm realm = RealmHelper.openRealm(context);
        // The sample's fourth page (index 3) is pointed at a drawn file, so the test can check
        // that deleting the name also deletes the files its pages use.
        long nameId = RealmHelper.findAllNames(realm, true).first().getId();
        Page page = RealmHelper.findPagesByNameId(realm, nameId, true).get(3);
        AppUtils.saveBitmapToFile(context, "drawn.png", solid(Color.RED));
        RealmHelper.updatePageUrl(realm, nameId, page.getId(), "drawn.png");
        realm.close();
        rowMenu(local, "Sample", R.id.popup_name_delete);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(shows(local));
        assertEquals(View.VISIBLE, local.noItemsView.getVisibility());
        // loadBitmap gives null once the file is gone.
        assertNull(AppUtils.loadBitmap(context, "drawn.png", false));
        realm = RealmHelper.openRealm(context);
        assertEquals(0, RealmHelper.findPagesByNameId(realm, nameId, false).size());
        realm.close();

        TestServer.login(context, server);
        createCloudName("Ours");
        createCloudName("Kept");
        home = home(1);
        NameListFragment cloud = tab(home, 1);
        rowMenu(cloud, "Ours", R.id.popup_name_delete);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(shows(cloud, "Kept"));
        // Of the two cloud names, only Kept remains on the server.
        assertEquals(1, artworks().size());
    }

    @Test
    public void publishOpensThePublishedPageOnceEveryPageIsSaved() throws Exception {
        TestServer.login(context, server);
        long id = createCloudName("Ours");
        // Refused after the list has left its screen: the answer only takes the overlay away.
        HomeActivity left = home(1);
        NameListFragment gone = tab(left, 1);
        // Starts a publish with the positive button, then removes the fragment at once. The test
        // requires only that the answer hides the overlay without failing on the removed fragment.
        new PublishClickListener(gone, id).onClick(null, DialogInterface.BUTTON_POSITIVE);
        left.getFragmentManager().beginTransaction().remove(gone).commitNow();
        await(() -> gone.loadingOverlay.getVisibility() == View.GONE);

        HomeActivity home = home(1);
        NameListFragment cloud = tab(home, 1);
        // A page never saved: the server refuses, and its message is shown.
        rowMenu(cloud, "Ours", R.id.popup_name_publish);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Awaited because the refusal comes back from the server; the toast shows the server's
        // message text.
        await(() -> "A page has no applied version.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, cloud.loadingOverlay.getVisibility());

        // Saves a red bitmap as the first page's applied version through DraftSaveTask, using a
        // FileEntry that names the comic and its first item. saved gets an entry when the task
        // reports back.
        FileEntry entry = new FileEntry();
        entry.comicId = id;
        entry.itemId = ((Number) items(id).get(0).get("id")).longValue();
        List<Object> saved = new ArrayList<>();
        new DraftSaveTask(saved::add).execute(context, solid(Color.RED), entry, new ArrayList<>());
        await(() -> !saved.isEmpty());

        rowMenu(cloud, "Ours", R.id.popup_name_publish);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once every page is saved, publishing opens an ACTION_VIEW intent on the server's
        // /published/<id> address, and the overlay is hidden again.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(server.baseUrl() + "/published/" + id, started.getDataString());
        assertEquals(View.GONE, cloud.loadingOverlay.getVisibility());
    }

    @Test
    public void migrateMovesALocalNameWithItsDrawnPagesToTheCloudAndDeletesItWhenAsked() throws Exception {
        HomeActivity home = home(0);
        NameListFragment local = tab(home, 0);
        // A guest is invited to log in first.
        rowMenu(local, "Sample", R.id.popup_name_migrate);
        // The migrate dialog shows the invitation message for a guest.
        assertEquals(context.getString(R.string.dialog_message_migrate_invitation), shadowOf(latestDialog()).getMessage().toString());

        TestServer.login(context, server);
        Realm realm = RealmHelper.openRealm(context);
        RealmHelper.createName(realm, "Mine");
        long nameId = RealmHelper.findAllNames(realm, true).first().getId();
        // Mine gets a second page, so two drawn pages, red then green, go to the cloud.
        RealmHelper.createPage(realm, nameId);
        List<Page> pages = RealmHelper.findPagesByNameId(realm, nameId, true);
        AppUtils.saveBitmapToFile(context, "p1.png", solid(Color.RED));
        AppUtils.saveBitmapToFile(context, "p2.png", solid(Color.GREEN));
        RealmHelper.updatePageUrl(realm, nameId, pages.get(0).getId(), "p1.png");
        RealmHelper.updatePageUrl(realm, nameId, pages.get(1).getId(), "p2.png");
        realm.close();
        // A new home, so that the local list reads the new name from Realm.
        home = home(0);
        local = tab(home, 0);
        await(shows(local, "Mine", "Sample"));

        rowMenu(local, "Mine", R.id.popup_name_migrate);
        AlertDialog dialog = latestDialog();
        // The migrate dialog switches its animator to child 1 when it is ready; the checkbox and
        // the positive button are used only after that.
        await(() -> ((android.widget.ViewAnimator) dialog.findViewById(R.id.viewanimator)).getDisplayedChild() == 1);
        ((CheckBox) dialog.findViewById(R.id.checkbox_delete_local_name)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric only records the started service. It runs later, when built by hand below,
        // so the move stays in progress for the next step.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NameMigrateService.class.getName(), intent.getComponent().getClassName());
        // A second move waits for this one.
        rowMenu(local, "Sample", R.id.popup_name_migrate);
        assertEquals(context.getString(R.string.dialog_message_migrate_ongoing), shadowOf(latestDialog()).getMessage().toString());

        // Runs the recorded intent in the service with start id 1.
        Robolectric.buildService(NameMigrateService.class, intent).create().startCommand(0, 1);
        ContainerFragment container = (ContainerFragment) home.getFragmentManager().findFragmentById(R.id.container);
        // Progress reaching 100 on the container fragment marks the end of the move.
        await(() -> container.progressBar.getProgress() == 100);
        assertEquals(context.getString(R.string.message_migrate_finish), container.statusText.getText().toString());
        assertEquals(View.VISIBLE, container.migrateLayout.getVisibility());
        NameListFragment cloud = tab(home, 1);
        // The local name is gone because the delete box was checked, and the cloud tab now lists
        // it.
        await(shows(local, "Sample"));
        await(shows(cloud, "Mine"));

        List<Map<String, Object>> items = items(cloud.adapter.getItem(0).getId());
        assertEquals(2, items.size());
        int[] colors = {Color.RED, Color.GREEN};
        for (int i = 0; i < 2; i++) {
            Map<?, ?> thumbnail = (Map<?, ?>) items.get(i).get("thumbnail");
            // Each cloud page's thumbnail, once downloaded, keeps its page's color at (5, 5): red
            // for page 1, green for page 2.
            assertEquals(colors[i], download(thumbnail.get("url")).getPixel(5, 5));
        }
        realm = RealmHelper.openRealm(context);
        // The name's row is deleted from Realm, not merely hidden from the list.
        assertNull(RealmHelper.findName(realm, nameId));
        realm.close();
        // The service posts its result as notification id 1.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(notification);
        assertEquals(context.getString(R.string.notification_message_migrate_name_success),
                notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
