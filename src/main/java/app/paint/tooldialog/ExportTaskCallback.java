package app.paint.tooldialog;

import app.comic.draft.ExportImagesTask;

/**
 * Carries the dialog and the share flag from exportPages to the export task.
 */
public class ExportTaskCallback implements ExportImagesTask.ExportListener {

    public final ExportImagesDialog dialog;
    public final boolean share;

    public ExportTaskCallback(final ExportImagesDialog dialog, boolean share) {
        this.dialog = dialog;
        this.share = share;
    }

}
