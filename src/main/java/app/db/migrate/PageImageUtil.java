/*
 * Static helpers for page images and drafts. They pick the exported variant of a page file, fill a
 * FileStat from a draft response, convert unit lengths to pixels and build stroke paints. They
 * also map enums to numeric codes and back, and composite text bitmaps onto a page. The methods
 * share no mutable state.
 */
package app.db.migrate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.model.FileEntry;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.brivoro.drive.api.json.resources.enums.DefaultUnit;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;

import java.io.File;
import java.util.List;

public class PageImageUtil {
    public static final int[] TEMPLATE_IMAGES = {R.drawable.bg_white, R.drawable.crop_mark_only1, R.drawable.crop_mark_only2, R.drawable.grid1, R.drawable.grid2, R.drawable.vertical_four1, R.drawable.vertical_four2};

    /**
     * Returns the "_EXP.png" name only when that file exists in the app's files directory,
     * otherwise the name passed in. For example, "p1.png" becomes "p1_EXP.png" only if that file
     * is present. Only the bare name is returned, never the path.
     */
    public static String resolveExportedName(final Context context, final String filename) {
        final File file = new File(context.getFilesDir().toString(), filename.replace(".png", "_EXP.png"));
        if (file.exists()) {
            return file.getName();
        }
        return filename;
    }

    /**
     * Builds a new FileStat with a fixed color mode, content type and 96 dpi, takes its height and
     * width from the draft's defaults, and replaces whatever stat the entry held before.
     */
    public static void applyDraftStat(final FileEntry file, final DraftcomicsDetailResponseBody data) {
        final Long defaultHeight = data.getDefaultHeight();
        final Long defaultWidth = data.getDefaultWidth();
        final FileStat stat = new FileStat();
        stat.setColorMode(ColorMode.RGBA_32);
        stat.setContentType(ContentType.IMAGE_VND_BRIVORO_DRAFTCOMICITEM);
        stat.setDpi(96L);
        stat.setHeight(defaultHeight);
        stat.setWidth(defaultWidth);
        file.stat = stat;
    }

    public static int convertToPixels(final int v, final int dpi, final DefaultUnit unit) {
        // Conversion factor depends on the unit's declaration order
        switch (unit.ordinal()) {
            // Examples with dpi 100: ordinal 0 with v 254000 gives 254000/10000*100/2.54 = 1000;
            // ordinal 1 with v 254 also gives 1000; ordinal 2 with v 1000 gives 100. Any later
            // ordinal returns v unchanged. The int cast truncates toward zero.
            case 0:
                return (int)(v / 10000.0 * dpi / 2.54);
            case 1:
                return (int)(v / 10.0 * dpi / 2.54);
            case 2:
                return (int)(v / 1000.0 * dpi);
            default:
                return v;
        }
    }

    public static Paint createStrokePaint(final int color, final int strokeWidth) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Only for exactly this color value does the paint use CLEAR mode, so its strokes erase
        // pixels to transparent instead of painting; any other color draws normally.
        if (color == 16777215) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    /**
     * Null maps to 0 and ordinals 0 through 5 map to 1 through 6. Any later ordinal also falls
     * back to 0, so 0 covers both null and unlisted types.
     */
    public static int toRulerCode(final ComicRulerType rulerType) {
        if (rulerType == null) {
            return 0;
        }

        switch (rulerType.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * 0 gives RTL, 1 gives LTR and 2 gives TTB; any other value, negatives included, also gives
     * RTL.
     */
    public static PageProgressionDirection toProgressionDirection(final int direction) {
        switch (direction) {
            case 0:
                return PageProgressionDirection.RTL;
            case 1:
                return PageProgressionDirection.LTR;
            case 2:
                return PageProgressionDirection.TTB;
            default:
                return PageProgressionDirection.RTL;
        }
    }

    /**
     * Matches exact names only, so any other name gets the sample2 list drawable; a null filename
     * throws.
     */
    public static int getSampleListDrawable(final String filename) {
        if (filename.equals("sample0.png")) {
            return R.drawable.sample0_list;
        }
        if (filename.equals("sample1.png")) {
            return R.drawable.sample1_list;
        }
        return R.drawable.sample2_list;
    }

    public static Bitmap drawTextInfos(final Bitmap bitmap, final List<TextInfo> receiveInfo) {
        // Draws on a mutable ARGB_8888 copy, so the input bitmap is left unchanged.
        final Bitmap canvasBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(canvasBitmap);
        for (final TextInfo info : receiveInfo) {
            final Bitmap bmp = info.getBitmap();
            final Rect src = new Rect();
            src.left = 0;
            src.right = bmp.getWidth();
            src.top = 0;
            src.bottom = bmp.getHeight();
            final Rect dst = new Rect();
            // Each text bitmap is drawn at full size with its top-left corner at (x+50, y+50). For
            // example, x 10.7 and y 20 give left 60 and top 70, because the cast truncates before
            // the offset is added.
            dst.left = (int)info.getX() + 50;
            dst.right = dst.left + bmp.getWidth();
            dst.top = (int)info.getY() + 50;
            dst.bottom = dst.top + bmp.getHeight();
            canvas.drawBitmap(bmp, src, dst, null);
        }
        return canvasBitmap;
    }

    public static String toExportedFileName(final String filename) {
        // Replaces every ".png" in the name, not just the suffix: "a.png" gives "a_EXP.png".
        return filename.replace(".png", "_EXP.png");
    }
}
