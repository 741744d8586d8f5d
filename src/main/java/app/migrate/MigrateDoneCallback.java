/*
 * Receives the result of deleting the draft after a failed migration. Both outcomes send a
 * negative status, show a notification with the same code and stop the service. The code is -1
 * when deletion succeeds and -2 when deletion fails.
 */
package app.migrate;

import app.comic.draft.DraftComicManager;

import com.brivoro.android.name.service.NameMigrateService;

/**
 * 下書き削除のコールバック
 */
public class MigrateDoneCallback implements DraftComicManager.ResultListener {
    private final NameMigrateService service;

    public MigrateDoneCallback(NameMigrateService service) {
        super();
        this.service = service;
    }

    @Override
    public void onSuccess() {
        // 削除完了（移行は失敗）
        service.sendMigrateStatus(-1, "");
        service.showNotification(-1);
        // 実行中の移行処理をここで終了
        service.stopSelf();
    }

    @Override
    public void onFailure(String message) {
        // 削除失敗
        service.sendMigrateStatus(-2, "");
        service.showNotification(-2);
        // 実行中の移行処理をここで終了
        service.stopSelf();
    }
}
