/*
 * Dialog button handler that resets the host drawing fragment, tells the tool dialog it is
 * closing, and then dismisses the dialog that was clicked.
 */
package app.paint.tooldialog;

import android.content.DialogInterface;

public class ResetClickListener implements DialogInterface.OnClickListener {

    public final PenToolDialog dialog;

    public ResetClickListener(PenToolDialog drawingFragment) {
        this.dialog = drawingFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The tool dialog's target fragment must implement PenToolHost for this cast to succeed.
        PenToolDialog.PenToolHost host = (PenToolDialog.PenToolHost) dialog.getTargetFragment();
        host.reset();
        dialog.notifyClosed();
        dialogInterface.dismiss();
    }
}
