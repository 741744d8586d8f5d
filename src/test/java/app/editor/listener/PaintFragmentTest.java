package app.editor.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.PaintActivity;

import app.db.migrate.RealmHelper;

import drive.server.DriveServer;

import io.realm.Realm;

import java.io.File;
import java.util.function.BooleanSupplier;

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

/**
 * The paint screen as the page list opens it (jobs 21-24 and 28-33), local and cloud.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintFragmentTest {

    private Context context;
    private DriveServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        new File(context.getFilesDir(), "manga_name_001.realm").delete();
        RealmHelper.firstLaunch = true;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The paint screen with the extras PageListFragment puts. */
    private PaintFragment open(boolean local, long nameId, long pageId, long ordering) throws InterruptedException {
        Intent intent = new Intent(context, PaintActivity.class);
        intent.putExtra("local_mode", local);
        intent.putExtra("name_id", nameId);
        intent.putExtra("page_id", pageId);
        intent.putExtra("title", "name");
        intent.putExtra("subtitle", ordering + " / 1");
        intent.putExtra("ordering", ordering);
        Activity activity = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        final PaintFragment fragment = ((PaintActivity) activity).getPaintFragment();
        waitUntil(() -> fragment.viewAnimator.getDisplayedChild() == 1 && fragment.canvasView.getWidth() > 0);
        return fragment;
    }

    /** A local name of one page; returns {name id, page id}. */
    private long[] localPage() {
        Realm realm = RealmHelper.openRealm(context);
        RealmHelper.createName(realm, "local");
        long nameId = RealmHelper.findAllNames(realm, true).first().getId();
        long pageId = RealmHelper.findPagesByNameId(realm, nameId, false).first().getId();
        realm.close();
        return new long[] {nameId, pageId};
    }

    /** A one-finger stroke on the canvas container between two points given in canvas fractions. */
    private static void stroke(PaintFragment fragment, float x0, float y0, float x1, float y1) {
        Rect r = fragment.getCanvasRect();
        long t = SystemClock.uptimeMillis();
        float ax = r.left + x0 * r.width(), ay = r.top + y0 * r.height();
        float bx = r.left + x1 * r.width(), by = r.top + y1 * r.height();
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        for (int i = 1; i <= 10; i++) {
            fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / 10, ay + (by - ay) * i / 10, 0));
        }
        fragment.container.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, bx, by, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The canvas pixel's alpha at a canvas fraction. */
    private static int alphaAt(PaintFragment fragment, float x, float y) {
        Bitmap b = fragment.canvasView.getBitmap();
        return b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight())) >>> 24;
    }

    /** Opens the tool dialog from the floating bar and clicks the given button in it. */
    private static void pickTool(PaintFragment fragment, int buttonId) {
        fragment.penButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void penDrawsAlongItsPathAndEraserClearsIt() throws Exception {
        long[] ids = localPage();
        PaintFragment fragment = open(true, ids[0], ids[1], 1);
        assertEquals(0, alphaAt(fragment, 0.5f, 0.5f));

        stroke(fragment, 0.3f, 0.5f, 0.7f, 0.5f);
        assertEquals(255, alphaAt(fragment, 0.4f, 0.5f));
        assertEquals(255, alphaAt(fragment, 0.6f, 0.5f));
        assertEquals(0, alphaAt(fragment, 0.5f, 0.3f));

        pickTool(fragment, R.id.image_tool_eraser);
        stroke(fragment, 0.3f, 0.5f, 0.7f, 0.5f);
        assertEquals(0, alphaAt(fragment, 0.4f, 0.5f));
        assertEquals(0, alphaAt(fragment, 0.6f, 0.5f));
    }
}
