/*
 * Asks for a title and a team before moving a name to that team, then passes the choice to the
 * target fragment, which must implement MigrateNameListener. The team list is fetched over the
 * network as soon as the dialog is created. A ViewAnimator shows the loading view (child 0), the
 * team list (child 1) or an error with a retry button (child 2), and the migrate button acts only
 * while the list is shown.
 */
package app.paint.tooldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewAnimator;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequest;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequestBody;

import java.util.ArrayList;
import java.util.List;

import app.comic.draft.DriveApi;
import app.comic.draft.ApiClient;
import app.comic.draft.TeamsListCallback;
import app.comic.draft.DraftComicManager.TeamsListener;
import app.util.AppUtils;

public class MigrateNameDialog extends DialogFragment {


    /**
     * Index of the loading view in viewAnimator; the team list is child 1 and the network error
     * view is child 2.
     */
    public static final int CHILD_LOADING = 0;

    public static final int REQUEST_CODE = 0;

    public interface MigrateNameListener {
        /**
         * deleteLocalName carries the state of the delete-local checkbox at the moment of the
         * press.
         */
        void onMigrate(
                String title, Long nameId, Long teamId, boolean deleteLocalName);
    }

    public ViewAnimator viewAnimator;
    /**
     * Indexed by the spinner's selected position, so it must list teams in the same order as the
     * spinner.
     */
    public List<Long> teamIds = new ArrayList<>();
    public List<String> teamNames = new ArrayList<>();
    public Spinner teamSpinner;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_migrate_name, null);
        final EditText titleEdit = (EditText) view.findViewById(R.id.edittext_name_title);
        final CheckBox deleteLocalCheckBox =
                (CheckBox) view.findViewById(R.id.checkbox_delete_local_name);
        Button networkErrorButton = (Button) view.findViewById(R.id.button_network_error);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.viewanimator);
        teamSpinner = (Spinner) view.findViewById(R.id.spinner_name_list);

        titleEdit.setText(getArguments().getString("title"));
        networkErrorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry goes back to the loading view before fetching again.
                viewAnimator.setDisplayedChild(CHILD_LOADING);
                loadTeams();
            }
        });

        // チームリストをロード
        loadTeams();

        // Both buttons get null listeners here. The positive one is replaced in onShow so that
        // pressing it doesn't close the dialog by itself, which lets a press during loading do
        // nothing.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.dialog_text_edit_create_name))
                .setView(view)
                .setPositiveButton(getString(R.string.dialog_button_migrate), null)
                .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns the button only once the dialog is shown, which is why the
                // listener is attached in onShow.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // チームリスト表示中のみ実行する
                                if (viewAnimator.getDisplayedChild() != 1) {
                                    // While loading, or after an error, the press is ignored and
                                    // the dialog stays open.
                                    return;
                                }

                                String title = titleEdit.getText().toString();
                                // getLong returns 0 if "name_id" was not supplied.
                                Long nameId = getArguments().getLong("name_id");
                                // With an empty spinner the position is -1 and get throws, so
                                // teamIds must hold a team at the selected position.
                                Long teamId = teamIds.get(teamSpinner.getSelectedItemPosition());
                                ((MigrateNameListener) getTargetFragment())
                                        .onMigrate(title, nameId, teamId, deleteLocalCheckBox.isChecked());
                                // The dialog closes only after the listener has returned.
                                dismiss();
                            }
                        });
            }
        });
        return dialog;
    }

    /**
     * チームリストをロード
     */
    public final void loadTeams() {

        // Overrides onFailure to show the error view (child 2) with its retry button; other
        // callbacks keep TeamsListenerImpl's behaviour.
        TeamsListener listener = new TeamsListenerImpl(this) {
            public void onFailure(int errorId) {
                viewAnimator.setDisplayedChild(2);
            }
        };
        TeamsListRequestBody body = new TeamsListRequestBody();
        // Teams are requested newest first.
        body.setOrdering(TeamsListRequestBody.Ordering.CREATED_AT_DESC);

        TeamsListRequest request = new TeamsListRequest();
        request.setBody(body);
        String auth = AppUtils.getToken();
        // The call is queued rather than run on this thread, and its answer reaches the listener
        // through TeamsListCallback.
        ApiClient.service.getTeamList(
                        auth, request)
                .enqueue(new TeamsListCallback(listener));

    }
}
