/*
 * Creates and deletes draft comics, each method choosing by the local flag between the Realm store
 * and the cloud API. Local paths work on Realm directly and call the listener before returning.
 * Cloud paths build a JSON request and pass it to DriveApi.send with a callback that reports the
 * result. create also stores its new instance in the static current field, and that instance
 * carries the CreateListener; delete keeps no state.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.android.name.util.AppConstants;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.create.request.DraftcomicsCreateRequestBody;
import com.brivoro.drive.api.json.draftcomics.delete.request.DraftcomicsDeleteRequest;
import com.brivoro.drive.api.json.draftcomics.delete.request.DraftcomicsDeleteRequestBody;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import app.db.migrate.ApiErrors;
import app.db.migrate.RealmHelper;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

/**
 * 下書き漫画にアクセスするためのファサード
 */
public class DraftComicManager {
	/**
	 * Set by each create call to the instance that holds its listener and replaced by the next
	 * create.
	 */
	public static DraftComicManager current;

	public boolean busy = false;
	public CreateListener createListener;
	public SyncListener syncListener;
	public LocalStore store;

	/**
	 * Each constructor fills one listener field and leaves the other two null, so reading a
	 * different field from that instance yields null.
	 */
	public DraftComicManager(CreateListener createListener) {
		this.createListener = createListener;
	}

	public DraftComicManager(DraftComicManager.SyncListener syncListener) {
		this.syncListener = syncListener;
	}

	public DraftComicManager(LocalStore store) {
		this.store = store;
	}

	public interface LocalStore {
		void onError(int errorCode);
		void onSuccess();
	}

	public interface SyncListener {
		void onFailure(String message);
		void onLoaded(List<ArtworkWithAdditionalMetaInfo> artworks, List<RelatedTeam> teams);
	}

	/**
	 * Locally only the title is stored, and onCreated gets a null id. teamId, the layout settings
	 * and fromCloud matter only in cloud mode, where fromCloud and teamId are passed on to
	 * DraftCreateCallback.
	 */
	public static void create(Context context, boolean local,
	                          String title, Long teamId,
	                          PageProgressionDirection pageProgressionDirection,
	                          RenditionSpread spread,
	                          DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread,
	                          ComicRulerType comicRulerType,
	                          boolean fromCloud,
	                          CreateListener listener) {
		DraftComicManager instance = new DraftComicManager(listener);
		// Set before either branch runs, so current already points at this instance when the local
		// path calls the listener.
		DraftComicManager.current = instance;
		if (local) {
			Realm realm = RealmHelper.openRealm(context);
			RealmHelper.createName(realm, title);
			realm.close();
			instance.createListener.onCreated(null);
		} else {
			String url = context.getString(R.string.draftcomics_create);
			DraftcomicsCreateRequestBody body = new DraftcomicsCreateRequestBody();
			body.setDescription(null);
			body.setTitle(title);
			body.setOwnerId(teamId);
			// Missing layout settings get defaults: a call with all four null is sent as RTL,
			// LANDSCAPE, AUTO and __EMPTY__.
			if (pageProgressionDirection == null) {
				pageProgressionDirection = PageProgressionDirection.RTL;
			}
			if (spread == null) {
				spread = RenditionSpread.LANDSCAPE;
			}
			if (defaultRenditionFirstPageSpread == null) {
				defaultRenditionFirstPageSpread = DefaultRenditionFirstPageSpread.AUTO;
			}
			if (comicRulerType == null) {
				comicRulerType = ComicRulerType.__EMPTY__;
			}
			body.setPageProgressionDirection(pageProgressionDirection);
			body.setRenditionSpread(spread);
			body.setDefaultRenditionFirstPageSpread(defaultRenditionFirstPageSpread);
			body.setComicRulerType(comicRulerType);
			// Size, 96 DPI, colour mode, orientation and layout are fixed for every new cloud
			// draft, and create takes no parameter for them.
			body.setDefaultWidth(AppConstants.DEFAULT_WIDTH);
			body.setDefaultHeight(AppConstants.DEFAULT_HEIGHT);
			body.setDefaultDPI(96L);
			body.setDefaultColorMode(DefaultColorMode.RGBA_32);
			body.setRenditionOrientation(RenditionOrientation.AUTO);
			body.setRenditionLayout(RenditionLayout.PRE_PAGINATED);
			DraftcomicsCreateRequest req = new DraftcomicsCreateRequest();
			req.setBody(body);
			// The result arrives through DraftCreateCallback, which is given this instance and so
			// its createListener.
			DriveApi.send(context, url, DriveApi.toRequestBody(req), "application/json", new DraftCreateCallback(instance, context, fromCloud, teamId));
		}
	}

	/**
	 * 下書きを削除します。
	 * @param context コンテキスト
	 * @param local ローカルで保存されるモードかどうか
	 * @param draftId 漫画ID
	 * @param listener 結果を受け取るリスナー
	 */
	public static void delete(Context context, boolean local, Long draftId, ResultListener listener) {
		if (local) {
			Realm realm = RealmHelper.openRealm(context);
			RealmHelper.deleteName(realm, context, draftId);
			if (realm != null)
				realm.close();
			// Local deletion reports success without checking any result from deleteName.
			listener.onSuccess();
		} else {
			// draftId.toString() is called here, so draftId must not be null in cloud mode.
			String url = context.getString(R.string.draftcomics_delete, draftId.toString());
			DraftcomicsDeleteRequestBody body = new DraftcomicsDeleteRequestBody();
			DraftcomicsDeleteRequest req = new DraftcomicsDeleteRequest();
			req.setBody(body);
			DriveApi.send(context, url, DriveApi.toRequestBody(req), "application/json", new AbstractCallback() {
				@Override
				public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
					// A message from ApiErrors.toMessage takes priority; the generic network-error
					// text is used only when it returns null.
					String message = context.getString(R.string.message_network_error);
					message = (ApiErrors.toMessage(code, errorBody) != null) ? ApiErrors.toMessage(code, errorBody) : message;
					listener.onFailure(message);
				}

				// onSuccessResponse is the path that reports success; the body is not read.
				@Override
				public void onSuccessResponse(int code, Map<String, String> headers, String data) {
					listener.onSuccess();
				}
			});
		}
	}

	/**
	 * PublishCallback casts this to ToastErrorCallback before calling onFailure.
	 */
	public interface FailureListener {
		void onFailure(String message);
	}

	/**
	 * TeamsListCallback passes 0 in every failure case, so the id carries no detail.
	 */
	public interface TeamsListener {
		void onFailure(int errorId);
	}

	/**
	 * delete calls onSuccess on the local path and either method from its cloud callback.
	 */
	public interface ResultListener {
		void onFailure(String message);
		void onSuccess();
	}

	/**
	 * onCreated receives null on the local path, because no server id exists there.
	 */
	public interface CreateListener {

		void onCreated(Long draftId);
		void onFailure(String message);
	}
}
