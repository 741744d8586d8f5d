/*
 * Receives the download of a page's export image. A failure passes its status code to the loader's
 * listener, and a success decodes the bytes into a bitmap and hands it over together with the
 * detail body.
 */
package app.comic.draft;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.File;

import java.util.Map;

/**
 * Last step of loading a page saved in another format: the downloaded export image becomes the
 * canvas, at the export file's size.
 */
public class ExportFileDownloadCallback extends NoOpCallback {
    public final DraftLoader presenter;
    public final DraftcomicItemsDetailResponseBody body;
    public final File exportFile;

    public ExportFileDownloadCallback(DraftLoader presenter, DraftcomicItemsDetailResponseBody body, File exportFile) {
        this.presenter = presenter;
        this.body = body;
        this.exportFile = exportFile;
    }

    @Override
    public void onFailure(int statusCode, Map<String, String> headers, String response) {
        presenter.listener.onLoadError(statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Map<String, String> headers, byte[] bytes) {
        // decodeByteArray returns null for bytes that are not an image, and that null is passed on
        // as the canvas.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Width and height come from the export file's metadata, not from the decoded bitmap, so
        // the listener gets the declared size.
        presenter.listener.onDocumentLoaded(body, bitmap, exportFile.getWidth(), exportFile.getHeight());
    }
}
