/*
 * Handles the reply to a draft comic item detail request. A failure is reported to the presenter's
 * listener as load error 0. A success is parsed with JsonReadTask into the item detail body. When
 * that body has no latest version, the paint fragment's canvas is set up blank at the comic's
 * default size. Otherwise a second download starts: the version's source file if its content type
 * is the draft comic item type, or else its export file, each with its own callback.
 */
package app.comic.draft;

import android.content.Context;

import app.db.migrate.PageImageUtil;
import app.editor.listener.PaintFragment;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.File;
import com.brivoro.drive.api.json.resources.Version;
import com.brivoro.drive.api.json.resources.enums.ContentType;

import java.util.Map;

public class DraftcomicItemsDetailCallback extends AbstractCallback {
    public final DraftLoader presenter;
    public final Context context;

    public DraftcomicItemsDetailCallback(DraftLoader presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailureResponse(final int statusCode, final Map<String, String> headers, final String response) {
        presenter.listener.onLoadError(0);
    }

    @Override
    public void onSuccessResponse(final int statusCode, final Map<String, String> headers, final String response) {
        new JsonReadTask<>(DraftcomicItemsDetailResponse.class, new JsonReadTask.ResultListener() {
            @Override
            public void onResult(Object result) {
                DraftcomicItemsDetailResponse draftcomicItemsDetailResponse = (DraftcomicItemsDetailResponse) result;

                DraftcomicItemsDetailResponseBody body = draftcomicItemsDetailResponse.getBody();
                if (body.getLatestVersion() == null) {
                    // The listener must be a TextBitmapListener whose paint fragment already holds
                    // comicDetail, which DraftcomicsDetailCallback stores before sending this
                    // request.
                    PaintFragment frag = ((TextBitmapListener) presenter.listener).paintFragment;
                    PageImageUtil.applyDraftStat(frag.paintDocument, frag.comicDetail);
                    // Both sizes are converted to pixels from the comic's default unit at its
                    // default DPI.
                    int viewWidth = PageImageUtil.convertToPixels(frag.comicDetail.getDefaultWidth()
                            .intValue(), frag.comicDetail.getDefaultDPI().intValue(), frag
                            .comicDetail.getDefaultUnit());
                    int viewHeight = PageImageUtil.convertToPixels(frag.comicDetail.getDefaultHeight()
                            .intValue(), frag.comicDetail.getDefaultDPI().intValue(), frag
                            .comicDetail.getDefaultUnit());
                    // No image is passed, only the pixel size widened to long.
                    PaintFragment.setupCanvas(frag, null, (long) viewWidth, (long) viewHeight);
                } else {
                    // Download the source file for draft comic items, otherwise the exported file
                    Version latestVersion = body.getLatestVersion();
                    ContentType contentType = latestVersion.getSourceFile().getContentType();
                    // Putting the constant first means a null content type picks the export file
                    // instead of throwing.
                    if (ContentType.IMAGE_VND_BRIVORO_DRAFTCOMICITEM.equals(contentType)) {
                        File sourceFile = latestVersion.getSourceFile();
                        DriveApi.download(sourceFile.getUrl().toString(),
                                new SourceFileDownloadCallback(presenter, context, sourceFile, body, latestVersion));
                    } else {
                        File exportFile = latestVersion.getExportFile();
                        DriveApi.download(exportFile.getUrl().toString(),
                                new ExportFileDownloadCallback(presenter, body, exportFile));
                    }
                }
            }
        }).execute(response);
    }
}
