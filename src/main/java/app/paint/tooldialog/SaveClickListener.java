/*
 * Saves the selected pages to device storage through exportPages when the save button is clicked.
 */
package app.paint.tooldialog;

import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    public final ExportImagesDialog dialog;

    public SaveClickListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ExportImagesDialog.exportPages(dialog, false);
    }
}
