/*
 * Copies a locally stored name (a Realm record with its pages) to a server draft comic and reports
 * progress by broadcast. onStartCommand reads the intent extras, maps the name's stored layout
 * strings to enums and asks DraftComicManager to create the draft comic, passing a
 * MigrateStartCallback. The static helpers createPages, requestDraftcomicItems, uploadPages and
 * deleteDraftcomic each take the service and hand a callback object to the drive classes, so those
 * callbacks drive the sequence. The steps share state through the service fields localNameId,
 * draftcomicId and totalSteps and the private doneCount counter. Each finished step calls
 * sendMigrateStatus(1, ...); when the computed percent reaches 100 the service may delete the
 * local name, then posts the success notification and stops itself.
 */
package com.brivoro.android.name.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.brivoro.android.name.R;
import app.comic.draft.DraftComicManager;
import app.comic.draft.DraftItemSync;
import app.comic.draft.DraftSaveTask;
import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.migrate.MigrateDetailCallback;
import app.migrate.MigrateDoneCallback;
import app.migrate.MigrateStartCallback;
import app.migrate.PageMigrateCallback;
import app.migrate.UploadResultCallback;
import app.model.FileEntry;
import app.util.AppUtils;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.android.name.ui.activity.HomeActivity;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 端末上のネームをサーバーへ移行するサービス
 */
public class NameMigrateService extends Service {

	int retryCount = 0;
	/**
	 * Set from the local page count before any page is created. sendMigrateStatus divides by
	 * totalSteps * 2 + 1, so progress percentages depend on this value.
	 */
	public int totalSteps = 0;
	// 作成済みのページ数
	public int initialCount = 0;
	/**
	 * Realm ID of the name being migrated, taken from the local_name_id extra (0 when absent) and
	 * sent with every broadcast so receivers can tell which name the status is for.
	 */
	public Long localNameId;
	/**
	 * Server ID of the draft comic; each static helper reads it, and no method in this class
	 * assigns it, so it has to be set before those helpers run.
	 */
	public Long draftcomicId;

	// 移行完了後にローカルのネームを削除するか
	private boolean deleteLocalName;

	// データ転送タスクが完了した数（現在のアップロード件数の計数で使う）
	private int doneCount = 0;

    /**
     * 処理の完了もしくはエラー時に表示されるノーティフィケーション
     *
     * @param type 表示するノーティフィケーションのタイプ
     */
    public final void showNotification(int type) {

        // Both strings start empty, so a type with no detail shows an empty expanded text.
        String subject = "";
        String detail = "";
        int iconId = R.drawable.ic_stat_migrate_error;

        // Tapping the notification opens HomeActivity; FLAG_UPDATE_CURRENT reuses the one
        // PendingIntent for request code 0 and replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                new Intent(getApplicationContext(), HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Only 100 gets the success title and icon; -2 adds a detail line, and all other values,
        // including -1, -3 and unknown codes, show the plain error title with the error icon.
        switch (type) {
            case 100:
                subject = getString(R.string.notification_message_migrate_name_success);
                iconId = R.drawable.ic_stat_migrate_success;

                break;

            case -1:
            case -3:
                subject = getString(R.string.notification_message_migrate_name_error);
                break;
            case -2:
                subject = getString(R.string.notification_message_migrate_name_error);
                detail = getString(R.string.notification_message_migrate_name_error_detail);
                break;
            default:
                subject = getString(R.string.notification_message_migrate_name_error);
        }


        // The notification ID is fixed at 1, so a later notification replaces an earlier one
        // instead of stacking.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(iconId)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                        .setTicker(subject)
                        .setContentTitle(subject)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(detail))
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);

        ((NotificationManager)getApplicationContext().getSystemService(
                Context.NOTIFICATION_SERVICE))
                .notify(1, mBuilder.build());
    }

	/**
	 * 電子書籍のアップロード進捗状態を外部に伝達するためブロードキャスト送信するメソッド
	 * 
	 * @param state アップロードの状態
	 * @param message 進捗と一緒に送信するメッセージ
	 */
	public final void sendMigrateStatus(int state, String message) {

		// Negative states are error codes passed through unchanged as the percent; state 1
		// advances progress; 0 and any other value report 0 without touching doneCount.
		int percent;
		switch (state) {
			case -1:
				percent = -1;
				break;
			case -2:
				percent = -2;
				break;
			case -3:
				percent = -3;
				break;
			// Worked example: with totalSteps = 3 the denominator is 7, so successive calls give
			// 14, 28, 42, 57, 71, 85 and 100 (integer division); with no pages the denominator is
			// 1 and the first call gives 100. doneCount is only ever incremented in this class.
			case 1:
				// 現在の分母の計算：ドキュメントデータの変換＋ページ×2
				percent = (++doneCount * 100) / ((totalSteps * 2) + 1);
				break;
			default:
				percent = 0;
				break;
		}

		// 送信するためのメッセージを作成する
		Intent intent = new Intent("com.brivoro.name.android.MIGRATE_NAME");
		// Receivers get -3 to -1 for errors, 0 at start and rising values while running.
		intent.putExtra("migrate_status", percent);
		intent.putExtra("local_name_id", localNameId);
		intent.putExtra("migrate_message", message);


		// メッセージを外部に送信する
		sendBroadcast(intent);

		// アップロード完了後の処理
		if(percent >= 100) {

			// The local name is removed only once the percent reaches 100, never for error states.
			if(deleteLocalName) {
				// ローカルの電子書籍を削除する
				Realm realm = RealmHelper.openRealm(getApplicationContext());
				RealmHelper.deleteName(realm, getApplicationContext(), localNameId);
				realm.close();
			}

            // Completion work runs inside the broadcast call, so whichever step reaches 100 also
            // posts the success notification and stops the service.
            showNotification(100);
			stopSelf();
		}
	}

	static void requestDraftcomicItems(NameMigrateService service, RealmResults results) {
		DraftItemSync.load(service.getApplicationContext(), false, service.draftcomicId, new MigrateDetailCallback(service, results));
	}

	static void uploadPages(NameMigrateService service, RealmResults results, List list,
			DraftcomicsDetailResponseBody body) {
		// results and list are read with the same index, so list must hold a DraftcomicItem for
		// each page in the same order, with at least results.size() entries.
		for (int i = 0; i < results.size(); i++) {
			Page page = (Page) results.get(i);
			String url = page.getUrl();
			// Pages without an image URL, and pages whose bitmap fails to load, still count as
			// finished steps so the percent can reach 100.
			if (TextUtils.isEmpty(url)) {
				// 画像のないページはそのまま完了として数える
				service.sendMigrateStatus(1, "");
			} else {
				FileEntry pageInfo = new FileEntry();
				pageInfo.comicId = service.draftcomicId;
				pageInfo.itemId = ((DraftcomicItem) list.get(i)).getId();
				PageImageUtil.applyDraftStat(pageInfo, body);
				Bitmap bitmap = AppUtils.loadBitmap(service.getApplicationContext(), url, false);
				List<TextInfo> textInfos = TextInfo.getLocalList(service.getApplicationContext(), page.getNameId(),
						page.getId());
				if (bitmap == null) {
					service.sendMigrateStatus(1, "");
				} else {
					// The upload runs in an async task, and UploadResultCallback is handed to it
					// for this page's result.
					new DraftSaveTask(new UploadResultCallback(service)).execute(service.getApplicationContext(), bitmap, pageInfo, textInfos);
				}
			}
		}
	}

	/**
	 * Sends one creation request per local page. totalSteps is assigned before any request is
	 * issued.
	 */
	static void createPages(NameMigrateService service, Long teamId) {
		RealmResults<Page> pages = RealmHelper.findPagesByNameId(RealmHelper.openRealm(service.getApplicationContext()), service.localNameId, true);
		// totalSteps is fixed here, before any creation request, because each progress update
		// divides by it.
		service.totalSteps = pages.size();
		for (int i = 0; i < service.totalSteps; i++) {
			// All requests share the same pages result set through their callbacks; with no pages
			// nothing is requested.
			DraftItemSync.addItem(service.getApplicationContext(), false, service.draftcomicId, teamId, new PageMigrateCallback(service, pages));
		}
	}

	static void deleteDraftcomic(NameMigrateService service) {
		DraftComicManager.delete(service.getApplicationContext(), false, service.draftcomicId, new MigrateDoneCallback(service));
	}

	/**
	 * Returns null, so the service can be started but not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String title = intent.getStringExtra("title");
		// Missing extras default to 0 for both IDs and to false for deletion.
		localNameId = intent.getLongExtra("local_name_id", 0);
		Long teamId = intent.getLongExtra("team_id", 0);
		deleteLocalName = intent.getBooleanExtra("delete_local_name_frag", false);

		// Reports 0 before any work so receivers can show the migration as started.
		sendMigrateStatus(
				0,
				"");

		// 元ネームのプロジェクトを取得
		// 漫画のメタデータを取得
		Realm realm_temp = RealmHelper.openRealm(getApplicationContext());
		Name localName = RealmHelper.findName(realm_temp,
				localNameId);

		String pageProgressionDirectionStr = localName.getPageProgressionDirection();
		PageProgressionDirection pageProgressionDirection = PageProgressionDirection.fromValue(pageProgressionDirectionStr);

		String defaultRenditionFirstPageSpreadStr = localName.getDefaultRenditionFirstPageSpread();
		DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread = DefaultRenditionFirstPageSpread.fromValue(defaultRenditionFirstPageSpreadStr);

		RenditionSpread renditionSpread = RenditionSpread.NONE;
		// Top-to-bottom books skip the stored spread value and always use RenditionSpread.NONE.
		if(pageProgressionDirection != PageProgressionDirection.TTB) {
			String renditionSpreadStr = localName.getRenditionSpread();
			renditionSpread = RenditionSpread.fromValue(renditionSpreadStr);
		}

		// The rotate flag is always sent as false.
		boolean isRotate = false;

		String comicRulerTypeStr = localName.getComicRulerType();
		ComicRulerType comicRulerType = ComicRulerType.fromValue(comicRulerTypeStr);

		DraftComicManager.create(getApplicationContext(), false, title, teamId, pageProgressionDirection, renditionSpread, defaultRenditionFirstPageSpread, comicRulerType, isRotate, new MigrateStartCallback(this, teamId));

		// The Realm is closed only after every value needed from localName has been read, since
		// Realm objects cannot be read once their Realm is closed.
		realm_temp.close();

		// START_NOT_STICKY: if the process is killed, the system does not restart the service for
		// this migration.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
