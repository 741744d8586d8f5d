package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import com.brivoro.android.name.ui.activity.SplashActivity;

import drive.server.DriveServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would: the server stand-in, then SplashActivity and each activity it
 * leads to, with a PNG of every screen in target/screens. Steps (comma separated, -Dsteps=...):
 * click:NAME (a view id name, a shown text, a toolbar menu item id name, or "navigation" for the
 * toolbar's drawer icon), type:ID=TEXT, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requests = new ArrayDeque<>();
    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        DriveServer server = TestServer.start(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        try {
            push(Robolectric.buildActivity(SplashActivity.class), -1);
            for (String step : System.getProperty("steps", "").split(",")) {
                if (step.isEmpty()) continue;
                System.out.println("step " + step);
                Activity a = stack.peek().get();
                if (step.equals("back")) {
                    a.onBackPressed();
                } else if (step.startsWith("type:")) {
                    String[] kv = step.substring(5).split("=", 2);
                    View v = find(kv[0]);
                    v.requestFocus();
                    ((TextView) v).setText(kv[1]);
                } else if (!click(find(step.substring(6)))
                        && !menu(a.getWindow().getDecorView(), a.getResources().getIdentifier(step.substring(6), "id", a.getPackageName()))) {
                    throw new IllegalArgumentException("Nothing shown to click: " + step);
                }
                follow();
            }
        } finally {
            server.stop();
        }
    }

    private void push(ActivityController<? extends Activity> controller, int request) throws Exception {
        stack.push(controller);
        requests.push(request);
        controller.setup();
        follow();
    }

    /** Lets the app settle, shoots the screen, then follows an activity started or finished. */
    private void follow() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Activity a = stack.peek().get();
        shoot(a);
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (a.isFinishing()) {
            stack.pop();
            int request = requests.pop();
            if (request >= 0 && !stack.isEmpty()) {
                shadowOf(stack.peek().get()).callOnActivityResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
        }
        if (next != null && next.intent.getComponent() != null) {
            Class<?> type = Class.forName(next.intent.getComponent().getClassName());
            push(Robolectric.buildActivity(type.asSubclass(Activity.class), next.intent), next.requestCode);
        } else if (a.isFinishing() && !stack.isEmpty()) {
            follow();
        }
    }

    private void shoot(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File file = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }

    /** The shown view with this id name or text, in the open dialog if there is one. */
    private View find(String name) {
        Activity a = stack.peek().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : a.getWindow().getDecorView();
        return find(root, name, a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    private static View find(View v, String name, int id) {
        if (!v.isShown()) return null;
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
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            if (v.isClickable()) return v.performClick();
        }
        return false;
    }

    private static boolean menu(View v, int id) {
        if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
            return ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (menu(((ViewGroup) v).getChildAt(i), id)) return true;
        }
        return false;
    }
}
