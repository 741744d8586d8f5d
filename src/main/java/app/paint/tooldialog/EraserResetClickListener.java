package app.paint.tooldialog;

import android.app.AlertDialog;
import android.view.View;

import com.brivoro.android.name.R;

/**
 * Only shows an untitled confirmation. The reset itself runs in ResetClickListener, and
 * cancel goes to DismissClickListener.
 */
public class EraserResetClickListener implements View.OnClickListener {
    public final PenToolDialog owner;

    public EraserResetClickListener(PenToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // ask before clearing the whole page
        new AlertDialog.Builder(owner.getActivity())
                .setTitle(null)
                .setMessage(owner.getString(R.string.dialog_message_confirm_eraser_reset))
                .setPositiveButton(owner.getString(R.string.dialog_button_eraser_reset), new ResetClickListener(owner))
                .setNegativeButton(owner.getString(R.string.dialog_button_cancel), new DismissClickListener(owner))
                .show();
    }
}
