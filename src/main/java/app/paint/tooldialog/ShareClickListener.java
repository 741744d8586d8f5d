/*
 * Exports the selected pages for sharing through exportPages; the share chooser opens once the
 * export succeeds.
 */
package app.paint.tooldialog;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {

    public final ExportImagesDialog dialog;

    public ShareClickListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ExportImagesDialog.exportPages(dialog, true);
    }

}
