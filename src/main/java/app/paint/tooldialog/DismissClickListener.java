/*
 * Dialog button handler that only dismisses whichever dialog fired the click.
 */
package app.paint.tooldialog;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(PenToolDialog drawingFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
