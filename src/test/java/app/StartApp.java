/*
 * Replays a scripted walk through the app in one Robolectric test, keeping its own stack of
 * activity controllers in step with what the app starts and finishes. start reads each step, acts
 * on the top activity or on the dialog or dropdown over it, and then calls follow. follow runs
 * started services, idles the main looper and saves a screenshot. It then hands a finished
 * activity's result to the one below and pushes any newly started activity, which is set up and
 * followed in turn. find, click, menu and popup locate targets; drag, pinch and touch turn screen
 * pixels into MotionEvents.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.brivoro.android.name.ui.activity.SplashActivity;

import drive.server.DriveServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a user would: the server stand-in, then SplashActivity and each activity it
 * leads to, with a PNG of every screen in target/screens. Steps (comma separated, -Dsteps=...):
 * click:NAME (a view id name, a shown text, a toolbar or row menu item id name, or "navigation" for
 * the toolbar's drawer icon; an item of an open dropdown or menu), type:ID=TEXT, back (a shown
 * dropdown's or dialog's first), allow (grants the last permission request), drag:X1,Y1,X2,Y2...
 * (a finger on the screen in pixels, in a shown dialog if there is one; one point is a tap),
 * pinch:AX,AY,BX,BY,AX2,AY2,BX2,BY2 (two fingers), key:CODE. A service the app starts is run, and
 * external storage is mounted as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Every step acts on the controller at the top. follow pops it when its activity finishes and
     * pushes one for each activity started, always together with starts, so both tops belong to
     * the same activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** What started each activity of the stack, for its result; null for the first. */
    private final Deque<ShadowActivity.IntentForResult> starts = new LinkedList<>();
    private final File dir = new File("target/screens");
    /**
     * Pre-incremented in shoot, so the first file of a run is numbered 01.
     */
    private int shot;
    /**
     * The toast already printed, compared by reference, so a new toast is printed once even when
     * its text repeats the last one.
     */
    private Toast toast;

    @Test
    public void start() throws Exception {
        DriveServer server = TestServer.start(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        // Old screens are removed so the folder holds only this run's files, numbered from 01.
        for (File old : dir.listFiles()) old.delete();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            // SplashActivity has no start record, so when it finishes no result is passed on.
            push(Robolectric.buildActivity(SplashActivity.class), null);
            // Splits only on commas not followed by a minus sign or a digit. For example
            // "drag:10,20,30,40,back" gives "drag:10,20,30,40" and "back", and a negative
            // coordinate such as ",-5" stays in its step.
            for (String step : System.getProperty("steps", "").split(",(?![-\\d])")) {
                // An unset property yields a single empty string, and a trailing comma an empty
                // step; both are skipped.
                if (step.isEmpty()) continue;
                System.out.println("step " + step);
                // Read before the step acts, so the step targets whatever showed at its start.
                Activity a = stack.peek().get();
                Dialog dialog = shownDialog();
                ListPopupWindow list = shownList();
                if (step.equals("back")) {
                    if (list != null) list.dismiss(); // a dropdown first, then a dialog
                    else if (dialog != null) dialog.onBackPressed(); else a.onBackPressed();
                } else if (step.startsWith("type:")) {
                    // The limit of 2 lets the text itself hold '=': "type:title=a=b" puts "a=b" in
                    // the view found for "title".
                    String[] kv = step.substring(5).split("=", 2);
                    // find gives null when nothing shown matches, and the step then stops the run
                    // with an exception.
                    View v = find(kv[0]);
                    v.requestFocus();
                    ((TextView) v).setText(kv[1]);
                } else if (step.equals("allow")) {
                    ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
                    // Granted in the shadow application as well as reported to the callback, so
                    // permission checks made later see every requested permission as granted.
                    shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                } else if (step.startsWith("drag:") || step.startsWith("pinch:")) {
                    // Values follow the first colon. drag uses them in x,y pairs; pinch reads the
                    // first eight.
                    String[] text = step.substring(step.indexOf(':') + 1).split(",");
                    float[] xy = new float[text.length];
                    for (int i = 0; i < xy.length; i++) xy[i] = Float.parseFloat(text[i]);
                    if (step.startsWith("drag:")) drag(xy); else pinch(xy);
                } else if (step.startsWith("key:")) {
                    int code = Integer.parseInt(step.substring(4));
                    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                    // A down and an up event make one full key press.
                    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                } else {
                    // Any other step is taken as click:NAME, and substring(6) drops that
                    // six-character prefix. getIdentifier gives 0 when the name is no id.
                    int id = a.getResources().getIdentifier(step.substring(6), "id", a.getPackageName());
                    // Tried in order, stopping at the first that acts: a shown view or the row or
                    // clickable parent holding it, a toolbar item anywhere in the activity's
                    // window, then an item of the last popup menu.
                    if (!click(find(step.substring(6))) && !menu(a.getWindow().getDecorView(), id) && !popup(id)) {
                        throw new IllegalArgumentException("Nothing shown to click: " + step);
                    }
                }
                // Runs after every step, so each step gets its own screenshot and any activity it
                // starts or finishes is handled.
                follow();
            }
        } finally {
            server.stop();
        }
    }

    private void push(ActivityController<? extends Activity> controller, ShadowActivity.IntentForResult start) throws Exception {
        // The controller and its start record are pushed before setup, so anything the new
        // activity triggers sees it on top and the two deques stay paired.
        stack.push(controller);
        starts.push(start);
        controller.setup();
        follow();
    }

    /** Lets the app settle, shoots the screen, then follows an activity started or finished. */
    private void follow() throws Exception {
        // Twenty rounds of 100 ms looper time plus 100 ms real sleep. Background threads get about
        // two seconds to post back, and the main looper's clock moves on enough to run their posts
        // and delayed messages.
        for (int i = 0; i < 20; i++) {
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                // getNextStartedService takes each recorded intent once. The named Service class
                // is built, created and sent one start command with start id 1, so it runs as on a
                // device.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Activity a = stack.peek().get();
        shoot(a);
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        // Read from the top activity before it may be popped, so an activity that finishes and
        // starts another still has that start pushed.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (a.isFinishing()) {
            stack.pop();
            ShadowActivity.IntentForResult start = starts.pop();
            // The result goes to whoever asked for it, the activity or one of its fragments.
            if (start != null && start.requestCode >= 0 && !stack.isEmpty()) {
                shadowOf(stack.peek().get()).receiveResult(start.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
        // An intent without a component names no class to build here, so it is only printed and
        // not pushed.
        if (next != null && next.intent.getComponent() == null) {
            System.out.println("opened " + next.intent); // another app's screen, e.g. a browser
            next = null;
        }
        // For example, when A starts B and B later finishes, B is popped and its result goes to A.
        // follow then runs again for A, which shoots it and handles A's own finish if there is
        // one.
        if (next != null) {
            Class<?> type = Class.forName(next.intent.getComponent().getClassName());
            push(Robolectric.buildActivity(type.asSubclass(Activity.class), next.intent), next);
        } else if (a.isFinishing() && !stack.isEmpty()) {
            follow();
        }
    }

    private void shoot(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // Before the first layout the decor view has zero width, and a zero-size bitmap cannot be
        // created, so no screenshot is taken.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        // The dialog's window is drawn over the activity at the centred origin, as it would appear
        // on screen.
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            float[] at = origin(d);
            canvas.translate(at[0], at[1]);
            d.draw(canvas);
        }
        ListPopupWindow list = shownList();
        if (list != null) { // where the window manager puts it, beside its anchor in the anchor's window
            View popup = list.getListView().getRootView();
            WindowManager.LayoutParams place = (WindowManager.LayoutParams) popup.getLayoutParams();
            float[] at = origin(list.getAnchorView().getRootView());
            // Clears the dialog's translation so the popup is placed from the canvas origin, not
            // from the dialog's.
            canvas.setMatrix(null);
            canvas.translate(at[0] + place.x, at[1] + place.y);
            popup.draw(canvas);
        }
        // For example, the third shot taken while MainActivity is on top is saved as
        // 03-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }

    /** The dialog shown last, if it still shows. */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one recorded, so isShowing decides whether it still
        // counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The dropdown (a spinner's, or a row's menu) shown last, if it still shows. */
    private static ListPopupWindow shownList() {
        ListPopupWindow list = ShadowListPopupWindow.getLatestListPopupWindow();
        return list != null && list.isShowing() ? list : null;
    }

    /** Where a window's root view stands on the screen's PNG: a dialog's is drawn centred. */
    private float[] origin(View root) {
        View screen = stack.peek().get().getWindow().getDecorView();
        // Example: on a 1080×1920 screen an 800×600 dialog starts at (140, 660). The activity's
        // own decor view starts at (0, 0).
        return root == screen ? new float[2] : new float[] {(screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f};
    }

    /** The shown view with this id name or text, in the open dropdown or else dialog if there is one. */
    private View find(String name) {
        Activity a = stack.peek().get();
        Dialog dialog = shownDialog();
        ListPopupWindow list = shownList();
        // Within an open dropdown only its list view is searched, and within a dialog only its
        // window. The activity behind them is not searched.
        View root = list != null ? list.getListView()
                : dialog != null ? dialog.getWindow().getDecorView() : a.getWindow().getDecorView();
        // When the name is no id, the id is 0 and only a text or the navigation icon can match.
        return find(root, name, a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    private static View find(View v, String name, int id) {
        // isShown is false for a view under a hidden parent as well, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) return null;
        // Since && binds tighter than ||, three cases match: a non-zero id, a TextView showing
        // exactly this text, or for "navigation" an ImageButton directly in a Toolbar. The view is
        // tested before its children, depth first, and the first match wins.
        if (id != 0 && v.getId() == id || v instanceof TextView && name.contentEquals(((TextView) v).getText())
                || name.equals("navigation") && v instanceof ImageButton && v.getParent() instanceof Toolbar) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), name, id);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view, or the list row or clickable parent holding it. */
    private static boolean click(View v) {
        // Walks up through View parents; a null from find returns false at once.
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Inside an AdapterView the row is clicked through performItemClick, so item click
            // listeners run whether or not the row itself is clickable.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            // A check box has no click listener of its own: performClick toggles it and says false.
            if (v.isClickable()) return v.performClick() || v instanceof Checkable;
        }
        return false;
    }

    /** A finger's down at the first point, moves through the others and up at the last. */
    private void drag(float[] xy) {
        // Every event shares this down time; the index offset gives each event a later time than
        // the one before.
        long t = SystemClock.uptimeMillis();
        // Example: drag:10,20,30,40 sends DOWN at (10, 20) at t, MOVE at (30, 40) at t+2, then UP
        // at (30, 40) at t+4. With one point, DOWN and UP fall on the same spot, which is a tap.
        for (int i = 0; i < xy.length; i += 2) {
            touch(t, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(t, xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    /** Two fingers down at A and B, moving in five steps to A2 and B2, then up, B first. */
    private void pinch(float[] xy) {
        long t = SystemClock.uptimeMillis();
        touch(t, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        // Puts pointer index 1 into the action bits, so the down and up below concern the second
        // finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(t, 1, MotionEvent.ACTION_POINTER_DOWN | second, xy[0], xy[1], xy[2], xy[3]);
        float[] at = new float[4];
        for (int step = 1; step <= 5; step++) {
            // Linear steps from the start to the end points, reaching them exactly at step 5. For
            // example, AX going from 100 to 200 passes through 120, 140, 160, 180 and 200.
            for (int i = 0; i < 4; i++) at[i] = xy[i] + (xy[i + 4] - xy[i]) * step / 5;
            touch(t, 1 + step, MotionEvent.ACTION_MOVE, at);
        }
        // B is lifted first with both fingers still listed, then A's UP is sent with one finger.
        touch(t, 7, MotionEvent.ACTION_POINTER_UP | second, at);
        touch(t, 8, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /** A touch with a finger at each point, in screen pixels, to the shown dialog or else the activity. */
    private void touch(long down, long after, int action, float... xy) {
        Activity a = stack.peek().get();
        Dialog dialog = shownDialog();
        // Converts screen pixels into the target window's own coordinates by subtracting its
        // origin. With a dialog at (140, 660), screen point (500, 1000) becomes (360, 340).
        float[] at = origin(dialog != null ? dialog.getWindow().getDecorView() : a.getWindow().getDecorView());
        // One pointer per x,y pair; pointer ids follow the pair order starting at 0.
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < fingers.length; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i] - at[0];
            points[i].y = xy[2 * i + 1] - at[1];
            points[i].pressure = 1;
            points[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(down, down + after, action, fingers.length, fingers, points, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        // Sent to the dialog when one shows, so the activity behind it does not receive the touch.
        if (dialog != null) dialog.dispatchTouchEvent(event); else a.dispatchTouchEvent(event);
    }

    /** Picks the item of the popup menu shown last (a row's menu), which closes it. */
    private static boolean popup(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Only the latest popup menu is tried, and only when it holds an item with this id.
        if (popup == null || popup.getMenu().findItem(id) == null) return false;
        // Dismissed before its listener runs, as picking an item does. The listener's answer
        // becomes the click's outcome.
        popup.dismiss();
        return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    /** Picks a toolbar item: it counts as clicked once performed, whatever its listener says. */
    private static boolean menu(View v, int id) {
        // Searches the view tree depth first; the first Toolbar whose menu holds the id performs
        // it, and the search stops there.
        if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
            ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (menu(((ViewGroup) v).getChildAt(i), id)) return true;
        }
        return false;
    }
}
