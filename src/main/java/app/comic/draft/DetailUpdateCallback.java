/*
 * Fetches one draft comic's detail and then sends an update built from it. The fetched body is
 * copied into an update body through DraftUpdateCallback.toUpdateBody, and its ruler type, page
 * direction, spread and first-page spread are replaced by the four values given to the
 * constructor. The request then goes to the update endpoint. A null layout argument is passed to
 * its setter unchanged, so the caller must supply all four values it wants kept. Fields outside
 * those four keep the values the server returned.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.update.request.DraftcomicsUpdateRequest;
import com.brivoro.drive.api.json.draftcomics.update.request.DraftcomicsUpdateRequestBody;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import java.util.Map;
import java.util.Objects;

/**
 * 漫画の詳細を取得した結果を受け取るコールバックです。
 * さらに、その結果を一部変更してAPIサーバーに送信します。
 */
public class DetailUpdateCallback extends AbstractCallback {
	/**
	 * owner supplies detailListener when the fetch fails and is handed on to the callback for the
	 * update reply.
	 */
	public final DraftItemSync owner;
	public final Context context;
	/**
	 * Formatted with toString() into the update URL, so it must be non-null.
	 */
	public final Long comicId;
	public final ComicRulerType rulerType;
	public final PageProgressionDirection direction;
	public final RenditionSpread spread;
	public final DefaultRenditionFirstPageSpread firstPageSpread;

	public DetailUpdateCallback(
			DraftItemSync owner,
			Context context, Long comicId,
			ComicRulerType rulerType,
			PageProgressionDirection direction,
			RenditionSpread spread,
			DefaultRenditionFirstPageSpread firstPageSpread
	) {
		super();
		this.owner = owner;
		this.context = context;
		this.comicId = comicId;
		this.rulerType = rulerType;
		this.direction = direction;
		this.spread = spread;
		this.firstPageSpread = firstPageSpread;
	}

	/**
	 * A failed fetch reports onError(0) to owner.detailListener. No update is sent.
	 */
	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		owner.detailListener.onError(0);
	}

	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		new JsonReadTask<>(DraftcomicsDetailResponse.class, new JsonReadTask.ResultListener() {
			@Override
			public void onResult(Object result) {
				DraftcomicsDetailResponse response = (DraftcomicsDetailResponse) result;
				DraftcomicsDetailResponseBody body = response.getBody();
				// Throws NullPointerException before any request is built if owner is null.
				Objects.requireNonNull(owner);
				String url = context.getString(R.string.draftcomics_update, comicId.toString());
				DraftcomicsUpdateRequest request = new DraftcomicsUpdateRequest();
				// Copying the fetched body first means fields not overridden below are sent back
				// with their fetched values.
				DraftcomicsUpdateRequestBody updateBody = DraftUpdateCallback.toUpdateBody(body);
				updateBody.setComicRulerType(rulerType);
				updateBody.setPageProgressionDirection(direction);
				updateBody.setRenditionSpread(spread);
				updateBody.setDefaultRenditionFirstPageSpread(firstPageSpread);
				request.setBody(updateBody);
				// The update reply goes to ErrorCallbackDelegate with the same owner.
				DriveApi.send(context, url, DriveApi.toRequestBody(request), "application/json", new ErrorCallbackDelegate(owner));
			}
		}).execute(data);
	}
}
