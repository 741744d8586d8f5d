/*
 * Shows a dialog prefilled with an entry's title and a read-only team label taken from the
 * arguments. Confirming passes the entry's id and the edited title to the target fragment, which
 * must implement OnNameEditedListener. An empty title becomes the placeholder string.
 */
package app.paint.tooldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.db.migrate.ApiErrors;
import com.brivoro.android.name.R;

import org.apache.commons.lang.StringUtils;

/**
 * タイトルの変更ダイアログ
 *
 */
public class EditNameDialog extends DialogFragment {

    public interface OnNameEditedListener {
        void onNameEdited(Long id, String name);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        String team = getArguments().getString("team");
        // getLong returns 0 when "id" is absent, and the value is boxed into the Long given back
        // to the listener.
        final Long id = getArguments().getLong("id");

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_name, null);

        final EditText titleEdit = (EditText) view.findViewById(R.id.edittext_name_title_edit_name);
        TextView teamText = (TextView) view.findViewById(R.id.text_team_edit_name);

        titleEdit.setText(title);
        teamText.setText(team);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.dialog_text_edit_title))
                .setView(view)
                .setPositiveButton(getActivity().getString(R.string.dialog_button_edit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String title = titleEdit.getText().toString();
                        // A title that ApiErrors.prepareText leaves empty or null is replaced by
                        // the placeholder text.
                        if (StringUtils.isEmpty(ApiErrors.prepareText(title))) {
                            title = getActivity().getString(R.string.dialog_text_no_title);
                        }

                        ((OnNameEditedListener) getTargetFragment()).onNameEdited(id, title);
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.dialog_button_cancel), null)
                .create();

        // The window resizes for the soft keyboard so the field stays in view.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }
}
