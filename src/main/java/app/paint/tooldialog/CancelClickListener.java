/*
 * Closes the export dialog it was given when its view is clicked, so the export ends with nothing
 * saved or shared.
 */
package app.paint.tooldialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final ExportImagesDialog dialog;

    public CancelClickListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
