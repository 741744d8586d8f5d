/*
 * Shows a dialog for creating a titled entry under a chosen team. Team ids and names are read from
 * the "team_infos" argument into two parallel lists, and the names fill a spinner. Pressing the
 * add button passes three values to the target fragment: the typed title, the team id at the
 * spinner's position, and a null ruler type. An empty title is replaced with a placeholder string
 * before the callback.
 */
package app.paint.tooldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import app.db.migrate.ApiErrors;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.TeamInfo;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;

import java.util.ArrayList;
import java.util.List;

/**
 * タイトルとチームを指定する追加ダイアログ
 *
 */
public class AddNameDialog extends DialogFragment {

    /**
     * The target fragment must implement this, because the add button casts getTargetFragment() to
     * it without a check.
     */
    public interface OnNameAddedListener {
        /**
         * タイトルとチームの決定時に呼ばれる
         * @param name タイトル
         * @param teamId チームID
         * @param rulerType 定規タイプ（このダイアログからはnull）
         */
        void onNameAdded(String name, Long teamId, ComicRulerType rulerType);
    }

    /**
     * Index i here and in teamNames describe the same team, so the spinner position doubles as the
     * index into this list.
     */
    public final List<Long> teamIds = new ArrayList<>();

    public final List<String> teamNames = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_name, null);

        final EditText editText = view.findViewById(R.id.edittext_name_title);

        // チーム名一覧
        for (TeamInfo info : getArguments().<TeamInfo>getParcelableArrayList("team_infos")) {
            // Both lists are appended in the same loop iteration, which is what keeps their
            // indices aligned.
            teamIds.add(info.teamId);
            teamNames.add(info.teamName);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, teamNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = view.findViewById(R.id.spinner_name_list);
        spinner.setAdapter(adapter);
        // getInt gives 0 when the key is absent, so a missing "selection" picks the first team; a
        // negative value such as -1 keeps the spinner's default.
        int selection = getArguments().getInt("selection");
        if (-1 < selection) {
            spinner.setSelection(selection);
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.dialog_text_edit_create_name))
                .setView(view)
                .setPositiveButton(getActivity().getString(R.string.dialog_button_add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String title = editText.getText().toString();
                        // TextUtils.isEmpty is true for null or an empty string, so a title that
                        // ApiErrors.prepareText reduces to nothing is sent as the placeholder text
                        // instead.
                        if (TextUtils.isEmpty(ApiErrors.prepareText(title))) {
                            title = getString(R.string.dialog_text_no_title);
                        }

                        // チームID取得
                        Long teamId = teamIds.get(spinner.getSelectedItemPosition());

                        ((OnNameAddedListener) getTargetFragment()).onNameAdded(
                                title,
                                teamId,
                                null
                        );
                    }
                })
                .setNegativeButton(getActivity().getString(R.string.dialog_button_cancel), null)
                .create();

        // Resizing the window when the soft keyboard opens keeps the title field and buttons
        // visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }
}
