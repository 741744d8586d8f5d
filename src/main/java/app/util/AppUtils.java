/*
 * Gathers static helpers that share no state beyond the default SharedPreferences and the app's
 * private files dir. Page images are read from and written to that dir by name, with a fallback to
 * bundled sample drawables. The zip helpers stream archives in 8 KB chunks. The PointF helpers
 * return new points and leave their arguments unchanged, and several of them expect unit vectors.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.brivoro.android.name.NameApp;

import app.db.migrate.PageImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Preferences, files, bitmaps, zip archives, display and the PointF geometry used by the screens.
 */
public final class AppUtils {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveStringPreference(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read straight afterwards already sees the new
        // value in memory.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void saveIntPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /** The stored API token; empty for a guest. */
    public static String getToken() {
        // Reads through the application context, so it works without a caller's context.
        return getStringPreference(NameApp.context, "token", "");
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Toggles fullscreen: hides the system bars while the toolbar shows, shows them again when it
     * is hidden. The toolbar follows through its system UI visibility listener.
     */
    public static void setImmersiveMode(Activity activity, View toolbar) {
        View decorView = activity.getWindow().getDecorView();
        // A GONE toolbar means fullscreen is on now, so only LAYOUT_STABLE is kept, which brings
        // the bars back.
        if (toolbar.getVisibility() == View.GONE) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // IMMERSIVE_STICKY hides the bars again after an edge swipe has shown them briefly.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Decodes a page image: a file of the app's files dir, or the bundled image of a sample page
     * that has not been saved yet; null when it is missing.
     */
    public static Bitmap loadBitmap(Context context, String fileName, boolean mutable) {
        if (fileName == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), fileName);
        // The sample fallback applies only when no saved file exists, so a sample page that has
        // been saved once is read from its file.
        Bitmap bitmap = !file.exists() && fileName.startsWith("sample")
                ? BitmapFactory.decodeResource(context.getResources(), PageImageUtil.getSampleListDrawable(fileName))
                : BitmapFactory.decodeFile(file.getPath());
        // Decoded bitmaps are immutable, so a mutable request makes an ARGB_8888 copy, a second
        // full-size bitmap.
        return bitmap != null && mutable ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
    }

    /** Writes the bitmap as PNG into the app's files dir. */
    public static boolean saveBitmapToFile(Context context, String fileName, Bitmap bitmap) {
        // openFileOutput with MODE_PRIVATE truncates an existing file of that name.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(Context context, String fileName) {
        // A null name returns false without touching the dir.
        return fileName != null && context.deleteFile(fileName);
    }

    public static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so the recursion
        // stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children are deleted first because delete fails on a non-empty directory; a failed
        // delete is not reported.
        file.delete();
    }

    public static void extractZip(InputStream inputStream, String dirName) throws IOException {
        ZipInputStream zip = new ZipInputStream(inputStream);
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            File file = new File(dirName, entry.getName());
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Parent folders are made because an archive may list a file without a directory entry
            // for its folder.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // copy stops at the end of the current entry, because ZipInputStream reads only
                // that entry's data.
                copy(zip, out);
            }
        }
    }

    public static void createZipArchive(String zipPath, String[] entryNames, InputStream[] inputStreams)
            throws IOException {
        // Closing the zip stream finishes the archive; the input streams are not closed here and
        // stay the caller's.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // entryNames and inputStreams are paired by index, so inputStreams needs at least as
            // many elements.
            for (int i = 0; i < entryNames.length; i++) {
                zip.putNextEntry(new ZipEntry(entryNames[i]));
                copy(inputStreams[i], zip);
                zip.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static PointF subtract(PointF a, PointF b) {
        return new PointF(a.x - b.x, a.y - b.y);
    }

    public static PointF normalize(PointF p) {
        float length = p.length();
        // Divides each part by the length; for example, (3, 4) has length 5 and becomes (0.6,
        // 0.8).
        return new PointF(p.x / length, p.y / length);
    }

    /** Rotates p about the origin by angle radians. */
    public static PointF rotate(PointF p, float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Counter-clockwise rotation in y-up axes, which appears clockwise in screen coordinates
        // where y points down. For example, (1, 0) rotated by π/2 gives about (0, 1).
        return new PointF((float) (p.x * cos - p.y * sin), (float) (p.x * sin + p.y * cos));
    }

    public static float dotProduct(PointF a, PointF b) {
        return a.x * b.x + a.y * b.y;
    }

    /** The unsigned angle between two unit vectors, in radians. */
    public static float angleBetween(PointF u, PointF v) {
        // Rounding can push the dot product of unit vectors just past ±1, where acos returns NaN,
        // so it is clamped. For example, 1.0000001 becomes 1 and yields 0.
        return (float) Math.acos(Math.max(-1f, Math.min(1f, dotProduct(u, v))));
    }

    /** The distance from point to the line through origin along the unit vector axis. */
    public static float pointLineDistance(PointF origin, PointF point, PointF axis) {
        PointF d = subtract(point, origin);
        // The 2D cross product of d with a unit axis is the perpendicular distance. For example,
        // origin (0, 0), point (3, 4) and axis (1, 0) give |3·0 − 4·1| = 4.
        return Math.abs(d.x * axis.y - d.y * axis.x);
    }

    /** The unit vector from origin towards point. */
    public static PointF directionBetween(PointF point, PointF origin) {
        // The argument order is point first, then origin, the reverse of pointLineDistance. For
        // example, point (4, 3) and origin (1, −1) give (3, 4) / 5 = (0.6, 0.8).
        return normalize(subtract(point, origin));
    }
}
