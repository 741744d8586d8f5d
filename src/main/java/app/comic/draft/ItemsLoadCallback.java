/*
 * Handles the reply to the items list request: the parsed item list goes to the owner's
 * itemsListener with a null detail, and a failure becomes onError(0), whatever the code or body.
 */
package app.comic.draft;

import com.brivoro.drive.api.json.draftcomics.items.list.response.DraftcomicItemsListResponse;

import java.util.Map;

public class ItemsLoadCallback extends AbstractCallback {
	public final DraftItemSync owner;

	public ItemsLoadCallback(DraftItemSync owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		owner.itemsListener.onError(0);
	}

	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		new JsonReadTask<>(DraftcomicItemsListResponse.class, new JsonReadTask.ResultListener() {
			@Override
			public void onResult(Object result) {
				DraftcomicItemsListResponse response = (DraftcomicItemsListResponse) result;
				// Detail is null here because DetailLoadCallback delivers it in a separate call.
				owner.itemsListener.onLoaded(null, response.getBody().getItems());
			}
		}).execute(data);
	}
}
