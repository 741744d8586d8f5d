/*
 * Handles the page popup menu's delete and copy actions. Both cast the adapter's listener to
 * PageListFragment, show its loadingOverlay, and use its localMode and nameId, the latter as the
 * draft id. In local mode they change Realm records and image files in app storage, then renumber
 * the draft's pages from 1. Otherwise they call the drive API: delete through DriveApi.send with a
 * ToastCallback, and copy through ApiClient.service.postItemCopy using the stored token.
 * ChangeCallback and PageCopyCallback carry the outcome back to the fragment.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.comic.draft.ApiClient;
import app.comic.draft.DriveApi;
import app.comic.draft.ItemsCreateCallback;
import app.comic.draft.ToastCallback;
import app.db.migrate.ApiErrors;
import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.editor.listener.ChangeCallback;
import app.editor.listener.PageCopyCallback;
import app.editor.listener.PageListFragment;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.drive.api.json.draftcomics.items.create.request.DraftcomicItemsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.items.create.request.DraftcomicItemsCreateRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.delete.request.DraftcomicItemsDeleteRequest;
import com.brivoro.drive.api.json.draftcomics.items.delete.request.DraftcomicItemsDeleteRequestBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;


import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Adapter and page item of the row whose menu was opened.
     */
    public final PageListAdapter adapter;
    public final DraftcomicItem item;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.popup_name_delete:
                String message = this.adapter.getContext().getString(R.string.dialog_message_confirm_delete);
                String deleteLabel = this.adapter.getContext().getString(R.string.dialog_button_delete);
                String cancelLabel = this.adapter.getContext().getString(R.string.dialog_button_cancel);

                // All delete work happens in this handler, which runs only after the user
                // confirms.
                DialogInterface.OnClickListener okFunc = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        PageListAdapter.PageListener listener = adapter.listener;
                        Long page_id = item.getId();
                        PageListFragment listFragment = (PageListFragment) listener;
                        View progressOverlay = listFragment.loadingOverlay;
                        progressOverlay.setVisibility(View.VISIBLE);

                        Context ctx = listFragment.getActivity();
                        boolean localMode = listFragment.localMode;
                        Long draftId = listFragment.nameId;
                        final ChangeCallback changeCallback = new ChangeCallback(listFragment);
                        if (localMode) {
                            Realm realm = RealmHelper.openRealm(ctx);
                            // The page must exist, since its URL is read straight away.
                            Page page = RealmHelper.findPage(realm, page_id);

                            // ページの削除
                            String filename = page.getUrl();
                            // The page image and its exported copy are deleted before the Realm
                            // record is removed in its own transaction.
                            AppUtils.deleteFile(ctx, filename);
                            AppUtils.deleteFile(ctx, PageImageUtil.toExportedFileName(filename));
                            realm.beginTransaction();
                            page.removeFromRealm();
                            realm.commitTransaction();

                            // 連番表示の更新
                            RealmResults pageList = RealmHelper.findPagesByNameId(realm, draftId, true);
                            realm.beginTransaction();
                            for (int i = 0; i < pageList.size(); i++) {
                                ((Page) pageList.get(i)).setOrdering(i + 1);
                            }
                            realm.commitTransaction();
                            realm.close();

                            // In local mode the fragment reloads its items right away; the remote
                            // path leaves that to the callback.
                            changeCallback.owner.reloadItems();
                        } else {
                            // Endpoint URL comes from a string resource formatted with the draft
                            // id and page id, and the request body is empty.
                            String url = ctx.getString(R.string.draftcomics_items_delete, draftId.toString(), page_id.toString());

                            DraftcomicItemsDeleteRequestBody body = new DraftcomicItemsDeleteRequestBody();
                            DraftcomicItemsDeleteRequest request = new DraftcomicItemsDeleteRequest();
                            request.setBody(body);
                            DriveApi.send(ctx, url, DriveApi.toRequestBody(request), "application/json", new ToastCallback(changeCallback));
                        }

                    }
                };

                new AlertDialog.Builder(this.adapter.getContext()).setMessage(message).setPositiveButton(deleteLabel, okFunc).setNegativeButton(cancelLabel, null).show();
                break;
            case R.id.popup_page_copy:
                PageListAdapter.PageListener listener = this.adapter.listener;
                Long ownerId = this.item.getOwnerId();
                Long id = this.item.getId();
                PageListFragment listFragment = (PageListFragment) listener;
                View loadingOverlay = listFragment.loadingOverlay;
                // 0 is the value of View.VISIBLE.
                loadingOverlay.setVisibility(0);

                Activity ctx = listFragment.getActivity();
                boolean localMode = listFragment.localMode;
                Long draftId = listFragment.nameId;

                PageCopyCallback callback = new PageCopyCallback(listFragment);
                if (localMode) {
                    Realm realm = RealmHelper.openRealm(ctx);
                    // The new empty page record is created first, then the source page is looked
                    // up by id.
                    long new_page_id = RealmHelper.createPage(realm, draftId);
                    Page page_src = RealmHelper.findPage(realm, id);
                    String src_url = page_src.getUrl();

                    // A source page without an image URL leaves the copy without an image, but
                    // pages are still renumbered.
                    if (StringUtils.isNotEmpty(src_url)) {
                        // bitmap copy
                        Bitmap bitmapSrc = AppUtils.loadBitmap(ctx, src_url, false);
                        // The copied image gets a file name built from the current time in
                        // milliseconds plus ".png".
                        String new_filename = System.currentTimeMillis() + ".png";
                        AppUtils.saveBitmapToFile(ctx, new_filename, bitmapSrc);
                        RealmHelper.updatePageUrl(realm, draftId, new_page_id, new_filename);

                        // TextInfo
                        List<TextInfo> textInfos = RealmHelper.findTextInfos(realm, draftId, id);
                        if (textInfos.size() > 0) {
                            ArrayList<TextInfo> new_textInfos = new ArrayList<>();

                            // For each text entry, its bitmap is saved under a fresh id as
                            // "text_<id>.png". The record is then cloned into Realm with that id,
                            // the draft id and the new page id, each in its own transaction.
                            for (int j = 0; j < textInfos.size(); ++j) {
                                Bitmap new_image_bmp = AppUtils.loadBitmap(ctx,
                                    TextInfo.getFileName(textInfos.get(j)), false);
                                String new_fileId = ApiErrors.createId();
                                AppUtils.saveBitmapToFile(ctx, "text_"+new_fileId+".png", new_image_bmp);

                                TextInfo new_textinfo = new TextInfo();
                                TextInfo.copy(textInfos.get(j), new_textinfo);
                                new_textinfo.setId(new_fileId);

                                realm.beginTransaction();
                                TextInfo rec = realm.createObject(TextInfo.class);
                                TextInfo.copy(new_textinfo, rec);
                                rec.setNameId(draftId);
                                rec.setPageId(new_page_id);
                                realm.commitTransaction();

                                // The bitmap is attached only to the in-memory copy, which is used
                                // to draw the exported image.
                                new_textinfo.setBitmap(new_image_bmp);
                                new_textInfos.add(new_textinfo);
                            }

                            // The exported image is the copied page bitmap with the text layers
                            // drawn on it, saved under the exported name of the new file. It is
                            // made only when the source page has text entries.
                            Bitmap exportedBitmap = PageImageUtil.drawTextInfos(bitmapSrc, new_textInfos);
                            String exportedName = PageImageUtil.toExportedFileName(new_filename);

                            AppUtils.saveBitmapToFile(ctx, exportedName, exportedBitmap);
                        }
                    }

                    // Renumbering includes the new page, so every page of the draft gets orderings
                    // from 1 up.
                    RealmResults pageList = RealmHelper.findPagesByNameId(realm, draftId, true);
                    realm.beginTransaction();
                    for (int i = 0; i < pageList.size(); i++) {
                        ((Page) pageList.get(i)).setOrdering(i + 1);
                    }
                    realm.commitTransaction();
                    realm.close();

                    callback.onCopied();
                } else {
                    // The API token is read from the "token" preference.
                    String token = AppUtils.getStringPreference(ctx, "token", "");

                    DraftcomicItemsCreateRequestBody body = new DraftcomicItemsCreateRequestBody();

                    // The server makes the copy: copyfromId is the source page, the owner is kept,
                    // title and description are left null, and page spread is AUTO.
                    body.setOwnerId(ownerId);
                    body.setCopyfromId(id);
                    body.setTitle(null);
                    body.setDescription(null);
                    body.setRenditionPageSpread(RenditionPageSpread.AUTO);
                    DraftcomicItemsCreateRequest request = new DraftcomicItemsCreateRequest();
                    request.setBody(body);
                    // The request is queued asynchronously; ItemsCreateCallback gets the activity,
                    // draft id and copy callback to report the result.
                    ApiClient.service.postItemCopy(token, draftId, request)
                            .enqueue(new ItemsCreateCallback(ctx, draftId, callback));
                }
                break;
        }
        // true is returned for every item id, so every click counts as handled.
        return true;
    }

    public PageMenuClickListener(PageListAdapter adapter, DraftcomicItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
