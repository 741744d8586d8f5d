/*
 * Drives the paint screen under Robolectric with native graphics, against a drive server started
 * fresh for each test, by sending made-up touch events to the window's decor view. Every gesture
 * helper works in canvas pixels and converts them to screen points through the fragment's canvas
 * rectangle and scale, so the view tree sees real screen positions. Each helper idles the main
 * looper after its events, so work the fragment posts has run before the next assertion. Text
 * layers, stamps and lasso selections are checked on screen, in the canvas bitmap, and through
 * undo, redo and a save followed by a reopen.
 */
package app.editor.listener;

import static app.TestServer.await;
import static app.editor.listener.PaintFragmentTest.localPage;
import static app.editor.listener.PaintFragmentTest.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.widget.CustomStampLayout;

import app.TestServer;
import app.db.migrate.RealmHelper;
import app.lasso.LassoStampView;
import app.lasso.TextOverlayView;
import app.paint.tooldialog.TextInputDialog;

import drive.server.DriveServer;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Text layers, stamps and the lasso on the paint screen, texts rendered by the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintLayersTest {
    // localPage(..) and paint(..) are PaintFragmentTest's.

    private Context context;
    private DriveServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The realm file is deleted before the server starts, so each test opens a database
        // without pages left by an earlier test.
        new File(context.getFilesDir(), "manga_name_001.realm").delete();
        RealmHelper.firstLaunch = true;
        server = TestServer.start(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }


    /** A local page opened on the paint screen as the page list opens it. */
    private PaintFragment open(long[] ids) throws InterruptedException {
        // ids holds the two values from localPage. The wait ends once the view animator shows its
        // second child and the canvas has a width, because screen() needs a laid-out canvas
        // rectangle.
        final PaintFragment fragment = paint(context, true, ids[0], ids[1], 1).getPaintFragment();
        await(() -> fragment.viewAnimator.getDisplayedChild() == 1 && fragment.canvasView.getWidth() > 0);
        return fragment;
    }

    /** Screen point of a canvas pixel. */
    private static float[] screen(PaintFragment fragment, float x, float y) {
        Rect r = fragment.getCanvasRect();
        // Canvas pixels map linearly. With a canvas rectangle whose left edge is 40 and a scale of
        // 0.5, canvas x 200 lands at screen x 40 + 200 × 0.5 = 140.
        return new float[] {r.left + x * fragment.getCanvasScale(), r.top + y * fragment.getCanvasScale()};
    }

    /** A one-finger drag on the screen between two canvas pixels (a tap when they are equal). */
    private static void drag(PaintFragment fragment, float x0, float y0, float x1, float y1) {
        float[] a = screen(fragment, x0, y0);
        float[] b = screen(fragment, x1, y1);
        dragScreen(fragment, a[0], a[1], b[0], b[1]);
    }

    private static void dragScreen(PaintFragment fragment, float ax, float ay, float bx, float by) {
        View root = fragment.getActivity().getWindow().getDecorView();
        float[] a = {ax, ay};
        float[] b = {bx, by};
        // All events share the down time t. Moves carry event times t + 1 to t + 10, and the up
        // comes at t + 11.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        // Ten evenly spaced moves reach the end point exactly at i = 10; from screen x 100 to 200
        // they go 110, 120 … 200. When start and end are equal, no move is sent, so the gesture is
        // a bare down and up that the views treat as a tap.
        for (int i = 1; i <= 10 && (ax != bx || ay != by); i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, b[0], b[1], 0));
        // Idling runs what the touch handlers posted, such as opening a dialog or updating a
        // layer, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Screen centre of a view inside the scaled canvas. */
    private static float[] centre(PaintFragment fragment, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // getLocationOnScreen already reflects the canvas transform, but getWidth and getHeight
        // are unscaled layout sizes. They are multiplied by the canvas scale to reach the visible
        // centre.
        return new float[] {location[0] + view.getWidth() * fragment.getCanvasScale() / 2, location[1] + view.getHeight() * fragment.getCanvasScale() / 2};
    }

    /** Opens the tool dialog from the floating bar and clicks the given button in it. */
    private static void pickTool(PaintFragment fragment, int buttonId) {
        // The tool dialog is reached through the pen button. After the tool button is clicked the
        // dialog is cancelled, so later touches go to the canvas instead of the dialog.
        fragment.penButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
    }

    /** The text dialog open on the screen. */
    private static TextInputDialog textDialog(PaintFragment fragment) {
        ShadowLooper.idleMainLooper();
        // The text dialog is looked up under the tag unique_dialog. A null result means no text
        // dialog is showing, and enter() waits for exactly that.
        return (TextInputDialog) fragment.getFragmentManager().findFragmentByTag("unique_dialog");
    }

    /** Types the text into the open text dialog and presses OK; waits for the dialog to close. */
    private void enter(PaintFragment fragment, String text) throws InterruptedException {
        TextInputDialog dialog = textDialog(fragment);
        dialog.editText.setText(text);
        // The positive button submits the text. The layer is checked only after the dialog has
        // gone, so await polls until the lookup returns null.
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> textDialog(fragment) == null);
    }

    private static TextOverlayView onlyText(PaintFragment fragment) {
        // Requires exactly one text layer, so each caller also proves that no earlier or duplicate
        // layer was left behind.
        assertEquals(1, fragment.textEditLayer.getChildCount());
        return (TextOverlayView) fragment.textEditLayer.getChildAt(0);
    }

    /** How many of the bitmap's pixels are opaque. */
    private static int opaque(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // The top byte of an ARGB pixel is alpha. The unsigned shift keeps it in 0..255,
                // so only a value of 255, fully opaque, is counted.
                n += b.getPixel(x, y) >>> 24 == 255 ? 1 : 0;
            }
        }
        return n;
    }

    private static Bitmap image(TextOverlayView view) {
        // The cast requires the text view to show its rendering as a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void textLayerShowsTheRenderedTextAndSurvivesASaveAndReopen() throws Exception {
        long[] ids = localPage(context);
        PaintFragment fragment = open(ids);
        pickTool(fragment, R.id.image_tool_text);
        // With the text tool picked, a tap at canvas (200, 300) opens the text dialog. The new
        // layer is later expected at that same canvas point.
        drag(fragment, 200, 300, 200, 300);
        TextInputDialog dialog = textDialog(fragment);
        // With the direction box unchecked, the characters are expected to run across rather than
        // down, as the width and height checked below show.
        dialog.textDirectionCheckBox.setChecked(false);
        enter(fragment, "AB");

        // the server's PNG: two 34 px cells side by side, with ink in them
        TextOverlayView text = onlyText(fragment);
        assertEquals("AB", text.getText());
        assertEquals(68, image(text).getWidth());
        assertEquals(34, image(text).getHeight());
        assertTrue(opaque(image(text)) > 50);
        // A delta of 1 allows for rounding between screen and canvas coordinates.
        assertEquals(200, text.getX(), 1);
        assertEquals(300, text.getY(), 1);
        assertTrue(fragment.undoButton.isEnabled());

        // Saving starts from the toolbar menu and runs in the background. The loading overlay
        // going away marks its end, after which the toast must report success.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        await(() -> fragment.loadingOverlay.getVisibility() == View.GONE);
        assertEquals(context.getString(R.string.message_save_success), ShadowToast.getTextOfLatestToast());

        // Opening the same ids again builds a new fragment from the saved page. Matching text,
        // position and identical pixels therefore show that the layer was stored with the page.
        PaintFragment reopened = open(ids);
        TextOverlayView loaded = onlyText(reopened);
        assertEquals("AB", loaded.getText());
        assertEquals(text.getX(), loaded.getX(), 0);
        assertEquals(text.getY(), loaded.getY(), 0);
        assertTrue(image(text).sameAs(image(loaded)));
    }

    @Test
    public void editingATextReplacesItAndTheDialogRemembersSizeAndDirection() throws Exception {
        PaintFragment fragment = open(localPage(context));
        pickTool(fragment, R.id.image_tool_text);
        drag(fragment, 200, 300, 200, 300);
        TextInputDialog dialog = textDialog(fragment);
        dialog.textDirectionCheckBox.setChecked(true);
        // Font size position 2 with the vertical direction gives a 48 × 96 bitmap for two
        // characters: one 48 px cell per character, stacked downward.
        dialog.fontSizeSpinner.setSelection(2);
        enter(fragment, "AB");
        TextOverlayView old = onlyText(fragment);
        // The id is kept so the edit below can be shown to reuse the same text info instead of
        // creating a new layer.
        String id = old.getTextInfo().getId();
        assertEquals(48, image(old).getWidth());
        assertEquals(96, image(old).getHeight());

        // the new layer is selected: a tap on it opens the dialog with its text, size and direction
        drag(fragment, 300, 400, 300, 400);
        dialog = textDialog(fragment);
        assertEquals("AB", dialog.editText.getText().toString());
        assertEquals(2, dialog.fontSizeSpinner.getSelectedItemPosition());
        assertTrue(dialog.textDirectionCheckBox.isChecked());
        dialog.textDirectionCheckBox.setChecked(false);
        enter(fragment, "XYZ");
        TextOverlayView edited = onlyText(fragment);
        assertEquals("XYZ", edited.getText());
        // The edited layer keeps the original id, and onlyText confirms there is still a single
        // child. An edit therefore replaces the layer in place.
        assertEquals(id, edited.getTextInfo().getId());
        // Three characters laid across at the remembered size give 3 × 48 = 144 wide by 48 high.
        assertEquals(144, image(edited).getWidth());
        assertEquals(48, image(edited).getHeight());

        // its close button deletes it, and undo brings it back
        assertEquals(View.VISIBLE, fragment.textCloseButton.getVisibility());
        fragment.textCloseButton.performClick();
        assertEquals(0, fragment.textEditLayer.getChildCount());
        // Undoing the delete brings back the layer as last edited, with XYZ rather than the first
        // AB.
        fragment.undoButton.performClick();
        assertEquals("XYZ", onlyText(fragment).getText());

        // a new text starts with the size and direction used last
        drag(fragment, 600, 900, 600, 900);
        dialog = textDialog(fragment);
        assertEquals(2, dialog.fontSizeSpinner.getSelectedItemPosition());
        assertTrue(!dialog.textDirectionCheckBox.isChecked());
    }

    @Test
    public void undoOfTextMovesPutsTheTextBackOneMoveAtATime() throws Exception {
        PaintFragment fragment = open(localPage(context));
        pickTool(fragment, R.id.image_tool_text);
        drag(fragment, 200, 300, 200, 300);
        enter(fragment, "AB");
        TextOverlayView text = onlyText(fragment);
        float x0 = text.getX();
        float y0 = text.getY();

        // two moves along one axis, each ended by a tap beside the text
        drag(fragment, 280, 360, 380, 360);
        drag(fragment, 800, 1000, 800, 1000);
        float x1 = onlyText(fragment).getX();
        assertTrue(x1 > x0 + 50);
        // The second drag starts 80 px right of the text's new x, so it hits the text where the
        // first move left it.
        drag(fragment, x1 + 80, 360, x1 + 180, 360);
        drag(fragment, 800, 1000, 800, 1000);
        assertTrue(onlyText(fragment).getX() > x1 + 50);

        // Each undo reverts one move: the first returns x to x1, the second to x0. y never
        // changes, because both drags were horizontal.
        fragment.undoButton.performClick();
        assertEquals(x1, onlyText(fragment).getX(), 0);
        fragment.undoButton.performClick();
        assertEquals(x0, onlyText(fragment).getX(), 0);
        assertEquals(y0, onlyText(fragment).getY(), 0);
    }

    @Test
    public void emptyTextIsRefusedAndVoiceInputNeedsARecogniser() throws Exception {
        PaintFragment fragment = open(localPage(context));
        pickTool(fragment, R.id.image_tool_text);
        drag(fragment, 200, 300, 200, 300);
        TextInputDialog dialog = textDialog(fragment);
        // An empty entry is refused. A toast explains why, the dialog stays open and no layer is
        // added.
        dialog.editText.setText("");
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.message_empty_text), ShadowToast.getTextOfLatestToast());
        assertNotNull(textDialog(fragment));
        assertEquals(0, fragment.textEditLayer.getChildCount());

        // No app in the test environment handles voice input, so the voice button only shows the
        // no-app toast.
        dialog.dialog.findViewById(R.id.image_voice_input).performClick();
        assertEquals(context.getString(R.string.message_no_voice_input_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placedStampIsMovedScaledAndCommittedIntoTheCanvas() throws Exception {
        PaintFragment fragment = open(localPage(context));
        pickTool(fragment, R.id.image_tool_stamp);
        assertEquals(View.VISIBLE, fragment.stampParentContainer.getVisibility());
        ViewGroup row = (ViewGroup) fragment.stampList.getChildAt(0);
        // The first row holds 11 icons on the opening tab, 30 on the face tab, and 11 again on the
        // mark tab, so each tab switch refills the row.
        assertEquals(11, row.getChildCount());
        fragment.tabFace.performClick();
        assertEquals(30, row.getChildCount());
        fragment.tabMark.performClick();
        assertEquals(11, row.getChildCount());
        // the view made again in the same orientation keeps the rows as they are
        int end = fragment.stamps.get(0).end;
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(end, fragment.stamps.get(0).end);
        // The row must be fetched again, since the old row view belonged to the destroyed view.
        row = (ViewGroup) fragment.stampList.getChildAt(0);

        // the first icon (a red square, 64 px) is placed on the canvas centre, then the panel folds
        row.getChildAt(0).findViewById(R.id.stamp01).performClick();
        // The placed stamp appears as a CustomStampLayout in the preground layer. Closing the
        // panel and idling one second lets the fold finish before touches reach the canvas.
        ShadowLooper.idleMainLooper();
        CustomStampLayout stamp = (CustomStampLayout) fragment.preground.getChildAt(0);
        fragment.stampCloseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // moved up and left by 200 x 300, then grown by its handle to about twice its size
        drag(fragment, 500, 707, 300, 407);
        float[] handle = centre(fragment, stamp.extendHandle);
        // step is the 64 px stamp size in screen pixels. Moving the handle by step on both axes
        // grows the stamp along its diagonal, and the rotation check confirms it did not turn.
        float step = 64 * fragment.getCanvasScale();
        dragScreen(fragment, handle[0], handle[1], handle[0] + step, handle[1] + step);
        assertEquals(0, stamp.container.getRotation(), 0);
        // where the stamp image shows, in canvas pixels
        int[] at = new int[2];
        stamp.stampImage.getLocationOnScreen(at);
        Rect r = fragment.getCanvasRect();
        // Screen position goes back to canvas pixels by subtracting the canvas origin and dividing
        // by the scale, the inverse of screen(). The width is taken unscaled, which is already in
        // canvas pixels.
        int left = (int) ((at[0] - r.left) / fragment.getCanvasScale());
        int top = (int) ((at[1] - r.top) / fragment.getCanvasScale());
        int size = stamp.stampImage.getWidth();
        // size over 100 shows growth from 64. The drag's end point (300, 407) must lie inside the
        // image, which places the stamp where the drag left it.
        assertTrue(size > 100 && left < 300 && 300 < left + size && top < 407 && 407 < top + size);
        // The canvas bitmap is still clear under the stamp, because the stamp stays an overlay
        // until it is committed.
        assertEquals(0, fragment.canvasView.getBitmap().getPixel(left + size / 2, top + size / 2));

        // a touch on it that is cancelled leaves it; a tap beside it then commits it where it shows
        float[] middle = centre(fragment, stamp.stampImage);
        View root = fragment.getActivity().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A down and then a cancel on the stamp are sent without idling, and the stamp must
        // remain. The following tap at (800, 1100), away from it, commits it.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_CANCEL, middle[0], middle[1], 0));
        drag(fragment, 800, 1100, 800, 1100);
        // Committing removes the overlay from preground and draws its pixels into the canvas
        // bitmap.
        assertEquals(0, fragment.preground.getChildCount());
        Bitmap canvas = fragment.canvasView.getBitmap();
        // red is the expected stamp colour in the canvas. Points 6 px inside the corners must
        // carry it and points 6 px outside left and right must be clear, so the drawn square
        // matches the on-screen bounds within that margin. The starting spot (500, 707) stays
        // clear.
        int red = 0xFF990F0F;
        assertEquals(red, canvas.getPixel(left + 6, top + 6));
        assertEquals(red, canvas.getPixel(left + size - 6, top + size - 6));
        assertEquals(0, canvas.getPixel(left - 6, top + size / 2));
        assertEquals(0, canvas.getPixel(left + size + 6, top + size / 2));
        assertEquals(0, canvas.getPixel(500, 707));
        fragment.undoButton.performClick();
        // Undo takes the committed stamp out of the canvas again.
        assertEquals(0, fragment.canvasView.getBitmap().getPixel(left + size / 2, top + size / 2));
    }

    /** A one-finger stroke on the screen through the given canvas pixels (x, y pairs). */
    private static void trace(PaintFragment fragment, float... points) {
        View root = fragment.getActivity().getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float[] p = screen(fragment, points[0], points[1]);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // Points come as x, y pairs, so an even count of at least two values is required. Each
        // segment between consecutive pairs is split into ten moves, and t grows by one per move,
        // so event times keep rising across segments.
        for (int k = 2; k < points.length; k += 2) {
            float[] a = screen(fragment, points[k - 2], points[k - 1]);
            float[] b = screen(fragment, points[k], points[k + 1]);
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, ++t, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10, 0));
            }
        }
        p = screen(fragment, points[points.length - 2], points[points.length - 1]);
        // The up is sent at the final pair, one step after the last move.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_UP, p[0], p[1], 0));
        ShadowLooper.idleMainLooper();
    }

    private static int alpha(PaintFragment fragment, int x, int y) {
        // Only alpha is read: 255 where a stroke drew, 0 where the canvas is clear.
        return fragment.canvasView.getBitmap().getPixel(x, y) >>> 24;
    }

    @Test
    public void lassoMovesTheSelectedPixelsAndUndoRestoresThem() throws Exception {
        PaintFragment fragment = open(localPage(context));
        // Before any tool is picked, a stroke from (200, 300) to (400, 300) marks the canvas,
        // making (300, 300) opaque.
        trace(fragment, 200, 300, 400, 300);
        assertEquals(255, alpha(fragment, 300, 300));
        pickTool(fragment, R.id.image_tool_lasso);
        // starts clear of the corner where a cancelled selection's flip handle stays
        float[] loop = {250, 230, 450, 230, 450, 370, 150, 370, 150, 230, 240, 230};
        // the undo button cancels a selection and leaves the canvas as it was
        trace(fragment, loop);
        // A closed trace leaves a selection view. Undo removes it without changing any pixel.
        assertNotNull(fragment.getSelectedTransformView());
        fragment.undoButton.performClick();
        assertNull(fragment.getSelectedTransformView());
        assertEquals(255, alpha(fragment, 300, 300));

        // the cut-out is taken where the outline was drawn, moved down 300 px and applied by a
        // tap beside it
        trace(fragment, loop);
        LassoStampView selection = fragment.getSelectedTransformView();
        // The selection view's y is about 220 for an outline whose top is 230, within a tolerance
        // of 2.
        assertEquals(220, selection.getY(), 2);
        assertEquals(View.VISIBLE, fragment.lassoExtendButton.getVisibility());
        // Dragging from (300, 300) inside the selection to (300, 600) moves it 300 px down. The
        // tap at (800, 1000) applies it, clearing the old spot and filling the new one.
        drag(fragment, 300, 300, 300, 600);
        drag(fragment, 800, 1000, 800, 1000);
        assertNull(fragment.getSelectedTransformView());
        assertEquals(0, alpha(fragment, 300, 300));
        assertEquals(255, alpha(fragment, 300, 600));

        // Undo and redo each swap the whole lasso move as a single step.
        fragment.undoButton.performClick();
        assertEquals(255, alpha(fragment, 300, 300));
        assertEquals(0, alpha(fragment, 300, 600));
        fragment.redoButton.performClick();
        assertEquals(0, alpha(fragment, 300, 300));
        assertEquals(255, alpha(fragment, 300, 600));
    }
}
