/*
 * Counts successful draft item additions on the shared service. When the count reaches totalSteps,
 * it loads the draft's details and items through MigrateDetailCallback. Every success also sends
 * one progress step. Any single failure reports -1 and stops the whole migration.
 */
package app.migrate;

import app.comic.draft.DraftItemSync;

import com.brivoro.android.name.service.NameMigrateService;

import io.realm.RealmResults;

/**
 * ページ追加のコールバック
 */
public class PageMigrateCallback implements DraftItemSync.ItemAddListener {
    private final NameMigrateService service;
    private final RealmResults pages;

    public PageMigrateCallback(NameMigrateService service, RealmResults pages) {
        super();
        this.service = service;
        this.pages = pages;
    }

    @Override
    public void onSuccess() {
        // いずれかのページ登録完了
        service.initialCount++;
        // The == check fires exactly once, on the last success. For example, with totalSteps 3 the
        // third onSuccess raises initialCount to 3 and starts the load.
        if (service.initialCount == service.totalSteps) {
            // すべてのページ登録完了
            DraftItemSync.load(
                    service.getApplicationContext(), // context
                    false,
                    service.draftcomicId,
                    new MigrateDetailCallback(service, pages)
            );
        }
        service.sendMigrateStatus(1, "");
    }

    @Override
    public void onError(int code) {
        // ページ登録失敗
        service.sendMigrateStatus(-1, "");
        service.showNotification(-1);
        // 実行中の移行処理をここで終了
        service.stopSelf();
    }
}
