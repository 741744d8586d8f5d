/*
 * Renders and saves pages in the background, then reports on the main thread. Each page is loaded,
 * its texts are drawn over it, and the result is written as a PNG named like the page file. A
 * missing directory, a missing image or a failed write ends the whole run with null, and files
 * already written stay on disk. On success the files go to the media scanner before the listener
 * hears of them.
 */
package app.comic.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import com.brivoro.android.name.model.TextInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.db.migrate.PageImageUtil;
import app.util.AppUtils;

/**
 * Writes each page with its texts drawn in as a PNG into the export directory: the given path, or
 * (from Q on, where the path is null) "MangaName" under the shared pictures directory.
 * Parameters: the context, the page file names with their texts, the directory path.
 */
public class ExportImagesTask extends AsyncTask<Object, Void, List<File>> {

    public interface ExportListener {
        void onExported(Context context, List<File> files);
        void onFailed(Context context);
    }

    public final ExportListener listener;
    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order, so the
     * value is there when the result is reported.
     */
    public Context context;

    public ExportImagesTask(ExportListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<File> doInBackground(Object... params) {
        context = (Context) params[0];
        Map<String, List<TextInfo>> pages = (Map<String, List<TextInfo>>) params[1];
        // A null path chooses the shared pictures directory; otherwise the parameter must be a
        // String.
        File dir = params[2] != null ? new File((String) params[2])
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MangaName");
        // mkdirs fails when the storage is not writable or a file already holds the name, and the
        // export then fails as a whole.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        List<File> files = new ArrayList<>();
        // Pages are written in the map's iteration order, and the list given to the listener keeps
        // that order.
        for (Map.Entry<String, List<TextInfo>> page : pages.entrySet()) {
            String url = page.getKey();
            Bitmap bitmap = AppUtils.loadBitmap(context, url, false);
            if (bitmap == null) {
                return null;
            }
            // The page file name is reused, so an earlier export of the same page is overwritten.
            File file = new File(dir, url);
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                if (!PageImageUtil.drawTextInfos(bitmap, page.getValue()).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            files.add(file);
        }
        return files;
    }

    @Override
    protected void onPostExecute(List<File> files) {
        if (files == null) {
            listener.onFailed(context);
            return;
        }
        String[] paths = new String[files.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files.get(i).getPath();
        }
        // Lets the gallery see the new images.
        MediaScannerConnection.scanFile(context, paths, null, null);
        listener.onExported(context, files);
    }
}
