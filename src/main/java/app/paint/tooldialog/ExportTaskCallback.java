/*
 * Receives the result of ExportImagesTask for one save or share request. Both outcomes first
 * re-enable the controls that exportPages disabled. On success, a share opens a chooser that sends
 * all exported files as PNG images, while a save only shows a success toast.
 */
package app.paint.tooldialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brivoro.android.name.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.comic.draft.ExportImagesTask;

public class ExportTaskCallback implements ExportImagesTask.ExportListener {

    public final ExportImagesDialog dialog;
    public final boolean share;

    public ExportTaskCallback(final ExportImagesDialog dialog, boolean share) {
        this.dialog = dialog;
        this.share = share;
    }

    /**
     * Turns the controls back on, then shares the images or tells that they were saved.
     */
    @Override
    public void onExported(Context context, List<File> files) {
        dialog.setControlsEnabled(true);
        if (share) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : files) {
                // One URI for each exported file, in the order the task returned them.
                uris.add(Uri.fromFile(file));
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/png");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // A null title gives the chooser its default heading.
            context.startActivity(Intent.createChooser(intent, null));
        } else {
            Toast.makeText(context, R.string.message_export_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(Context context) {
        dialog.setControlsEnabled(true);
        // Share and save failures show different messages, and in both cases the dialog stays open
        // so the user can try again.
        Toast.makeText(context, share ? R.string.message_action_failed : R.string.message_save_fail, Toast.LENGTH_SHORT).show();
    }

}
