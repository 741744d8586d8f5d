/*
 * Handles the artwork row's popup menu: migrate, publish, delete and title edit. Every branch
 * casts the adapter's listener to NameListFragment and uses that fragment to host dialogs and
 * messages, so the adapter must be built with such a fragment as its listener. Migrate runs a
 * chain of checks before it opens MigrateNameDialog, and shows a message dialog when a check
 * fails. Publish and delete first ask for confirmation in an AlertDialog whose positive button
 * hands off to PublishClickListener or MigrateClickListener.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.db.migrate.RealmHelper;
import app.db.migrate.TokenUtil;
import app.paint.tooldialog.EditNameDialog;
import app.paint.tooldialog.MigrateNameDialog;
import app.editor.listener.MigrateClickListener;
import app.editor.listener.NameListFragment;
import app.editor.listener.PublishClickListener;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;

import io.realm.Realm;

public class ArtworkMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Adapter and artwork of the row whose menu was opened; a new listener is made each time the
     * menu opens.
     */
    public final ArtworkListAdapter adapter;
    public final ArtworkWithAdditionalMetaInfo artwork;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_name_migrate: {
                ArtworkListAdapter.ArtworkMenuListener listener = this.adapter.listener;
                Long id = this.artwork.getId();
                String title = this.artwork.getTitle();
                // A ClassCastException is thrown here if the adapter's listener is not a
                // NameListFragment.
                NameListFragment fragment = (NameListFragment) listener;
                int messageRes;
                // The checks run in order and the first that matches picks the message: logged
                // out, then another migration running, then no stored pages.
                if (TokenUtil.isLoggedOut(fragment.getActivity())) {
                    messageRes = R.string.dialog_message_migrate_invitation;
                } else if (!fragment.migratingNameId.equals(0L)) {
                    messageRes = R.string.dialog_message_migrate_ongoing;
                } else {
                    Realm realm = RealmHelper.openRealm(fragment.getActivity());
                    // The migrate dialog is shown only when the artwork has at least one stored
                    // page. The Realm is closed before the dialog opens, on both this path and the
                    // no-pages path.
                    if (RealmHelper.findPagesByNameId(realm, id, false).size() != 0) {
                        if (realm != null) {
                            realm.close();
                        }
                        int requestCode = MigrateNameDialog.REQUEST_CODE;
                        Bundle bundle = new Bundle();
                        // MigrateNameDialog reads the keys "name_id" and "title" from these
                        // arguments.
                        bundle.putLong("name_id", id);
                        bundle.putString("title", title);
                        DialogFragment dialog = new MigrateNameDialog();
                        dialog.setArguments(bundle);
                        // The fragment becomes the dialog's target under
                        // MigrateNameDialog.REQUEST_CODE.
                        dialog.setTargetFragment(fragment, requestCode);
                        dialog.show(fragment.getFragmentManager(), "");
                        // Leaving the switch here skips the message dialog below.
                        break;
                    }
                    realm.close();
                    messageRes = R.string.dialog_message_migrate_no_pages;
                }
                // Reached for the logged-out, ongoing-migration and no-pages cases.
                fragment.showMessageDialog(messageRes);
                break;
            }
            case R.id.popup_name_publish: {
                ArtworkListAdapter.ArtworkMenuListener listener = this.adapter.listener;
                Long id = this.artwork.getId();
                NameListFragment fragment = (NameListFragment) listener;
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(fragment.getString(R.string.dialog_message_confirm_publish))
                        .setPositiveButton(fragment.getString(R.string.dialog_button_publish),
                                new PublishClickListener(fragment, id))
                        .setNegativeButton(fragment.getString(R.string.dialog_button_cancel), null).show();
                break;
            }
            case R.id.popup_name_delete: {
                ArtworkListAdapter.ArtworkMenuListener listener = this.adapter.listener;
                Long id = this.artwork.getId();
                NameListFragment fragment = (NameListFragment) listener;
                // Deleting is refused while this artwork is the one being migrated.
                if (fragment.migratingNameId.equals(id)) {
                    fragment.showMessageDialog(R.string.dialog_message_migrate_not_editable);
                    break;
                }
                // The cancel button has a null handler, so it only dismisses the dialog.
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(fragment.getString(R.string.dialog_message_confirm_delete))
                        .setPositiveButton(fragment.getString(R.string.dialog_button_delete),
                                new MigrateClickListener(fragment, id))
                        .setNegativeButton(fragment.getString(R.string.dialog_button_cancel), null).show();
                break;
            }
            case R.id.popup_name_title_edit: {
                ArtworkListAdapter.ArtworkMenuListener listener = this.adapter.listener;
                String title = this.artwork.getTitle();
                Long id = this.artwork.getId();
                // Taken from the adapter's teams list; empty when no team owns the artwork.
                String teamName = ArtworkListAdapter.getTeamName(this.adapter.teams, this.artwork.getOwnerId());
                Fragment fragment = (NameListFragment) listener;
                DialogFragment dialog = new EditNameDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("team", teamName);
                bundle.putLong("id", id);
                dialog.setArguments(bundle);
                // Request code 0. The dialog is shown on the activity's fragment manager, unlike
                // the migrate dialog, which uses the fragment's.
                dialog.setTargetFragment(fragment, 0);
                dialog.show(fragment.getActivity().getFragmentManager(), "");
                break;
            }
            default:
                break;
        }
        // true is returned for every item id, unknown ones included, so every click counts as
        // handled.
        return true;
    }

    public ArtworkMenuClickListener(ArtworkListAdapter adapter, ArtworkWithAdditionalMetaInfo artwork) {
        this.adapter = adapter;
        this.artwork = artwork;
    }
}
