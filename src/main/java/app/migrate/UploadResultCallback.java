/*
 * Maps one page upload result to migration progress. ERROR deletes the draft and hands the outcome
 * to MigrateDoneCallback. Every other status, including RETRY, counts as one progress step.
 */
package app.migrate;

import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftSaveTask;
import app.model.ApiResult;

import com.brivoro.android.name.service.NameMigrateService;

/**
 * アップロード結果を監視するコールバック
 */
public class UploadResultCallback implements DraftSaveTask.DraftSaveListener {
    private final NameMigrateService service;

    public UploadResultCallback(NameMigrateService service) {
        super();
        this.service = service;
    }

    @Override
    public void onResult(ApiResult result) {
        switch (result.status) {
            // Returning here keeps a failed upload from also being counted as progress.
            case ERROR: // エラー
                // 下書きを削除
                DraftComicManager.delete(
                        service.getApplicationContext(), // context
                        false,
                        service.draftcomicId,
                        new MigrateDoneCallback(service)
                );
                return;
            case SUCCESS: // 成功
            case RETRY: // リトライ
            default:
                service.sendMigrateStatus(1, "");
        }
    }
}
