/*
 * Handles the reply to a draft-comic detail request: the JSON text is parsed into a
 * DraftcomicsDetailResponse, and its body goes to the owner's itemsListener as the info argument
 * of onLoaded; a failure becomes onError(0), whatever the code or body.
 */
package app.comic.draft;

import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponse;

import java.util.Map;

/**
 * 漫画詳細を取得した結果を受け取るコールバックです。
 */
public class DetailLoadCallback extends AbstractCallback {
	public final DraftItemSync owner;

	public DetailLoadCallback(DraftItemSync owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		owner.itemsListener.onError(0);
	}

	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		new JsonReadTask<>(DraftcomicsDetailResponse.class, new JsonReadTask.ResultListener() {
			@Override
			public void onResult(Object result) {
				DraftcomicsDetailResponse response = (DraftcomicsDetailResponse) result;
				// Items are null here because ItemsLoadCallback delivers them in its own onLoaded
				// call.
				owner.itemsListener.onLoaded(response.getBody(), null);
			}
		}).execute(data);
	}
}
