/*
 * Finishes loading a page from its saved source archive. The downloaded bytes go to
 * DraftLoader.loadDraft under a new random name, and the returned canvas is passed to the listener
 * with the source file's width and height. A failed download and a failed archive read both end in
 * onLoadError with the status code.
 */
package app.comic.draft;

import android.content.Context;
import android.graphics.Bitmap;

import app.db.migrate.ApiErrors;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.File;
import com.brivoro.drive.api.json.resources.Version;

import java.io.IOException;
import java.util.Map;

/**
 * Last step of loading a saved page: the downloaded .dci archive is read by DraftLoader (its texts
 * reach the listener first), then the canvas goes to the listener at the source file's size.
 */
public class SourceFileDownloadCallback extends NoOpCallback {
    public final DraftLoader presenter;
    public final Context context;
    public final File sourceFile;
    public final DraftcomicItemsDetailResponseBody body;
    public final Version latestVersion;

    public SourceFileDownloadCallback(DraftLoader presenter, Context context, File sourceFile, DraftcomicItemsDetailResponseBody body, Version latestVersion) {
        this.presenter = presenter;
        this.context = context;
        this.sourceFile = sourceFile;
        this.body = body;
        this.latestVersion = latestVersion;
    }

    @Override
    public void onFailure(int statusCode, Map<String, String> headers, String response) {
        presenter.listener.onLoadError(statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Map<String, String> headers, byte[] bytes) {
        Bitmap bitmap;
        try {
            // A new UUID is made for every load, so no two loads pass the same name.
            bitmap = DraftLoader.loadDraft(presenter, context, ApiErrors.randomName(), bytes);
        } catch (IOException e) {
            // A read error reuses the download's status code, as there is no other code to report.
            presenter.listener.onLoadError(statusCode);
            return;
        }
        presenter.listener.onDocumentLoaded(body, bitmap, sourceFile.getWidth(), sourceFile.getHeight());
    }
}
