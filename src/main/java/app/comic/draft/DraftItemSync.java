/*
 * Loads and adds pages of one draft comic, reading Realm in local mode or calling the API in cloud
 * mode. load stores a new DraftItemSync in the static instance field and hands it to
 * DetailLoadCallback and ItemsLoadCallback. In cloud mode, if both requests succeed, the
 * listener's onLoaded is reached twice: once with the detail and null items, and once with null
 * detail and the item list. In local mode a single onLoaded call carries both. retryCount is
 * static state shared by the page-copy polling callbacks.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.util.AppConstants;
import com.brivoro.drive.api.interfaces.images.list.request.ContainerItemsListBodyRequestable;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequest;
import com.brivoro.drive.api.json.draftcomics.items.list.request.DraftcomicItemsListRequestBody;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DraftItemSync {
	/**
	 * Replaced by each load call with a non-null context, and load reads it back to build the
	 * ItemsLoadCallback.
	 */
	public static DraftItemSync instance;

	/**
	 * Each constructor sets only one of these two fields: DetailUpdateCallback reads
	 * detailListener, and DetailLoadCallback and ItemsLoadCallback read itemsListener.
	 */
	public DetailListener detailListener;
	public ItemsLoadListener itemsListener;

	/**
	 * One counter for all page-copy requests: ItemsCreateCallback and ItemPollCallback increment
	 * it, and ItemPollCallback sets it back to 0 when polling ends or fails.
	 */
	public static int retryCount;

	/**
	 * In local mode a page is added to Realm and onSuccess runs at once; teamId is used only in
	 * cloud mode.
	 */
	public static void addItem(Context context, boolean local, Long comicId, Long teamId, ItemAddListener listener) {
		if (local) {
			Realm realm = RealmHelper.openRealm(context);
			RealmHelper.createPage(realm, comicId);
			realm.close();
			listener.onSuccess();
			return;
		}
		// comicId must be non-null because it is formatted with toString() into the items-create
		// URL.
		DriveApi.send(context, context.getString(R.string.draftcomics_items_create, comicId.toString()), DriveApi.toItemsCreateBody(teamId), "application/json",
				new AbstractCallback() {
			@Override
			public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
				listener.onError(0);
			}

			// onSuccessResponse is the success path here, while onFailureResponse reports onError(0).
			@Override
			public void onSuccessResponse(int code, Map<String, String> headers, String data) {
				listener.onSuccess();
			}
		});
	}

	/**
	 * Returns at once with no listener call when context is null, and instance is then left
	 * unchanged.
	 */
	public static void load(Context context, boolean local, Long comicId, ItemsLoadListener listener) {
		if (context == null) {
			return;
		}
		DraftItemSync sync = new DraftItemSync(listener);
		instance = sync;
		if (local) {
			Realm realm = RealmHelper.openRealm(context);
			realm.beginTransaction();
			realm.commitTransaction();
			// The result is dereferenced right away, so comicId must name an existing local draft.
			Name name = RealmHelper.findName(realm, comicId);
			PageProgressionDirection direction = PageProgressionDirection.fromValue(name.getPageProgressionDirection());
			DefaultRenditionFirstPageSpread firstPageSpread = DefaultRenditionFirstPageSpread.fromValue(name.getDefaultRenditionFirstPageSpread());
			// 縦スクロールでは見開きを使わない
			RenditionSpread spread = direction == PageProgressionDirection.TTB ? RenditionSpread.NONE
					: RenditionSpread.fromValue(name.getRenditionSpread());
			ComicRulerType rulerType = ComicRulerType.fromValue(name.getComicRulerType());
			// A detail body of the same type DetailLoadCallback delivers in cloud mode is built
			// here; width and height come from AppConstants, not from the stored Name.
			DraftcomicsDetailResponseBody body = new DraftcomicsDetailResponseBody();
			body.setComicRulerType(rulerType);
			body.setPageProgressionDirection(direction);
			body.setRenditionSpread(spread);
			body.setDefaultRenditionFirstPageSpread(firstPageSpread);
			body.setDefaultWidth(AppConstants.DEFAULT_WIDTH);
			body.setDefaultHeight(AppConstants.DEFAULT_HEIGHT);
			RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, comicId, true);
			ArrayList<DraftcomicItem> items = new ArrayList<>();
			for (Page page : pages) {
				// If the resolved name is not a valid URI the exception is dropped, the thumbnail
				// gets a null URL, and the page is still listed.
				URI uri = null;
				try {
					uri = new URI(PageImageUtil.resolveExportedName(context, page.getUrl()));
				} catch (URISyntaxException e) {}
				Thumbnail thumbnail = new Thumbnail();
				thumbnail.setUrl(uri);
				thumbnail.setWidth(AppConstants.THUMBNAIL_WIDTH);
				thumbnail.setHeight(AppConstants.THUMBNAIL_HEIGHT);
				DraftcomicItem item = new DraftcomicItem();
				item.setId(page.getId());
				item.setThumbnail(thumbnail);
				item.setOrdering(page.getOrdering());
				items.add(item);
			}
			// Closed only after every Page field has been copied into the items, so the listener
			// gets only the copied objects.
			realm.close();
			sync.itemsListener.onLoaded(body, items);
		} else {
			// Detail and items are two separate requests for the same comic, and both callbacks
			// share sync, so their onLoaded calls reach the same listener.
			DriveApi.send(context, context.getString(R.string.draftcomics, comicId.toString()), DriveApi.emptyBody(), "application/json", new DetailLoadCallback(sync));
			DraftItemSync current = instance;
			Objects.requireNonNull(current);
			String url = context.getString(R.string.draftcomics_items, comicId.toString());
			DraftcomicItemsListRequestBody body = new DraftcomicItemsListRequestBody();
			body.setOrdering(ContainerItemsListBodyRequestable.ContainerItemsOrdering.ORDERING);
			DraftcomicItemsListRequest request = new DraftcomicItemsListRequest();
			request.setBody(body);
			DriveApi.send(context, url, DriveApi.toRequestBody(request), "application/json", new ItemsLoadCallback(current));
		}
	}

	public DraftItemSync(DetailListener detailListener) {
		this.detailListener = detailListener;
	}

	public DraftItemSync(ItemsLoadListener itemsListener) {
		this.itemsListener = itemsListener;
	}

	public interface DetailListener {
		void onError(int code);
		void onSuccess();
	}

	/**
	 * Has no methods; ToastCallback casts it to ChangeCallback to act on it.
	 */
	public interface ActionListener {
	}

	/**
	 * ItemsCreateCallback and ItemPollCallback cast this to PageCopyCallback before calling it.
	 */
	public interface ItemCreateListener {
		void onCopied();
		void onFailure(String message);
	}

	/**
	 * ToastProgressCallback sends failures to onError(0) and success to onSuccess().
	 */
	public interface ItemsListener {
		void onError(int code);
		void onSuccess();
	}

	public interface ItemAddListener {
		void onError(int code);
		void onSuccess();
	}

	/**
	 * In cloud mode either argument may be null in a given call, because detail and items arrive
	 * in separate calls.
	 */
	public interface ItemsLoadListener {
		void onError(int code);
		void onLoaded(DraftcomicsDetailResponseBody info, List<DraftcomicItem> items);
	}
}
