/*
 * Shows the pages of one draft comic as a grid and lets the user add, reorder, re-configure,
 * export and open pages. Pages come from the local Realm database or from the remote drive API,
 * depending on localMode. Every load goes through reloadItems, which clears the cached detail and
 * items, fetches both through DraftItemSync.load and hands them to showItems, which arranges them
 * into rows padded with null placeholder cells. The ViewAnimator's displayed child and the loading
 * overlay together form the screen state that addContent, refresh and the menu check before
 * acting. Opening a page starts PaintActivity for a result; on return the list refreshes and any
 * loaded interstitial ad is shown.
 */
package app.editor.listener;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.SortInfo;
import com.brivoro.android.name.ui.activity.PaintActivity;
import com.brivoro.android.name.ui.widget.GridViewWithHeaderAndFooter;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.reorder.request.DraftcomicItemsReorderRequest;
import com.brivoro.drive.api.json.draftcomics.items.reorder.request.DraftcomicItemsReorderRequestBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import app.comic.draft.DraftItemSync;
import app.comic.draft.DetailUpdateCallback;
import app.comic.draft.DriveApi;
import app.comic.draft.ToastProgressCallback;
import app.db.migrate.RealmHelper;
import app.paint.tooldialog.ExportImagesDialog;
import app.paint.tooldialog.PageSettingsDialog;
import app.paint.tooldialog.PageOrderDialog;
import app.ui.adapter.PageListAdapter;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PageListFragment extends Fragment
        implements
        PageOrderDialog.SortDialogListener,
        PageSettingsDialog.PageSettingsDialogListener,
        PageListAdapter.PageListener {

    /**
     * True when pages live in the local Realm database; read from the "local_mode" argument on
     * every onCreateView.
     */
    public boolean localMode;
    /**
     * Id of the draft comic, read from "name_id" only when the root view is first built; getLong
     * gives 0 when the argument is missing.
     */
    public Long nameId;

    public GridViewWithHeaderAndFooter gridView;

    public ViewAnimator viewAnimator;
    public View loadingOverlay;
    public View noItemsView;

    /**
     * Latest detail and page list. reloadItems sets both to null, and showItems runs only once
     * both are non-null again; items holds the real pages without placeholders, which the order
     * and export actions read.
     */
    public DraftcomicsDetailResponseBody detailResponse;
    public List<DraftcomicItem> items;
    /**
     * Adapter over the placeholder-padded list, rebuilt on every showItems call.
     */
    public PageListAdapter pageAdapter;

    /**
     * Survives view recreation because the instance is retained, so onCreateView reuses it instead
     * of inflating again.
     */
    public View rootView;

    /**
     * First visible grid position saved by reloadItems and restored by showItems, so a reload
     * keeps the user's scroll place.
     */
    public int scrollPosition = 0;

    /**
     * Ad ready to show, or null; set by loadInterstitialAd's callback and shown in
     * onActivityResult.
     */
    public InterstitialAd interstitialAd;

    public static final int defaultCode = 0;

    @Override
    public void onOrderConfirmed(List<Long> ids) {
        // The overlay stays up until showItems hides it after the reload, or until onError hides
        // it.
        loadingOverlay.setVisibility(View.VISIBLE);
        Context context = getActivity();
        app.comic.draft.DraftItemSync.ItemsListener itemsListener = new app.comic.draft.DraftItemSync.ItemsListener() {
            @Override
            public void onSuccess() {
                reloadItems();
            }

            @Override
            public void onError(int errorResId) {
                loadingOverlay.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.message_action_failed), Toast.LENGTH_LONG).show();
            }
        };
        if (localMode) {
            Realm realm = RealmHelper.openRealm(context);
            realm.beginTransaction();
            // Orderings start at 1. Example: ids [30, 12, 7] give page 30 ordering 1, page 12
            // ordering 2 and page 7 ordering 3.
            for (int i = 0; i < ids.size(); i++) {
                Page page = RealmHelper.findPage(realm, ids.get(i));
                page.setOrdering(i + 1);
            }
            // Touches the comic's updated time in the same transaction as the new orderings.
            RealmHelper.findName(realm, nameId).setUpdatedAt(new Date());
            realm.commitTransaction();
            realm.close();
            itemsListener.onSuccess();
        } else {
            DraftcomicItemsReorderRequestBody body = new DraftcomicItemsReorderRequestBody();
            body.setOrdered(ids);
            DraftcomicItemsReorderRequest request = new DraftcomicItemsReorderRequest();
            request.setBody(body);
            // The URL is formatted from the draftcomics_items_reorder string with the comic id.
            DriveApi.send(context, context.getString(R.string.draftcomics_items_reorder, nameId.toString()), DriveApi.toRequestBody(request), "application/json", new ToastProgressCallback(itemsListener));
        }
    }

    @Override
    public void applySettings(ComicRulerType type, PageProgressionDirection direction,
                              RenditionSpread spread, DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread) {
        loadingOverlay.setVisibility(View.VISIBLE);
        Context context = getActivity();
        // localMode and nameId are copied to locals before the branch that uses them.
        boolean isLocal = localMode;
        Long nameId = this.nameId;
        app.comic.draft.DraftItemSync.DetailListener detailListener = new app.comic.draft.DraftItemSync.DetailListener() {
            @Override
            public void onSuccess() {
                reloadItems();
            }

            public void onError(int errorResId) {
                loadingOverlay.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.message_action_failed), Toast.LENGTH_LONG).show();
            }
        };

        DraftItemSync sync = new DraftItemSync(detailListener);
        DraftItemSync.instance = sync;
        if (isLocal) {
            Realm realm = RealmHelper.openRealm(context);
            realm.beginTransaction();
            Name name = RealmHelper.findName(realm, nameId);
            // Each enum is stored by its toString value.
            name.setComicRulerType(type.toString());
            name.setPageProgressionDirection(direction.toString());
            name.setRenditionSpread(spread.toString());
            name.setDefaultRenditionFirstPageSpread(defaultRenditionFirstPageSpread.toString());
            name.setUpdatedAt(new Date());
            realm.commitTransaction();
            realm.close();
            detailListener.onSuccess();
        } else {
            // Remote mode sends an empty body to the comic's detail URL. The chosen values go to
            // DetailUpdateCallback together with the sync object.
            DriveApi.send(context, context.getString(R.string.draftcomics, nameId.toString()), DriveApi.emptyBody(), "application/json", new DetailUpdateCallback(sync, context, nameId, type, direction, spread, defaultRenditionFirstPageSpread));
        }
    }


    /**
     * Builds the grid from the page list. TTB uses one column, and every other direction uses the
     * column_count resource. Null entries are placeholder cells. LTR adds a leading one unless the
     * spread is LANDSCAPE with an AUTO first page. Other non-TTB directions reverse each row and
     * pad the last row, so pages read right to left.
     */
    public final void showItems(List<DraftcomicItem> items) {
        // Returns quietly when detached or before items and detail have loaded.
        if (getActivity() == null || items == null || detailResponse == null) {
            return;
        }

        // An empty list switches to the no-items child, 3.
        if (items.size() == 0) {
            viewAnimator.setDisplayedChild(3);
            loadingOverlay.setVisibility(View.GONE);
            noItemsView.setVisibility(View.VISIBLE);
            // continue showing items
        }

        // Only the loading child, 0, is replaced by the grid. The error and no-items children stay
        // as they are, so an empty list keeps child 3.
        if (viewAnimator.getDisplayedChild() == 0) {
            viewAnimator.setDisplayedChild(1);
        }
        loadingOverlay.setVisibility(View.GONE);

        int numColumn = detailResponse.getPageProgressionDirection() != PageProgressionDirection.TTB ? getResources().getInteger(R.integer.column_count) : 1;
        List<DraftcomicItem> modifiedItems;
        if (detailResponse.getPageProgressionDirection() == PageProgressionDirection.TTB) {
            modifiedItems = items;
        } else {
            PageProgressionDirection pageProgressionDirection = detailResponse.getPageProgressionDirection();
            RenditionSpread renditionSpread = detailResponse.getRenditionSpread();
            DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread = detailResponse.getDefaultRenditionFirstPageSpread();
            // Example: LTR, 2 columns, pages A, B, C, not LANDSCAPE with AUTO. The list becomes
            // [null, A, B, C], so A sits alone in the right cell of the first row.
            if (pageProgressionDirection == PageProgressionDirection.LTR) {
                if (RenditionSpread.LANDSCAPE == renditionSpread && DefaultRenditionFirstPageSpread.AUTO == defaultRenditionFirstPageSpread) {
                    modifiedItems = items;
                } else {
                    modifiedItems = new ArrayList<>();
                    modifiedItems.add(null);
                    for (DraftcomicItem item : items) {
                        modifiedItems.add(item);
                    }
                }
            } else {
                // Any direction other than LTR and TTB is laid out right to left.
                modifiedItems = new ArrayList<>();
                if (RenditionSpread.LANDSCAPE == renditionSpread && DefaultRenditionFirstPageSpread.AUTO == defaultRenditionFirstPageSpread) {
                    for (int i = 0; i < items.size(); i++) {
                        // Each page is inserted at the start of its row, which reverses the row.
                        // Example: 2 columns, pages A, B, C give [A], then [B, A], then [B, A, C].
                        modifiedItems.add(i - (i % numColumn), items.get(i));
                    }
                } else {
                    // A leading placeholder shifts every page one cell. Example: 2 columns, pages
                    // A, B, C give [A, null], then [A, null, B], then [A, null, C, B]. Read right
                    // to left, the rows are null then A, and B then C.
                    modifiedItems.add(null);
                    for (int i = 0; i < items.size(); i++) {
                        modifiedItems.add(i + 1 - (i + 1) % numColumn, items.get(i));
                    }
                }

                // Pads a short last row with nulls inserted before its pages, so those pages stay
                // at the right edge. Example: [B, A, C] with 2 columns gets one null at index 2,
                // giving [B, A, null, C].
                int numItemInLastRow = modifiedItems.size() % numColumn;
                if (numItemInLastRow != 0) {
                    for (int i = 0; i < numColumn - numItemInLastRow; i++) {
                        modifiedItems.add(modifiedItems.size() - numItemInLastRow, null);
                    }
                }
            }
        }
        // The adapter also gets the ruler type and default page size from the detail.
        pageAdapter = new PageListAdapter(getActivity(), modifiedItems, this, numColumn, detailResponse.getComicRulerType(), detailResponse.getDefaultWidth(), detailResponse.getDefaultHeight());
        gridView = this.rootView.findViewById(R.id.gridview);
        gridView.setNumColumns(numColumn);
        // The footer is added at most once, since showItems runs on every reload against the same
        // retained grid view.
        if (localMode) {
            View footerView = getActivity().getLayoutInflater().inflate(R.layout.list_footer_gridview, null);
            if (gridView.getFooterViewCount() == 0) {
                gridView.addFooterView(footerView);
            }
        }
        gridView.setAdapter(pageAdapter);

        // Restores the position saved by reloadItems.
        gridView.setSelection(scrollPosition);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DraftcomicItem item = pageAdapter.getItem(position);
                // Null cells are placeholders: they open nothing and don't count toward the page
                // total.
                if (item == null) {
                    return;
                }
                // Counts only real pages. Example: the page with ordering 2 among five pages gets
                // the subtitle "2 / 5".
                int numItem = 0;
                for (int i = 0; i < pageAdapter.getCount(); i++) {
                    if (pageAdapter.getItem(i) != null) {
                        numItem++;
                    }
                }
                String subtitle = item.getOrdering().intValue() + " / " + numItem;
                Intent intent = new Intent(getActivity(), PaintActivity.class);
                intent.putExtra("local_mode", localMode);
                intent.putExtra("name_id", nameId);
                intent.putExtra("page_id", item.getId());
                intent.putExtra("title", getArguments().getString("title"));
                intent.putExtra("subtitle", subtitle);
                intent.putExtra("ordering", item.getOrdering());

                // onActivityResult matches request code 32 to refresh the grid and show an ad.
                startActivityForResult(intent, 32);
            }
        });
    }

    /**
     * Clears the cached data, saves the scroll position and asks DraftItemSync.load for both
     * detail and items. onLoaded keeps whichever parts are non-null and calls showItems only once
     * both are held, so parts delivered in separate calls are combined. onError shows the error
     * child, 2. Both callbacks do nothing once the fragment has left its activity.
     */
    public final void reloadItems() {
        // Clearing first makes onLoaded wait for fresh values rather than pairing a new part with
        // a stale one.
        detailResponse = null;
        items = null;
        if (gridView != null) {
            scrollPosition = gridView.getFirstVisiblePosition();
        }

        app.comic.draft.DraftItemSync.ItemsLoadListener loadListener = new app.comic.draft.DraftItemSync.ItemsLoadListener() {
            @Override
            public void onError(int error) {
                if (getActivity() == null) {
                    return;
                }
                viewAnimator.setDisplayedChild(2);
            }

            @Override
            public void onLoaded(DraftcomicsDetailResponseBody detail, List<DraftcomicItem> items) {
                if (getActivity() == null) {
                    return;
                }
                if (detail != null) {
                    detailResponse = detail;
                }
                if (items != null) {
                    PageListFragment.this.items = items;
                }
                if (detailResponse != null && PageListFragment.this.items != null) {
                    showItems(PageListFragment.this.items);
                }
            }
        };

        DraftItemSync.load(getActivity(), localMode, nameId, loadListener);
    }

    /**
     * Adds a page only from the idle grid or from the no-items child. Any other state, such as a
     * running load or the error child, is ignored. The grid keeps showing under the overlay, while
     * the empty state switches to the loading child. Success reloads the grid; failure hides the
     * overlay and shows a toast.
     */
    public void addContent() {
        if (!isContentShown() && viewAnimator.getDisplayedChild() != 3) {
            return;
        }

        if (isContentShown()) {
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            viewAnimator.setDisplayedChild(0);
        }
        // getLong returns 0 when "team_id" is absent.
        Long teamId = getArguments().getLong("team_id");
        DraftItemSync.addItem(getActivity(), localMode, nameId, teamId, new DraftItemSync.ItemAddListener() {
            @Override
            public void onError(int messageResId) {
                loadingOverlay.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.message_action_failed), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                reloadItems();
            }
        });
    }

    /**
     * True only when the grid child is displayed with no overlay over it, meaning content is
     * loaded and no action is running.
     */
    public final boolean isContentShown() {
        return viewAnimator.getDisplayedChild() == 1 && loadingOverlay.getVisibility() != View.VISIBLE;
    }

    /**
     * Ignores the call while a load is already showing, either as the loading child or as the grid
     * under the overlay. From the grid it raises the overlay; from the error or no-items child it
     * switches to the loading child. It then reloads.
     */
    public void refresh() {
        if (viewAnimator.getDisplayedChild() == 0 || (viewAnimator.getDisplayedChild() == 1 && loadingOverlay.getVisibility() == View.VISIBLE)) {
            return;
        }
        if (viewAnimator.getDisplayedChild() == 1) {
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            viewAnimator.setDisplayedChild(0);
        }
        reloadItems();
    }

    /**
     * Requests an interstitial from the Mobile Ads library with the unit id from resources. A
     * loaded ad is stored and given InterstitialDismissCallback, which calls this method again
     * once the ad is closed, so a new load follows each dismissal. A failed load clears the field.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(getActivity(), getString(R.string.admob_unit_id_interstitial),
                (new AdRequest.Builder()).build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        PageListFragment.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(PageListFragment.this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        PageListFragment.this.interstitialAd = null;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code once the page editor closes, including a cancel.
        if (requestCode == 32) {
            refresh();
            if (interstitialAd != null)
            {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so rootView, items and detailResponse
        // survive and onCreateView can reuse them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call, unlike nameId.
        localMode = getArguments().getBoolean("local_mode");

        // The full view setup runs only for the first view. A retained instance just re-shows the
        // cached items, which shows nothing while they are still unloaded.
        if (this.rootView == null) {
            View root = inflater.inflate(R.layout.fragment_grid_page, container, false);
            this.rootView = root;

            viewAnimator = (ViewAnimator) root.findViewById(R.id.viewanimator);
            loadingOverlay = root.findViewById(R.id.layout_loading_overlay);
            noItemsView = root.findViewById(R.id.layout_no_items);

            View networkErrorButton = root.findViewById(R.id.button_network_error);
            View.OnClickListener networkErrorListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry after a network error: switch to the loading child, then reload.
                    PageListFragment.this.viewAnimator.setDisplayedChild(0);
                    PageListFragment.this.reloadItems();
                }
            };
            networkErrorButton.setOnClickListener(networkErrorListener);
            View noItemsButton = root.findViewById(R.id.button_no_items);
            View.OnClickListener noItemsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageListFragment.this.addContent();
                }
            };
            noItemsButton.setOnClickListener(noItemsListener);

            this.nameId = getArguments().getLong("name_id");

            Toolbar toolbar = root.findViewById(R.id.toolbar);
            toolbar.setTitle(getArguments().getString("title"));
            toolbar.setSubtitle(getArguments().getString("subtitle"));
            toolbar.setNavigationIcon(R.drawable.ic_navigation_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            toolbar.inflateMenu(R.menu.page_list);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    // Every branch returns false.
                    switch (itemId) {
                        case R.id.action_page_settings: {
                            // Settings and ordering need loaded content, because they read
                            // detailResponse and items.
                            if (!PageListFragment.this.isContentShown()) {
                                return false;
                            } else {
                                ComicRulerType comicRulerType = PageListFragment.this.detailResponse.getComicRulerType();
                                PageProgressionDirection pageProgressionDirection = PageListFragment.this.detailResponse.getPageProgressionDirection();
                                RenditionSpread renditionSpread = PageListFragment.this.detailResponse.getRenditionSpread();
                                DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread = PageListFragment.this.detailResponse.getDefaultRenditionFirstPageSpread();
                                Bundle args = new Bundle();
                                // The current values preselect the dialog, and setTargetFragment
                                // lets the dialog reach back to this fragment.
                                args.putSerializable("type", comicRulerType);
                                args.putSerializable("direction", pageProgressionDirection);
                                args.putSerializable("rendition_spread", renditionSpread);
                                args.putSerializable("default_rendition_first_page_spread", defaultRenditionFirstPageSpread);

                                DialogFragment currentFragment = new PageSettingsDialog();
                                currentFragment.setArguments(args);
                                currentFragment.setTargetFragment(PageListFragment.this, 0);
                                currentFragment.show(PageListFragment.this.getFragmentManager(), "");
                                return false;
                            }
                        }
                        case R.id.action_order: {
                            if (!PageListFragment.this.isContentShown()) {
                                return false;
                            } else {
                                List<SortInfo> sortInfos = new ArrayList<SortInfo>();
                                // items holds only real pages, so no placeholder reaches the
                                // dialog; a page without a thumbnail gets an empty URL.
                                for (DraftcomicItem draftItem : items) {
                                    Long pageId = draftItem.getId();
                                    String url = (draftItem.getThumbnail() == null) ? "" : draftItem.getThumbnail().getUrl().toString();
                                    sortInfos.add(new SortInfo(pageId, url));
                                }
                                Bundle args = new Bundle();
                                args.putSerializable("sort_infos", (Serializable) sortInfos);
                                DialogFragment currentFragmentSorting = new PageOrderDialog();
                                currentFragmentSorting.setArguments(args);
                                currentFragmentSorting.setTargetFragment(PageListFragment.this, 0);
                                currentFragmentSorting.show(getActivity().getFragmentManager(), "");
                                return false;
                            }
                        }
                        case R.id.action_content_add: {
                            PageListFragment.this.addContent();
                            return false;
                        }
                        case R.id.action_refresh: {
                            PageListFragment.this.refresh();
                            return false;
                        }
                        default:
                            break;
                    }
                    return false;
                }
            });
            // The export button is shown and wired only in local mode.
            if (localMode) {
                View button = root.findViewById(R.id.button_export);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SortInfo> sortInfos = new ArrayList<>();
                        // Unlike ordering, export leaves out pages with no thumbnail URL. If none
                        // remain, a toast replaces the dialog.
                        for (DraftcomicItem item : items) {
                            Long itemId = item.getId();
                            String url = (item.getThumbnail() == null) ? "" : item.getThumbnail().getUrl().toString();
                            if (!TextUtils.isEmpty(url)) {
                                sortInfos.add(new SortInfo(itemId, url));
                            }
                        }
                        if (sortInfos.size() == 0) {
                            Toast.makeText(getActivity(), R.string.message_no_export_items, Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle args = new Bundle();
                            args.putLong("name_id", PageListFragment.this.nameId);
                            args.putSerializable("sort_infos", (Serializable) sortInfos);
                            DialogFragment dialogFragment = new ExportImagesDialog();
                            dialogFragment.setArguments(args);
                            dialogFragment.setTargetFragment(PageListFragment.this, 0);
                            dialogFragment.show(getActivity().getFragmentManager(), "");
                        }
                    }
                });
            }


            // Starts the first load and plays the show animation on the export button.
            reloadItems();
            root.findViewById(R.id.button_export).startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show));
        } else {
            showItems(this.items);
        }
        // Requested on every view creation, so a recreated view also starts a fresh ad load.
        loadInterstitialAd();
        return this.rootView;
    }
}
