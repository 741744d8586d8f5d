/*
 * Final step of a page migration: it waits for the draft's detail body and its item list, then
 * starts one upload per page image. The two values may arrive in separate onLoaded calls, each
 * with null for the part not delivered. The latest non-null value of each is kept in a field. Once
 * both are present, each Realm page is walked by index and paired with the item at the same index.
 * Progress goes to the service. A load error deletes the draft through MigrateDoneCallback.
 */
package app.migrate;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftItemSync;
import app.comic.draft.DraftSaveTask;
import app.db.migrate.PageImageUtil;
import app.model.FileEntry;
import app.util.AppUtils;

import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.android.name.service.NameMigrateService;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;

import io.realm.RealmResults;

import java.util.List;

/**
 * ページ詳細取得のコールバック
 */
public class MigrateDetailCallback implements DraftItemSync.ItemsLoadListener {
    private final NameMigrateService service;
    private final RealmResults pages;
    private DraftcomicsDetailResponseBody detail;
    private List<DraftcomicItem> items;

    public MigrateDetailCallback(NameMigrateService service, RealmResults pages) {
        super();
        this.service = service;
        this.pages = pages;
        detail = null;
        items = null;
    }

    @Override
    public void onLoaded(DraftcomicsDetailResponseBody responseBody, List<DraftcomicItem> items) {
        // A null argument leaves the earlier value in place, so the two parts can come in either
        // order.
        if (responseBody != null) {
            detail = responseBody;
        }
        if (items != null) {
            this.items = items;
        }
        // レスポンスを両方取得するまで待つ
        if (detail != null && this.items != null) {
            for (int i = 0; i < pages.size(); i++) {
                Page page = (Page) pages.get(i);
                String url = page.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    FileEntry entry = new FileEntry();
                    entry.comicId = service.draftcomicId;
                    // Pages and items are matched by position. The item list must hold at least
                    // pages.size() entries in page order, or get(i) throws.
                    entry.itemId = this.items.get(i).getId();
                    PageImageUtil.applyDraftStat(entry, detail);
                    Bitmap bitmap = AppUtils.loadBitmap(service.getApplicationContext(), url, false);
                    List<TextInfo> localList = TextInfo.getLocalList(service.getApplicationContext(),
                            page.getNameId(), page.getId());
                    if (bitmap != null) {
                        // The upload result, success or error, is reported by
                        // UploadResultCallback. continue skips the direct progress step below, so
                        // no page is counted twice.
                        new DraftSaveTask(new UploadResultCallback(service))
                                .execute(service.getApplicationContext(), bitmap, entry, localList);
                        continue;
                    }
                }
                // 画像のないページはそのまま進める
                service.sendMigrateStatus(1, "");
            }
            // Sends one more step after the loop. For example, 3 pages with 1 lacking a URL give 2
            // direct steps here, and the 2 uploads report their own.
            service.sendMigrateStatus(1, "");
        }
    }

    @Override
    public void onError(int errorCode) {
        // 移行失敗（下書きを削除）
        DraftComicManager.delete(
                service.getApplicationContext(), // context
                false,
                service.draftcomicId,
                new MigrateDoneCallback(service)
        );
    }
}
