/*
 * Shows the user's drafts as a list, read from the local Realm database in local mode or from the
 * remote artworks and teams APIs otherwise. reload clears the cached artworks and teams, and its
 * SyncListener calls setupTeamSpinner and bindList only once both lists are filled. The spinner,
 * retry button, add and edit listeners and page list returns call reload again. The ViewAnimator
 * child and loadingOverlay are shared state: child 0 is shown before a full reload, child 1 by
 * bindList, child 2 on a load failure, and the overlay marks a reload over a shown list.
 */
package app.editor.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivoro.android.name.NameApp;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TeamInfo;
import com.brivoro.android.name.service.NameMigrateService;
import com.brivoro.android.name.ui.activity.HomeActivity;
import com.brivoro.android.name.ui.activity.LoginActivity;
import com.brivoro.android.name.ui.activity.PageListActivity;
import com.brivoro.drive.api.json.artworks.list.request.ArtworksListRequest;
import com.brivoro.drive.api.json.artworks.list.request.ArtworksListRequestBody;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.TypeFilter;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequest;
import com.brivoro.drive.api.json.teams.list.request.TeamsListRequestBody;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.comic.draft.ArtworksCallback;
import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftUpdateCallback;
import app.comic.draft.DriveApi;
import app.comic.draft.ApiClient;
import app.comic.draft.TeamsCallback;
import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.db.migrate.TokenUtil;
import app.paint.tooldialog.AddNameDialog;
import app.paint.tooldialog.EditNameDialog;
import app.paint.tooldialog.MigrateNameDialog;
import app.ui.adapter.ArtworkListAdapter;
import app.util.AppUtils;

/**
 * Serves as callback target for the add, edit and migrate dialogs and the adapter's item menu; the
 * add dialog is given this fragment through setTargetFragment.
 */
public class NameListFragment extends Fragment
        implements AddNameDialog.OnNameAddedListener,
        EditNameDialog.OnNameEditedListener, MigrateNameDialog.MigrateNameListener,
        ArtworkListAdapter.ArtworkMenuListener {

    public static final int NO_VALUE = 0;

    public ListView listView;
    public ViewAnimator viewAnimator;
    public Spinner teamSpinner;
    public View loadingOverlay;
    public View noItemsView;
    /**
     * Team filter passed to reload; stays null, meaning no filter, until the spinner picks a team.
     */
    public Long selectedTeamId;
    public ArtworkListAdapter adapter;
    /**
     * Both lists null means data is not loaded; reload clears them, bindList needs both, and
     * onCreateView reuses them when the retained instance still holds them.
     */
    public List<ArtworkWithAdditionalMetaInfo> artworks;
    public List<RelatedTeam> teams;

    public AdView adView;
    public boolean localMode;

    /**
     * Id last handed to the migrate service; bindList refuses to open the item with this id.
     * Starts at 0L, and only one id is tracked at a time.
     */
    public Long migratingNameId = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fields across activity recreation, so onCreateView can rebind the cached lists
        // without fetching again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set; a missing "local_mode" key reads as false, which means remote
        // mode.
        localMode = getArguments().getBoolean("local_mode");
        // Signed-out remote users get only the invitation view; the list views are not looked up
        // then, which is why refresh, showTeamFilterDialog and the ad lifecycle calls check for
        // null.
        if (!localMode && TokenUtil.isLoggedOut(getActivity())) {
            View v = inflater.inflate(R.layout.layout_guest_invitation, container, false);
            v.findViewById(R.id.button_guest_invitation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    // The host must be HomeActivity or this cast throws; the login result goes to
                    // that activity under request code 256.
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 256);
                }
            });
            return v;
        }

        View v = inflater.inflate(R.layout.fragment_list_name, container, false);

        listView = v.findViewById(R.id.listview);
        viewAnimator = v.findViewById(R.id.viewanimator);
        teamSpinner = v.findViewById(R.id.spinner);
        loadingOverlay = v.findViewById(R.id.layout_loading_overlay);
        noItemsView = v.findViewById(R.id.layout_no_items);

        // Requests a banner ad each time the list layout is created.
        adView = (AdView) v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        v.findViewById(R.id.button_network_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads without an owner filter, after switching back to child 0.
                viewAnimator.setDisplayedChild(0);
                reload(null);
            }
        });
        v.findViewById(R.id.button_no_items).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTeamFilterDialog();
            }
        });

        // A missing list, as on first creation or while a reload has not finished, means a fresh
        // fetch; otherwise the retained data is rebound.
        if (artworks == null || teams == null) {
            reload(null);
        } else {
            setupTeamSpinner();
            bindList();
        }

        return v;
    }

    /**
     * 再読み込み
     * @param ownerId null=すべて、それ以外=ownerId
     */
    public final void reload(Long ownerId) {
        // Cleared first so onLoaded binds only after both new lists arrive; until then
        // onCreateView treats the data as missing.
        artworks = null;
        teams = null;
        final Context context = getActivity();
        // A fragment without an activity cannot load, and the lists stay cleared.
        if (context == null) {
            return;
        }

        DraftComicManager.SyncListener listener = new DraftComicManager.SyncListener() {
            @Override
            public void onFailure(String message) {
                // Answers can come after the fragment left its activity; then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                viewAnimator.setDisplayedChild(2);
                // A null or empty message falls back to the generic action-failed text.
                NameApp.showToast(TextUtils.isEmpty(message)
                        ? getString(R.string.message_action_failed)
                        : message);
            }

            @Override
            public void onLoaded(List<ArtworkWithAdditionalMetaInfo> new_artworks, List<RelatedTeam> new_teams) {
                if (getActivity() == null) {
                    return;
                }
                // An answer may carry only one list; a null keeps the other list as is, so binding
                // waits for whichever answer comes last. Example: artworks arrive first and are
                // kept, then teams arrive and the pair is bound.
                if(new_artworks != null) artworks = new_artworks;
                if(new_teams != null) teams = new_teams;
                if (artworks != null && teams != null) {
                    setupTeamSpinner();
                    bindList();
                }
            }
        };

        final DraftComicManager manager = new DraftComicManager(listener);
        // Published as the current manager: the artworks callback gets this instance directly,
        // while the teams callback reads DraftComicManager.current when it is built, which here is
        // the same instance.
        DraftComicManager.current = manager;

        if (localMode) {
            Realm realm = RealmHelper.openRealm(context);

            // first login? and the name list is empty?
            final boolean firstLogin = AppUtils.getBooleanPreference(context, "first_login", true);
            if (firstLogin) {
                AppUtils.saveBooleanPreference(context, "first_login", false);
                if (RealmHelper.findAllNames(realm, false).size() == 0) {
                    // The sample gets four pages; the first three, in the order the query returns
                    // them, get the sample images and the fourth is left as created.
                    RealmHelper.createName(realm, context.getString(R.string.sample_name_title));
                    Name name = RealmHelper.findAllNames(realm, false).first();
                    RealmHelper.createPage(realm, name.getId());
                    RealmHelper.createPage(realm, name.getId());
                    RealmHelper.createPage(realm, name.getId());
                    RealmHelper.createPage(realm, name.getId());
                    RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, name.getId(), true);
                    RealmHelper.updatePageUrl(realm, name.getId(), pages.get(0).getId(), "sample0.png");
                    RealmHelper.updatePageUrl(realm, name.getId(), pages.get(1).getId(), "sample1.png");
                    RealmHelper.updatePageUrl(realm, name.getId(), pages.get(2).getId(), "sample2.png");
                }
            }

            // Each local name becomes an artwork whose thumbnail is its first page's image,
            // resolved through PageImageUtil.
            RealmResults<Name> names = RealmHelper.findAllNames(realm, true);
            List<ArtworkWithAdditionalMetaInfo> newArtworks = new ArrayList<>();
            for (Name name : names) {
                Thumbnail thumbnail = new Thumbnail();
                URI uri = null;
                Long nameId = name.getId();
                try {
                    RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, nameId, true);
                    // A name with no pages, or a path that is not a valid URI, gets a null
                    // thumbnail url.
                    if (pages.size() != 0) {
                        String url = pages.get(0).getUrl();
                        uri = new URI(PageImageUtil.resolveExportedName(context, url));
                    }
                } catch (URISyntaxException e) {
                    uri = null;
                }
                thumbnail.setUrl(uri);
                ArtworkWithAdditionalMetaInfo artwork = new ArtworkWithAdditionalMetaInfo();
                artwork.setId(name.getId());
                artwork.setTitle(name.getTitle());
                // Local names have no owning team, so the owner id is RealmHelper.INVALID_ID.
                artwork.setOwnerId(RealmHelper.INVALID_ID);
                artwork.setUpdatedAt(name.getUpdatedAt());
                artwork.setThumbnail(thumbnail);
                newArtworks.add(artwork);
            }
            // The realm is closed only after every name and page has been read, as those results
            // come from it.
            if (realm != null) {
                realm.close();
            }
            // Local mode offers one pseudo team with RealmHelper.DEFAULT_ID and the local team
            // label, so the adapter and team name lookups have a list to use.
            List<RelatedTeam> list = new ArrayList<>();
            RelatedTeam item = new RelatedTeam();
            item.setId(RealmHelper.DEFAULT_ID);
            item.setName(context.getString(R.string.local_team_name));
            list.add(item);
            // Called directly with both lists, so in local mode the list is bound before reload
            // returns.
            listener.onLoaded(newArtworks, list);
        }
        else {
            final String accessToken = AppUtils.getToken();
            ArtworksListRequest request = new ArtworksListRequest();
            ArtworksListRequestBody body = new ArtworksListRequestBody();
            // Remote artworks are draft comics only, newest update first, limited to one owner
            // when ownerId is given.
            body.setOrdering(ArtworksListRequestBody.Ordering.UPDATED_AT_DESC);
            ArrayList<TypeFilter> typeFilters = new ArrayList<>();
            typeFilters.add(TypeFilter.DRAFTCOMIC);
            body.setTypeFilters(typeFilters);
            if (ownerId != null) {
                ArrayList<Long> ownerFilters = new ArrayList<>();
                ownerFilters.add(ownerId);
                body.setOwnerFilters(ownerFilters);
            }
            request.setBody(body);
            ApiClient.service.getNameList(accessToken, request)
                    .enqueue(new ArtworksCallback(manager));

            // Teams are fetched without a filter, newest created first, whatever ownerId is, so
            // the spinner keeps offering all teams while a filter is active.
            TeamsListRequestBody teamsBody = new TeamsListRequestBody();
            teamsBody.setOrdering(TeamsListRequestBody.Ordering.CREATED_AT_DESC);
            TeamsListRequest teamsRequest = new TeamsListRequest();
            teamsRequest.setBody(teamsBody);
            String teamsAccessToken = AppUtils.getToken();
            ApiClient.service.getTeamList(teamsAccessToken, teamsRequest)
                    .enqueue(new TeamsCallback(DraftComicManager.current));
        }
    }

    public final void bindList() {
        // A new adapter is built on each call from the current artworks and teams, replacing the
        // old one.
        adapter = new ArtworkListAdapter(getActivity(), localMode, this, R.layout.list_item_name, artworks, teams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArtworkWithAdditionalMetaInfo artwork = adapter.getItem(position);

                // Opening a name the migrate service is working on is refused with a message.
                if (migratingNameId.equals(artwork.getId())) {
                    showMessageDialog(R.string.dialog_message_migrate_not_editable);
                    return;
                }

                String title = artwork.getTitle();
                String teamName = ArtworkListAdapter.getTeamName(teams, artwork.getOwnerId());
                Intent intent = new Intent(getActivity(), PageListActivity.class);
                intent.putExtra("local_mode", localMode);
                intent.putExtra("name_id", artwork.getId());
                intent.putExtra("team_id", artwork.getOwnerId());
                intent.putExtra("title", title);
                intent.putExtra("subtitle", teamName);
                // Request code 16 brings the result back to onActivityResult, which refreshes the
                // list.
                startActivityForResult(intent, 16);
            }
        });

        // Ends any reload shown over the list; both branches show child 1, but only the empty case
        // shows noItemsView, so callers hide it before a reload.
        loadingOverlay.setVisibility(View.GONE);
        if (artworks.size() == 0) {
            noItemsView.setVisibility(View.VISIBLE);
            if (viewAnimator.getDisplayedChild() != 1) {
                viewAnimator.setDisplayedChild(1);
            }
        }

        else {
            if (viewAnimator.getDisplayedChild() != 1) {
                viewAnimator.setDisplayedChild(1);
            }
        }
    }

    public final void setupTeamSpinner() {
        // Local mode has only the pseudo team, so the spinner is disabled and gets no adapter or
        // listener.
        if (localMode) {
            teamSpinner.setEnabled(false);
            return;
        }
        // Parallel lists: position 0 is "all" with a null id, and team i sits at position i + 1,
        // so a spinner position indexes teamIds directly.
        final List<Long> teamIds = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        teamIds.add(null);
        items.add(getString(R.string.spinner_all));
        for (RelatedTeam team : teams) {
            teamIds.add(team.getId());
            items.add(team.getName());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teamSpinner.setAdapter(spinnerAdapter);
        teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner reports its initial selection once after setup; skipping that first call
            // avoids a reload that would rebuild the spinner and reload again in a loop.
            public int selectionCount = 0;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // avoid meaningless update
                if (selectionCount++ == 0) {
                    return;
                }
                selectedTeamId = teamIds.get(position);
                loadingOverlay.setVisibility(View.VISIBLE);
                noItemsView.setVisibility(View.GONE);
                reload(selectedTeamId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Restores the earlier filter. Example: teams [A, 42] give teamIds [null, A, 42], so
        // selectedTeamId 42 selects position 2; a team no longer listed gives -1 and the default
        // position stays.
        int index = selectedTeamId != null ? teamIds.indexOf(selectedTeamId) : 0;
        if (index != -1) {
            teamSpinner.setSelection(index);
        }
    }

    public void showTeamFilterDialog() {
        // Opens only when the list views exist, neither child 0 nor child 2 is shown and no reload
        // runs under the overlay.
        if (viewAnimator != null && viewAnimator.getDisplayedChild() != 0
                && viewAnimator.getDisplayedChild() != 2
                && loadingOverlay.getVisibility() != View.VISIBLE) {
            // Turns the spinner position into an index into teams: "all" at 0 becomes -1, the
            // first team at 1 becomes 0.
            int selection = teamSpinner.getSelectedItemPosition() - 1;
            DialogFragment dialog = new AddNameDialog();
            Bundle args = new Bundle();
            args.putInt("selection", selection);
            ArrayList<TeamInfo> teamInfos = new ArrayList<>();
            for (RelatedTeam team : teams) {
                teamInfos.add(new TeamInfo(team.getId(), team.getName()));
            }
            args.putParcelableArrayList("team_infos", teamInfos);
            dialog.setArguments(args);
            // Sets this fragment as target so the dialog can deliver onNameAdded here.
            dialog.setTargetFragment(this, 0);
            dialog.show(getActivity().getFragmentManager(), "");
        }
    }

    //region implements AddNameDialog.OnNameAddedListener
    /**
     * implements AddNameDialog.OnNameAddedListener
     * @param title 作品名
     * @param teamId チームID
     * @param comicRulerType コマ割設定
     */
    @Override
    public void onNameAdded(String title, Long teamId, ComicRulerType comicRulerType) {
        // Over a shown list the overlay marks the reload; from child 3 the view goes back to child
        // 0; other children stay as they are.
        if (viewAnimator.getDisplayedChild() == 1) {
            loadingOverlay.setVisibility(View.VISIBLE);
            noItemsView.setVisibility(View.GONE);
        } else if (viewAnimator.getDisplayedChild() == 3) {
            viewAnimator.setDisplayedChild(0);
        }

        Activity activity = getActivity();
        DraftComicManager.CreateListener listener = new DraftComicManager.CreateListener() {
            // 作品の新規作成に成功した時に呼ばれます
            @Override
            public void onCreated(Long draftId) {
                // The list is refetched with the current filter; bindList then hides the overlay.
                reload(selectedTeamId);
            }

            @Override
            public void onFailure(String message) {
                loadingOverlay.setVisibility(View.GONE);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        };
        DraftComicManager.create(activity, localMode, title, teamId, null, null, null, null, true, listener);
    }
    //endregion


    //region EditNameDialog.OnNameEditedListener
   @Override
    public void onNameEdited(final Long draftId, String title) {
        loadingOverlay.setVisibility(View.VISIBLE);

        final Context context = getActivity();
        boolean localMode = this.localMode;
        DraftComicManager.LocalStore storeListener = new DraftComicManager.LocalStore() {
            @Override
            public void onError(int errorCode) {
                loadingOverlay.setVisibility(View.GONE);
                String message = getString(R.string.message_action_failed);
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                reload(selectedTeamId);
            }
        };
        // Replaces the current manager with one built on the edit listener; the remote path hands
        // it to DraftUpdateCallback.
        DraftComicManager.current = new DraftComicManager(storeListener);

        if(localMode) {
            Realm realm = RealmHelper.openRealm(context);
            // draftId must name an existing local name, since the title is set on the result
            // without a null check.
            Name name = RealmHelper.findName(realm, draftId);
            // Title and update time change in one transaction; the local path reloads directly
            // rather than through the listener.
            realm.beginTransaction();
            name.setTitle(title);
            name.setUpdatedAt(new Date());
            realm.commitTransaction();
            realm.close();
            reload(selectedTeamId);
        }
        else {
            // Remote edits go to the draftcomics URL for this id; DraftUpdateCallback gets the id
            // and new title.
            String url = context.getString(R.string.draftcomics, draftId.toString());
            DriveApi.send(context, url, DriveApi.emptyBody(), "application/json",
                    new DraftUpdateCallback(DraftComicManager.current, context, draftId, title));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the page list's return, request code 16, triggers a refresh.
        if (requestCode == 16) {
            refresh();
        }
    }

    public void refresh() {
        // Nothing to refresh while the guest invitation view is shown.
        if(viewAnimator == null) {
            return;
        }
        Long selectedTeamId;
        // Child 0 is shown during a full reload, so nothing more is started. Child 1 reloads with
        // the current filter under the overlay unless one already runs. Children 2 and 3 restart a
        // full reload of all teams from child 0.
        switch (viewAnimator.getDisplayedChild()) {
        case 0:
            return;
        case 1:
            if (loadingOverlay.getVisibility() == View.VISIBLE) {
                return;
            }
            selectedTeamId = this.selectedTeamId;
            loadingOverlay.setVisibility(View.VISIBLE);
            noItemsView.setVisibility(View.GONE);
            break;
        case 2:
        case 3:
            selectedTeamId = null;
            viewAnimator.setDisplayedChild(0);
            break;
        default:
            return;
        }
        reload(selectedTeamId);
    }

    /**
     * Plain message box whose close button only dismisses it.
     */
    public final void showMessageDialog(int messageResId) {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(messageResId))
                .setPositiveButton(getString(R.string.dialog_button_close), null)
                .show();
    }

    @Override
    public void onMigrate(String title, Long draftId, Long teamId, boolean deleteLocalNameFrag) {
        // Migration runs in NameMigrateService, with the local name id, team, title and delete
        // flag as extras.
        Intent intent = new Intent(getActivity(), NameMigrateService.class);
        intent.putExtra("local_name_id", draftId);
        intent.putExtra("team_id", teamId);
        intent.putExtra("title", title);
        intent.putExtra("delete_local_name_frag", deleteLocalNameFrag);

        getActivity().startService(intent);

        // Recorded after the start so bindList blocks the item; a second migration replaces this
        // id.
        migratingNameId = draftId;
    }

    @Override
    public void onResume() {
       super.onResume();

        // adView stays null when the guest invitation view was inflated, so both lifecycle calls
        // check it.
        if(adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
       super.onPause();

        if(adView != null) {
            adView.pause();
        }
    }
}
