/*
 * Opens the pen tool dialog for a PaintFragment. Pending layers in preground are committed and a
 * lasso selection is applied first. Then a PenToolDialog aimed at the owner is shown, and text
 * layers are deselected.
 */
package app.editor.listener;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import app.paint.tooldialog.PenToolDialog;

/**
 * Listener for the tool selection button
 *
 */
public class OpenPenDialogListener implements View.OnClickListener {

    public final PaintFragment owner;

    public OpenPenDialogListener(PaintFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.preground.getChildCount() > 0) {
            owner.commitStampLayer();
            owner.commitTextImageLayer();
        }

        if (owner.getSelectedTransformView() != null) {
            owner.applyLassoSelection();
        }

        DialogFragment dialogFragment = new PenToolDialog();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        // The target fragment is how the dialog reaches the owner as its PenToolHost.
        dialogFragment.setTargetFragment(owner, 0);
        dialogFragment.show(owner.getActivity().getFragmentManager(), "");
        owner.deselectTextLayers(true);
    }
}
