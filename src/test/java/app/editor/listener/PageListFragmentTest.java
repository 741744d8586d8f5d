/*
 * Opens PageListActivity with the extras the name list passes, then checks its page grid and page
 * actions. Local names are kept in Realm; cloud names are kept on a DriveServer that is started
 * only when a test needs one. Each test builds a name with a helper, calls open(..), and then
 * works the screen through cellMenu, toolbarAction and latestDialog. items holds the pages in page
 * order, while pageAdapter holds the grid layout with null for blank cells, so the tests compare
 * the two.
 */
package app.editor.listener;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.android.name.ui.activity.PageListActivity;
import com.brivoro.drive.api.json.resources.DraftcomicItem;

import app.TestServer;
import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftItemSync;
import app.db.migrate.RealmHelper;
import app.util.AppUtils;

import drive.server.DriveServer;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The page list as the name list opens it, local and cloud.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageListFragmentTest {

    private Context context;
    /**
     * Null until cloudName starts a server, which is why tearDown checks it before stopping.
     */
    private DriveServer server;
    private Activity activity;
    /**
     * Set by open(..) for the latest page list. Tests read started activities from activity and
     * recreate the screen through controller.
     */
    private ActivityController<PageListActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deleting the Realm file makes each test start with no names, and the static firstLaunch
        // flag is set back to true along with it.
        new File(context.getFilesDir(), "manga_name_001.realm").delete();
        RealmHelper.firstLaunch = true;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }


    /** A local name with the given number of pages, through RealmHelper as the name list makes it. */
    private long localName(int pages) throws InterruptedException {
        Realm realm = RealmHelper.openRealm(context);
        RealmHelper.createName(realm, "local");
        // first() gives the name just created, as it does in the other tests.
        long id = RealmHelper.findAllNames(realm, true).first().getId();
        // createName already makes the first page, so the loop adds pages - 1 more; localName(3)
        // gives three pages.
        for (int i = 1; i < pages; i++) {
            RealmHelper.createPage(realm, id);
        }
        realm.close();
        Thread.sleep(2);
        return id;
    }

    /** A cloud name with the given number of pages, made on the server stand-in. */
    private long cloudName(int pages) throws Exception {
        // Starts a server and logs in for this test; tearDown stops it.
        server = TestServer.start(context);
        TestServer.login(context, server);
        final Long[] id = new Long[1];
        DraftComicManager.create(context, false, "cloud", 1L, null, null, null, null, true, new DraftComicManager.CreateListener() {
            public void onCreated(Long draftId) {
                id[0] = draftId;
            }

            public void onFailure(String message) {
                // Fails the test at once, rather than leaving id[0] unset and the await below
                // waiting.
                fail(message);
            }
        });
        await(() -> id[0] != null);
        // Adds the pages one at a time, awaiting each before the next; a server error fails the
        // test.
        for (int i = 1; i < pages; i++) {
            final boolean[] added = new boolean[1];
            DraftItemSync.addItem(context, false, id[0], 1L, new DraftItemSync.ItemAddListener() {
                public void onError(int code) {
                    fail();
                }

                public void onSuccess() {
                    added[0] = true;
                }
            });
            await(() -> added[0]);
        }
        return id[0];
    }

    /** Opens the page list with the extras NameListFragment puts and waits for the grid. */
    private PageListFragment open(boolean local, long nameId) throws InterruptedException {
        Intent intent = new Intent(context, PageListActivity.class)
                .putExtra("local_mode", local).putExtra("name_id", nameId).putExtra("team_id", 1L)
                .putExtra("title", "Title").putExtra("subtitle", "team");
        controller = Robolectric.buildActivity(PageListActivity.class, intent).setup();
        activity = controller.get();
        PageListFragment fragment = (PageListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Waits until the fragment reports its content as shown, which may need a server round
        // trip for cloud names.
        await(fragment::isContentShown);
        return fragment;
    }

    /** Page ids in grid order, null for a blank cell. */
    private static List<Long> grid(PageListFragment fragment) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < fragment.pageAdapter.getCount(); i++) {
            DraftcomicItem item = fragment.pageAdapter.getItem(i);
            // A null item marks a blank cell, such as the empty slot beside a lone first page.
            ids.add(item == null ? null : item.getId());
        }
        return ids;
    }

    /** Page ids in page order. */
    private static List<Long> pages(PageListFragment fragment) {
        List<Long> ids = new ArrayList<>();
        for (DraftcomicItem item : fragment.items) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static List<Long> list(Long... ids) {
        List<Long> list = new ArrayList<>();
        for (Long id : ids) {
            list.add(id);
        }
        return list;
    }

    /** Picks an entry of the menu of the page's grid cell. */
    private void cellMenu(PageListFragment fragment, long pageId, int itemId) {
        ShadowLooper.idleMainLooper();
        GridView gridView = fragment.gridView;
        // Only visible cells are children, so each child index is mapped to an adapter position by
        // adding the first visible position. A page with no visible cell fails the test.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            DraftcomicItem item = fragment.pageAdapter.getItem(gridView.getFirstVisiblePosition() + i);
            if (item != null && item.getId() == pageId) {
                gridView.getChildAt(i).findViewById(R.id.image_navigation_more_page).performClick();
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
                return;
            }
        }
        fail("no cell for page " + pageId);
    }

    private void toolbarAction(PageListFragment fragment, int itemId) {
        android.widget.Toolbar toolbar = fragment.rootView.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        // Idled so that dialogs and posted updates started by the action are ready when this
        // returns.
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void localAndCloudNamesShowTheirPagesRightToLeftWithTheFirstAlone() throws Exception {
        long local = localName(3);
        PageListFragment fragment = open(true, local);
        List<Long> p = pages(fragment);
        assertEquals(3, p.size());
        // Right to left, spread with the first page alone: [2, 1], [-, 3].
        assertEquals(list(p.get(1), p.get(0), null, p.get(2)), grid(fragment));
        // Local names get a grid footer and a visible export button; cloud names have neither, as
        // checked below.
        assertEquals(2, fragment.gridView.getNumColumns());
        assertEquals(1, fragment.gridView.getFooterViewCount());
        assertEquals(View.VISIBLE, fragment.rootView.findViewById(R.id.button_export).getVisibility());
        // The blank cell opens nothing.
        fragment.gridView.performItemClick(null, 2, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        long cloud = cloudName(3);
        fragment = open(false, cloud);
        p = pages(fragment);
        assertEquals(3, p.size());
        assertEquals(list(p.get(1), p.get(0), null, p.get(2)), grid(fragment));
        assertEquals(0, fragment.gridView.getFooterViewCount());
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.button_export).getVisibility());
        // Recreated when the items have come and the detail has not yet, the list waits for it.
        fragment.detailResponse = null;
        controller.recreate();
        // pages(fragment) reads the same fragment object after recreate, so its items are compared
        // with the list taken before.
        assertEquals(p, pages(fragment));
    }

    @Test
    public void toolbarAddAppendsAPageLocallyAndInTheCloud() throws Exception {
        PageListFragment fragment = open(true, localName(1));
        toolbarAction(fragment, R.id.action_content_add);
        // The local add is done by the time toolbarAction returns: the new page is second, with
        // ordering 2.
        assertEquals(2, fragment.items.size());
        assertEquals(2L, (long) fragment.items.get(1).getOrdering());

        PageListFragment cloud = open(false, cloudName(1));
        toolbarAction(cloud, R.id.action_content_add);
        // The cloud add goes through the server, so it is awaited.
        await(() -> cloud.isContentShown() && cloud.items.size() == 2);
    }

    @Test
    public void copyDuplicatesALocalPageWithItsTextsAndACloudPageAfterPolling() throws Exception {
        long nameId = localName(1);
        Realm realm = RealmHelper.openRealm(context);
        long pageId = RealmHelper.findPagesByNameId(realm, nameId, true).first().getId();
        // The source page is red, with one blue 20x20 text layer at (10, 20).
        AppUtils.saveBitmapToFile(context, "p1.png", solid(100, 141, Color.RED));
        RealmHelper.updatePageUrl(realm, nameId, pageId, "p1.png");
        addText(realm, nameId, pageId, "t1", 10, 20);
        realm.close();

        PageListFragment fragment = open(true, nameId);
        cellMenu(fragment, pageId, R.id.popup_page_copy);
        await(fragment::isContentShown);
        // Awaited because the copy finishes after the menu click returns; the toast confirms it.
        assertEquals(context.getString(R.string.message_page_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(2, fragment.items.size());
        long copyId = fragment.items.get(1).getId();
        realm = RealmHelper.openRealm(context);
        Page copy = RealmHelper.findPage(realm, copyId);
        // The copy has its own row, and its file still reads red at (5, 5).
        assertEquals(Color.RED, AppUtils.loadBitmap(context, copy.getUrl(), false).getPixel(5, 5));
        TextInfo text = RealmHelper.findTextInfos(realm, nameId, copyId).first();
        // The text layer is copied with x = 10, and its bitmap file exists for the copy.
        assertEquals(10, text.getX());
        assertNotNull(AppUtils.loadBitmap(context, TextInfo.getFileName(text), false));
        // The copy's export image has the text drawn in at its position (+50).
        Bitmap exported = AppUtils.loadBitmap(context, copy.getUrl().replace(".png", "_EXP.png"), false);
        // The text at x 10, y 20, shifted by 50, covers 60 to 80 across and 70 to 90 down, so (65,
        // 75) is blue.
        assertEquals(Color.BLUE, exported.getPixel(65, 75));
        realm.close();

        PageListFragment cloud = open(false, cloudName(1));
        long source = cloud.items.get(0).getId();
        cellMenu(cloud, source, R.id.popup_page_copy);
        // The server answers R, the first poll R again, then S. The polls wait on the clock, so
        // no step of the main looper takes long.
        long[] step = {System.nanoTime(), 0};
        await(() -> {
            // step[1] keeps the longest gap between two polls of the await, in nanoseconds;
            // step[0] holds the time of the last poll.
            step[1] = Math.max(step[1], System.nanoTime() - step[0]);
            step[0] = System.nanoTime();
            return cloud.isContentShown() && cloud.items != null && cloud.items.size() == 2;
        });
        // Two seconds in nanoseconds: no gap between polls may reach it.
        assertTrue(step[1] < 2_000_000_000L);
        assertEquals(context.getString(R.string.message_page_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesThePageAndRenumbers() throws Exception {
        PageListFragment fragment = open(true, localName(3));
        List<Long> p = pages(fragment);
        // The page menu's delete entry uses popup_name_delete, the same id as the name menu.
        cellMenu(fragment, p.get(0), R.id.popup_name_delete);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(fragment::isContentShown);
        assertEquals(list(p.get(1), p.get(2)), pages(fragment));
        // The remaining pages are renumbered from 1.
        assertEquals(1L, (long) fragment.items.get(0).getOrdering());

        PageListFragment cloud = open(false, cloudName(2));
        List<Long> c = pages(cloud);
        cellMenu(cloud, c.get(1), R.id.popup_name_delete);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cloud delete goes through the server, so the test waits for a single item.
        await(() -> cloud.isContentShown() && cloud.items != null && cloud.items.size() == 1);
        assertEquals(list(c.get(0)), pages(cloud));
    }

    @Test
    public void reorderMovesADraggedPageWhereItIsDropped() throws Exception {
        PageListFragment fragment = open(true, localName(3));
        List<Long> p = pages(fragment);
        toolbarAction(fragment, R.id.action_order);
        AlertDialog dialog = latestDialog();
        ListView list = dialog.findViewById(R.id.drag_sort_listview);
        // Drag the first row by its handle and release it over the third row.
        View handle = list.getChildAt(0).findViewById(R.id.layout_touch_range);
        float x = handle.getWidth() / 2f;
        float from = list.getChildAt(0).getTop() + handle.getHeight() / 2f;
        float to = list.getChildAt(2).getTop() + list.getChildAt(2).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, to, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(fragment::isContentShown);
        // Page 1 lands after page 3, giving the order 2, 3, 1.
        assertEquals(list(p.get(1), p.get(2), p.get(0)), pages(fragment));
    }

    @Test
    public void settingsChangeTheDirectionAndTheGridFollows() throws Exception {
        PageListFragment fragment = open(true, localName(3));
        List<Long> p = pages(fragment);
        toolbarAction(fragment, R.id.action_page_settings);
        AlertDialog dialog = latestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_page_direction)).setSelection(1);
        ((CheckBox) dialog.findViewById(R.id.checkbox_rendition_spread)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(fragment::isContentShown);
        // Left to right with the first page on the right: [-, 1], [2, 3].
        assertEquals(list(null, p.get(0), p.get(1), p.get(2)), grid(fragment));

        PageListFragment cloud = open(false, cloudName(3));
        List<Long> c = pages(cloud);
        toolbarAction(cloud, R.id.action_page_settings);
        dialog = latestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_page_direction)).setSelection(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the grid to drop to one column, which shows that the new setting was applied.
        await(() -> cloud.isContentShown() && cloud.gridView.getNumColumns() == 1);
        // Top to bottom: one column in page order.
        assertEquals(c, grid(cloud));
    }

    @Test
    public void exportWritesChosenPagesWithTheirTextsAndShareSendsThem() throws Exception {
        // Export writes to the public Pictures folder, so the write permission is granted and
        // external storage is reported as mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long nameId = localName(2);
        Realm realm = RealmHelper.openRealm(context);
        List<Page> rows = RealmHelper.findPagesByNameId(realm, nameId, true);
        AppUtils.saveBitmapToFile(context, "p1.png", solid(100, 141, Color.RED));
        AppUtils.saveBitmapToFile(context, "p2.png", solid(100, 141, Color.GREEN));
        RealmHelper.updatePageUrl(realm, nameId, rows.get(0).getId(), "p1.png");
        RealmHelper.updatePageUrl(realm, nameId, rows.get(1).getId(), "p2.png");
        addText(realm, nameId, rows.get(0).getId(), "t1", 10, 20);
        realm.close();

        PageListFragment fragment = open(true, nameId);
        fragment.rootView.findViewById(R.id.button_export).performClick();
        AlertDialog dialog = latestDialog();
        // Nothing chosen: refused with its message.
        dialog.findViewById(R.id.button_save).performClick();
        assertEquals(context.getString(R.string.message_no_selected_items), ShadowToast.getTextOfLatestToast());

        GridView pagesGrid = dialog.findViewById(R.id.gridview);
        // Clicking cell 0 chooses the first page only.
        pagesGrid.performItemClick(null, 0, 0);
        dialog.findViewById(R.id.button_save).performClick();
        await(() -> context.getString(R.string.message_export_success).equals(ShadowToast.getTextOfLatestToast()));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MangaName");
        // Exactly one file was written, named after the page's file: p1.png.
        assertEquals(1, dir.list().length);
        Bitmap png = BitmapFactory.decodeFile(new File(dir, "p1.png").getPath());
        assertEquals(Color.RED, png.getPixel(5, 5));
        // The text, shifted by 50 again, makes (65, 75) blue in the exported PNG.
        assertEquals(Color.BLUE, png.getPixel(65, 75));
        // Sharing is enabled once an export has succeeded.
        assertTrue(dialog.findViewById(R.id.button_share).isEnabled());

        CheckBox checkAll = (CheckBox) ((android.widget.Toolbar) dialog.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_check_all).getActionView();
        // Checking all selects both pages for sharing.
        checkAll.setChecked(true);
        // No activity has started yet; the share click below is what starts one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.findViewById(R.id.button_share).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does. The send
        // intent holds both pages, and the second decodes green.
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(uris.get(1).getPath()).getPixel(5, 5));
    }

    @Test
    public void aCellOpensPaintWithItsPageAndTheListReloadsOnReturn() throws Exception {
        long nameId = localName(2);
        PageListFragment fragment = open(true, nameId);
        long second = fragment.items.get(1).getId();
        // The grid puts pages in spreads and blank cells, so the page's cell position is looked up
        // rather than assumed.
        int position = grid(fragment).indexOf(second);
        fragment.gridView.performItemClick(null, position, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brivoro.android.name.ui.activity.PaintActivity", intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("local_mode", false));
        assertEquals(second, intent.getLongExtra("page_id", 0));
        assertEquals(nameId, intent.getLongExtra("name_id", 0));
        // The subtitle shows page number over page count: the second of two pages gives 2 / 2.
        assertEquals("2 / 2", intent.getStringExtra("subtitle"));

        // A page added while painting shows once the list is back; no ad stands in the way.
        Realm realm = RealmHelper.openRealm(context);
        RealmHelper.createPage(realm, nameId);
        realm.close();
        // Delivers RESULT_OK for the paint intent; the list then reloads from Realm and counts
        // three pages.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        await(() -> fragment.isContentShown() && fragment.items != null);
        assertEquals(3, fragment.items.size());
        // No interstitial ad was created on the way back.
        assertNull(fragment.interstitialAd);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A 20x20 blue text layer at (x, y), stored as the paint screen stores one. */
    private void addText(Realm realm, long nameId, long pageId, String id, long x, long y) {
        // Saves the text's bitmap as text_<id>.png, then writes its row in one transaction.
        AppUtils.saveBitmapToFile(context, "text_" + id + ".png", solid(20, 20, Color.BLUE));
        realm.beginTransaction();
        TextInfo text = realm.createObject(TextInfo.class);
        text.setId(id);
        text.setNameId(nameId);
        text.setPageId(pageId);
        text.setText("hi");
        text.setX(x);
        text.setY(y);
        realm.commitTransaction();
    }
}
