/*
 * Drives the paint screen under Robolectric with native graphics, so pen strokes land in a real
 * canvas bitmap whose pixels the assertions read. Each test first creates a page, either a local
 * Realm name through localPage or a cloud name through cloudPage. It then opens the screen with
 * open, which waits until the page or its error shows. Touches go to the fragment's container as
 * MotionEvents, tools are picked through the pen button's dialog, and results are checked as pixel
 * alpha, button states, dialogs and stored files. setUp and tearDown wipe the database file and
 * stop any server, so no test sees another's pages.
 */
package app.editor.listener;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.PaintActivity;
import com.brivoro.drive.api.json.resources.DraftcomicItem;

import app.TestServer;
import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftItemSync;

import app.db.migrate.RealmHelper;
import app.util.AppUtils;

import drive.server.DriveServer;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The paint screen as the page list opens it, local and cloud.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintFragmentTest {

    /**
     * The Robolectric application; it gives the files directory and preferences shared by the
     * helpers and assertions.
     */
    private Context context;
    /**
     * Set only by cloudPage, so it stays null in local tests and tearDown skips it.
     */
    private DriveServer server;
    /**
     * The activity most recently built by open; reopening replaces it, and key presses and back
     * presses in the tests go to this one.
     */
    private Activity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deletes the Realm file before each test, so findAllNames(...).first() in localPage finds
        // the name that test just made.
        new File(context.getFilesDir(), "manga_name_001.realm").delete();
        // A static field keeps its value across tests in the same JVM, so it is put back to true
        // each time.
        RealmHelper.firstLaunch = true;
    }

    @After
    public void tearDown() {
        // Local tests never start a server, so the field can be null here.
        if (server != null) {
            server.stop();
        }
    }


    /** The paint screen started with the extras PageListFragment puts. */
    static PaintActivity paint(Context context, boolean local, long nameId, long pageId, long ordering) {
        Intent intent = new Intent(context, PaintActivity.class);
        intent.putExtra("local_mode", local);
        intent.putExtra("name_id", nameId);
        intent.putExtra("page_id", pageId);
        intent.putExtra("title", "name");
        // With ordering 1 this gives "1 / 1", the count of a one-page name; adding a page later
        // shows "2 / 2".
        intent.putExtra("subtitle", ordering + " / 1");
        intent.putExtra("ordering", ordering);
        // setup() runs the activity through create, start, resume and visible, so the fragment and
        // its views exist on return.
        return Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
    }

    /** The paint screen, once its page is shown or its error is. */
    private PaintFragment open(boolean local, long nameId, long pageId, long ordering) throws InterruptedException {
        activity = paint(context, local, nameId, pageId, ordering);
        // The cast is needed because paint returns a PaintActivity but the field is typed as
        // Activity.
        final PaintFragment fragment = ((PaintActivity) activity).getPaintFragment();
        // && binds tighter than ||: it waits for child 2, the error view, or for child 1 once the
        // canvas has been laid out with a non-zero width; stroke and alphaAt need that size.
        await(() -> fragment.viewAnimator.getDisplayedChild() == 2
                || fragment.viewAnimator.getDisplayedChild() == 1 && fragment.canvasView.getWidth() > 0);
        return fragment;
    }

    /** A local name of one page; returns {name id, page id}. */
    static long[] localPage(Context context) {
        Realm realm = RealmHelper.openRealm(context);
        // Creates the name with its first page, which is why the subtitle uses "/ 1".
        RealmHelper.createName(realm, "local");
        long nameId = RealmHelper.findAllNames(realm, true).first().getId();
        long pageId = RealmHelper.findPagesByNameId(realm, nameId, false).first().getId();
        // The realm is closed before returning because only the primitive ids leave this method.
        realm.close();
        return new long[] {nameId, pageId};
    }

    /** A cloud name of one page on the server stand-in, logged in; returns {name id, page id}. */
    private long[] cloudPage() throws Exception {
        server = TestServer.start(context);
        // Logging in stores the "token" preference that later cloud calls send; one test reads and
        // overwrites it.
        TestServer.login(context, server);
        // A one-element array lets the anonymous listener set the id; the effectively final rule
        // bars assigning a local variable there.
        final Long[] nameId = new Long[1];
        DraftComicManager.create(context, false, "cloud", 1L, null, null, null, null, true, new DraftComicManager.CreateListener() {
            public void onCreated(Long draftId) {
                nameId[0] = draftId;
            }
            public void onFailure(String message) {
                fail(message);
            }
        });
        // Blocks until onCreated has run; a failure goes through fail in onFailure.
        await(() -> nameId[0] != null);
        // An array of List<?> is used because Java cannot create an array of a parameterised
        // List<DraftcomicItem>.
        final List<?>[] items = new List<?>[1];
        DraftItemSync.load(context, false, nameId[0], new DraftItemSync.ItemsLoadListener() {
            public void onError(int code) {
                fail();
            }
            public void onLoaded(com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody info, List<DraftcomicItem> list) {
                items[0] = list;
            }
        });
        await(() -> items[0] != null);
        // The new name's first item is its page; the cast is needed because the array holds
        // List<?>.
        return new long[] {nameId[0], ((DraftcomicItem) items[0].get(0)).getId()};
    }

    /** A one-finger stroke on the canvas container between two points given in canvas fractions. */
    private static void stroke(PaintFragment fragment, float x0, float y0, float x1, float y1) {
        Rect r = fragment.getCanvasRect();
        long t = SystemClock.uptimeMillis();
        // Fractions map into the canvas rectangle in container pixels: with left 0 and width 1000,
        // x0 0.3 gives 300 and x1 0.7 gives 700.
        float ax = r.left + x0 * r.width(), ay = r.top + y0 * r.height();
        float bx = r.left + x1 * r.width(), by = r.top + y1 * r.height();
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        // Ten evenly spaced moves follow; for 300 to 700 they land at 340, 380 and so on up to
        // 700, one millisecond apart.
        for (int i = 1; i <= 10; i++) {
            fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / 10, ay + (by - ay) * i / 10, 0));
        }
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, bx, by, 0));
        // Runs the work posted to the main looper, so the bitmap and the undo buttons reflect the
        // stroke before any assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The highest alpha of the canvas pixels around a canvas fraction (lines are 2 px, antialiased). */
    private static int alphaAt(PaintFragment fragment, float x, float y) {
        Bitmap b = fragment.canvasView.getBitmap();
        int alpha = 0;
        // A 3 by 3 window around the point, keeping the largest alpha; an antialiased 2 px line
        // may not be fully opaque on any single pixel.
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                // The unsigned shift takes the top byte of the ARGB int as 0 to 255; a signed
                // shift would give -1 for an opaque pixel.
                alpha = Math.max(alpha, b.getPixel((int) (x * b.getWidth()) + i, (int) (y * b.getHeight()) + j) >>> 24);
            }
        }
        return alpha;
    }

    /** Opens the tool dialog from the floating bar and clicks the given button in it. */
    private static void pickTool(PaintFragment fragment, int buttonId) {
        fragment.penButton.performClick();
        // The tool dialog is shown through the looper, so it must be idled before getLatestDialog
        // can return it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        // The dialog is closed after the click, so later touches reach the canvas container and
        // not the dialog.
        dialog.cancel();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void penDrawsAlongItsPathAndEraserClearsIt() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // A fresh local page starts fully transparent at its centre.
        assertEquals(0, alphaAt(fragment, 0.5f, 0.5f));

        stroke(fragment, 0.3f, 0.5f, 0.7f, 0.5f);
        assertEquals(255, alphaAt(fragment, 0.4f, 0.5f));
        assertEquals(255, alphaAt(fragment, 0.6f, 0.5f));
        // A point 20 percent of the height above the stroke stays clear, so the pen draws only
        // along its path.
        assertEquals(0, alphaAt(fragment, 0.5f, 0.3f));

        pickTool(fragment, R.id.image_tool_eraser);
        // the eraser preview shows while the finger is down, sized to the eraser width
        Rect r = fragment.getCanvasRect();
        long t = SystemClock.uptimeMillis();
        // The finger goes down 10 px below the canvas top, away from the stroke row, so this press
        // erases nothing that is checked later.
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.top + 10, 0));
        assertEquals(fragment.eraserView, fragment.preground.getChildAt(0));
        // Index 1 of the canvas paints is the one the eraser width is compared with.
        assertEquals((int) fragment.canvasView.paints.get(1).getStrokeWidth(), fragment.eraserView.getLayoutParams().width);
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_UP, r.centerX(), r.top + 10, 0));
        // Lifting the finger removes the preview again.
        assertEquals(0, fragment.preground.getChildCount());
        // The eraser follows the same path as the earlier pen stroke, and both sampled points go
        // back to alpha 0.
        stroke(fragment, 0.3f, 0.5f, 0.7f, 0.5f);
        assertEquals(0, alphaAt(fragment, 0.4f, 0.5f));
        assertEquals(0, alphaAt(fragment, 0.6f, 0.5f));
    }

    @Test
    public void lineSnapsHorizontalAndRectangleDrawsItsSides() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);

        // 1 degree off horizontal: drawn on the start's row; unsnapped it would end 7 px lower
        pickTool(fragment, R.id.image_tool_line);
        // The end is 0.4 of the width to the right and only 0.005 of the height lower.
        stroke(fragment, 0.2f, 0.5f, 0.6f, 0.505f);
        assertEquals(255, alphaAt(fragment, 0.55f, 0.5f));
        // The 3 by 3 window on the unsnapped end row stays clear, so the line was not drawn toward
        // the real end point.
        assertEquals(0, alphaAt(fragment, 0.55f, 0.505f));

        pickTool(fragment, R.id.image_tool_rect);
        // The drag from (0.3, 0.2) to (0.7, 0.3) gives two opposite corners of the rectangle.
        stroke(fragment, 0.3f, 0.2f, 0.7f, 0.3f);
        assertEquals(255, alphaAt(fragment, 0.5f, 0.2f));
        assertEquals(255, alphaAt(fragment, 0.5f, 0.3f));
        assertEquals(255, alphaAt(fragment, 0.3f, 0.25f));
        assertEquals(255, alphaAt(fragment, 0.7f, 0.25f));
        // The midpoints of all four sides are drawn and the centre stays clear, so the rectangle
        // is an outline, not a fill.
        assertEquals(0, alphaAt(fragment, 0.5f, 0.25f));
    }

    @Test
    public void undoAndRedoByButtonsAndVolumeKeys() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // A freshly opened page has no history, so both buttons start disabled.
        assertTrue(!fragment.undoButton.isEnabled() && !fragment.redoButton.isEnabled());
        stroke(fragment, 0.2f, 0.4f, 0.8f, 0.4f);
        stroke(fragment, 0.2f, 0.6f, 0.8f, 0.6f);

        // Undo removes only the later stroke, at row 0.6.
        fragment.undoButton.performClick();
        assertEquals(255, alphaAt(fragment, 0.5f, 0.4f));
        assertEquals(0, alphaAt(fragment, 0.5f, 0.6f));
        fragment.redoButton.performClick();
        assertEquals(255, alphaAt(fragment, 0.5f, 0.6f));
        // After the redo nothing is left to redo, so only undo stays enabled.
        assertTrue(fragment.undoButton.isEnabled() && !fragment.redoButton.isEnabled());

        // Volume down works as undo; two presses remove both strokes.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, alphaAt(fragment, 0.5f, 0.4f));
        assertTrue(!fragment.undoButton.isEnabled() && fragment.redoButton.isEnabled());
        // Volume up works as redo and brings back only the first stroke.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(255, alphaAt(fragment, 0.5f, 0.4f));
        assertEquals(0, alphaAt(fragment, 0.5f, 0.6f));
    }

    @Test
    public void eraserResetClearsThePageAfterItsConfirmation() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        stroke(fragment, 0.2f, 0.5f, 0.8f, 0.5f);

        fragment.penButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog tools = ShadowDialog.getLatestDialog();
        tools.findViewById(R.id.image_tool_eraser).performClick();
        // The reset button is used while the tool dialog is still open, and the confirmation opens
        // as a new dialog on top of it.
        tools.findViewById(R.id.image_eraser_reset).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the page as it was.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(255, alphaAt(fragment, 0.5f, 0.5f));
        tools.findViewById(R.id.image_eraser_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tools.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, alphaAt(fragment, 0.5f, 0.5f));
        // the reset is one record: undo brings the stroke back
        fragment.undoButton.performClick();
        assertEquals(255, alphaAt(fragment, 0.5f, 0.5f));
    }

    private void save(PaintFragment fragment) throws InterruptedException {
        // Triggers the save menu action directly, without opening the menu.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        // The loading overlay is already visible when the action returns, and await then waits for
        // it to hide.
        assertEquals(View.VISIBLE, fragment.loadingOverlay.getVisibility());
        await(() -> fragment.loadingOverlay.getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.message_save_success), ShadowToast.getTextOfLatestToast());
        // After a successful save the third menu item is disabled.
        assertTrue(!fragment.toolbar.getMenu().getItem(2).isEnabled());
    }

    @Test
    public void localSaveWritesThePageAndReopeningShowsTheSamePixels() throws Exception {
        long[] ids = localPage(context);
        Realm realm = RealmHelper.openRealm(context);
        realm.beginTransaction();
        // The ruler type is written in a transaction before the screen opens, so the screen reads
        // "grid1" as it loads.
        RealmHelper.findName(realm, ids[0]).setComicRulerType("grid1");
        realm.commitTransaction();
        realm.close();
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // the ruler template behind the canvas
        ImageView grid = fragment.rootView.findViewById(R.id.view_background_grid);
        Bitmap template = BitmapFactory.decodeResource(context.getResources(), R.drawable.grid1);
        // The template can arrive after open returns, so this waits until the background shows the
        // decoded grid1 pixels.
        await(() -> grid.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) grid.getDrawable()).getBitmap().sameAs(template));
        stroke(fragment, 0.2f, 0.5f, 0.8f, 0.5f);
        // An immutable copy keeps the pixels as drawn, for comparison after the screen is
        // reopened.
        Bitmap drawn = fragment.canvasView.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        save(fragment);

        realm = RealmHelper.openRealm(context);
        // The page url is a path relative to the files directory.
        String url = RealmHelper.findPage(realm, ids[1]).getUrl();
        realm.close();
        assertTrue(new File(context.getFilesDir(), url).exists());
        // Saving writes a second file next to the page, named with _EXP before .png.
        assertTrue(new File(context.getFilesDir(), url.replace(".png", "_EXP.png")).exists());

        // This builds a new activity, so the pixels come from the saved page and not from the old
        // canvas.
        fragment = open(true, ids[0], ids[1], 1);
        assertTrue(drawn.sameAs(fragment.canvasView.getBitmap()));
        // The reopened page has an empty history even though it shows the stroke.
        assertTrue(!fragment.undoButton.isEnabled());
    }

    @Test
    public void cloudSaveCreatesAVersionThatReopeningDownloads() throws Exception {
        long[] ids = cloudPage();
        PaintFragment fragment = open(false, ids[0], ids[1], 1);
        // A new cloud page opens blank.
        assertEquals(0, alphaAt(fragment, 0.5f, 0.5f));
        stroke(fragment, 0.2f, 0.5f, 0.8f, 0.5f);
        save(fragment);
        // After a cloud save the document holds a page id.
        assertNotEquals(null, fragment.paintDocument.pageId);

        fragment = open(false, ids[0], ids[1], 1);
        // The reopened screen shows the stroke at row 0.5 and nothing at 0.3, so the saved version
        // was loaded.
        assertEquals(255, alphaAt(fragment, 0.5f, 0.5f));
        assertEquals(0, alphaAt(fragment, 0.5f, 0.3f));
    }

    @Test
    public void nextOnTheLastLocalPageAddsAPage() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // On the only page the first menu item is disabled.
        assertTrue(!fragment.toolbar.getMenu().getItem(0).isEnabled());
        // Next on the last local page adds a page with ordering 2 and replaces the fragment once
        // the looper is idled.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        ShadowLooper.idleMainLooper();

        Realm realm = RealmHelper.openRealm(context);
        long second = RealmHelper.findPageByOrdering(realm, ids[0], 2).getId();
        realm.close();
        PaintFragment next = ((PaintActivity) activity).getPaintFragment();
        assertNotEquals(fragment, next);
        // The new fragment shows the added page, and its subtitle counts two pages.
        assertEquals(second, (long) next.pageId);
        assertEquals("2 / 2", next.toolbar.getSubtitle());

        // Previous goes back to the page with ordering 1.
        next.toolbar.getMenu().performIdentifierAction(R.id.action_previous, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(ids[1], (long) ((PaintActivity) activity).getPaintFragment().pageId);
    }

    @Test
    public void backWithUnsavedChangesAsksFirst() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // With nothing drawn, back finishes the activity without a dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        fragment = open(true, ids[0], ids[1], 1);
        stroke(fragment, 0.2f, 0.5f, 0.8f, 0.5f);
        activity.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.dialog_message_confirm_save), org.robolectric.Shadows.shadowOf(confirm).getMessage());
        // The negative button keeps the activity open with the stroke unsaved.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cloudPageShowsTheNetworkErrorRetriesAndNextAddsAPage() throws Exception {
        long[] ids = cloudPage();
        // The real token is kept so it can be restored for the retry.
        String token = AppUtils.getStringPreference(context, "token", "");
        // With an unknown token the page load fails, and open stops waiting at the error view,
        // child 2.
        AppUtils.saveStringPreference(context, "token", "unknown");
        PaintFragment fragment = open(false, ids[0], ids[1], 1);
        assertEquals(2, fragment.viewAnimator.getDisplayedChild());

        AppUtils.saveStringPreference(context, "token", token);
        // The retry button reloads with the restored token, and the canvas then shows as child 1.
        fragment.rootView.findViewById(R.id.button_network_error).performClick();
        await(() -> fragment.viewAnimator.getDisplayedChild() == 1 && fragment.canvasView.getWidth() > 0);

        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        // Next on a cloud page shows child 0 at once while the new page is created, and the
        // fragment is replaced only later.
        assertEquals(0, fragment.viewAnimator.getDisplayedChild());
        await(() -> ((PaintActivity) activity).getPaintFragment() != fragment);
        PaintFragment next = ((PaintActivity) activity).getPaintFragment();
        assertEquals("2 / 2", next.toolbar.getSubtitle());
        // The new fragment holds a different page id, so a page was added and not reopened.
        assertNotEquals(ids[1], (long) next.pageId);
        await(() -> next.viewAnimator.getDisplayedChild() == 1);
    }

    /** Two fingers on the canvas container, spreading from gap0 to gap1 screen pixels. */
    private static void pinch(PaintFragment fragment, float gap0, float gap1) {
        Rect r = fragment.getCanvasRect();
        float cx = r.centerX(), cy = r.centerY();
        long t = SystemClock.uptimeMillis();
        // Pointer ids are 0 and 1; the first keeps the default 0.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // Both fingers sit on the canvas centre row, symmetric about its centre.
        at[0].x = cx - gap0 / 2;
        at[1].x = cx + gap0 / 2;
        at[0].y = at[1].y = cy;
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0].x, at[0].y, 0));
        // The pointer index 1 is packed into the action above ACTION_POINTER_INDEX_SHIFT, so this
        // is the second finger going down.
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        for (int i = 1; i <= 5; i++) {
            // For gaps 60 to 120 the five moves reach 72, 84, 96, 108 and 120.
            float gap = gap0 + (gap1 - gap0) * i / 5;
            at[0].x = cx - gap / 2;
            at[1].x = cx + gap / 2;
            fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 1 + i, MotionEvent.ACTION_MOVE, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The second finger lifts first, then the final ACTION_UP ends the gesture for the first.
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 7, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 8, MotionEvent.ACTION_UP, at[0].x, at[0].y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pinchZoomsAndTheBarFollowsTheHandMovesRotatesAndGoesFullscreen() throws Exception {
        // The hand preference is saved before opening, so the screen lays out for the left hand.
        AppUtils.saveStringPreference(context, context.getString(R.string.preference_default_dominant_hand), "left_handed");
        long[] ids = localPage(context);
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        // For the left hand the floating bar's right edge meets the display's right edge, and the
        // fullscreen button goes top left.
        assertEquals(AppUtils.getDisplayMetrics(activity).widthPixels, fragment.floatingBar.getRight());
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) fragment.fullscreenButton.getLayoutParams()).gravity);

        float scale = fragment.getCanvasScale();
        // The finger gap doubles from 60 to 120 px, and the canvas scale doubles with it.
        pinch(fragment, 60, 120);
        assertEquals(2 * scale, fragment.getCanvasScale(), 0.01f);
        // The canvas view holds exactly the scale the fragment reports.
        assertEquals(fragment.getCanvasScale(), fragment.canvasView.canvasScale, 0);
        // A zoom adds nothing to the undo history.
        assertTrue(!fragment.undoButton.isEnabled());

        // the move handle drags the bar
        int left = fragment.floatingBar.getLeft(), top = fragment.floatingBar.getTop();
        int[] at = new int[2];
        fragment.moveButton.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // The finger moves from +5,+5 to -35,+65 of the handle, a shift of -40 and +60.
        fragment.moveButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        fragment.moveButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, at[0] - 35, at[1] + 65, 0));
        fragment.moveButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, at[0] - 35, at[1] + 65, 0));
        ShadowLooper.idleMainLooper();
        // The bar moves by exactly the finger's shift.
        assertEquals(left - 40, fragment.floatingBar.getLeft());
        assertEquals(top + 60, fragment.floatingBar.getTop());
        // a relayout keeps the bar where it was dragged, with its buttons inside it
        fragment.floatingBar.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(left - 40, fragment.floatingBar.getLeft());
        View rotate = fragment.rootView.findViewById(R.id.image_tool_rotate);
        // The rotate button stays inside the bar's bounds after the relayout.
        assertTrue(rotate.getLeft() >= 0 && rotate.getRight() <= fragment.floatingBar.getWidth() && rotate.getBottom() <= fragment.floatingBar.getHeight());

        fragment.rootView.findViewById(R.id.image_tool_rotate).performClick();
        // Rotating turns the bar horizontal and saves false in the orientation preference.
        assertEquals(LinearLayout.HORIZONTAL, fragment.floatingBar.getOrientation());
        assertTrue(!AppUtils.getBooleanPreference(context, "is_toolbar_orientation_vertical", true));

        fragment.fullscreenButton.performClick();
        ShadowLooper.idleMainLooper();
        // Fullscreen sets the fullscreen system UI flag on the decor view and hides the toolbar.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, fragment.toolbar.getVisibility());
    }
}
