/*
 * First callback of the migration: it runs once the server has created the draft comic. It stores
 * the new draft id on the service, loads the local pages for service.localNameId from Realm, and
 * sets totalSteps to their count. It then requests one draft item per page. Every request shares
 * the same page results through its own PageMigrateCallback. If creation fails, it reports -3 with
 * the server message and stops the service.
 */
package app.migrate;

import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftItemSync;
import app.db.migrate.RealmHelper;

import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.service.NameMigrateService;

import io.realm.Realm;
import io.realm.RealmResults;

public class MigrateStartCallback implements DraftComicManager.CreateListener {
    private final NameMigrateService service;
    private final Long teamId;

    public MigrateStartCallback(NameMigrateService service, Long teamId) {
        super();
        this.service = service;
        this.teamId = teamId;
    }

    @Override
    public void onCreated(Long draftId) {
        // Must be stored before the loop, because addItem and every later callback read
        // draftcomicId from the service.
        service.draftcomicId = draftId;
        // RealmからPageListを取得
        Realm realm = RealmHelper.openRealm(service.getApplicationContext());
        RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, service.localNameId, true);
        // PageMigrateCallback compares its success count against this value to know when every
        // item exists.
        service.totalSteps = pages.size();
        // 各ページの登録
        for (int i = 0; i < service.totalSteps; i++) {
            DraftItemSync.addItem(
                    service.getApplicationContext(),
                    false,
                    service.draftcomicId,
                    teamId,
                    new PageMigrateCallback(service, pages)
            );
        }
    }

    @Override
    public void onFailure(String message) {
        // 移行失敗
        service.sendMigrateStatus(-3, message);
        service.showNotification(-3);
        // 実行中の移行処理をここで終了
        service.stopSelf();
    }
}
