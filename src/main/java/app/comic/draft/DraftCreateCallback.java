/*
 * Handles the answer to a draft-create request. HTTP failures and API failures go to the manager's
 * create listener with the server's message or a fallback text, and success yields the new draft
 * id. When fromCloud is set, the id is reported only after DraftItemSync has added a page owned by
 * teamId.
 */
package app.comic.draft;

import android.content.Context;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.create.response.DraftcomicsCreateResponse;

import app.db.migrate.ApiErrors;

import java.util.Map;

/**
 * 下書き漫画の作成結果を受け取るコールバックです。
 * A draft created from the cloud list also gets its first page before the manager's listener is
 * told; a draft created by a migration gets its pages from the migration.
 */
public class DraftCreateCallback extends AbstractCallback {
	public final DraftComicManager manager;
	public final Context context;
	public final boolean fromCloud;
	/**
	 * Passed only to DraftItemSync.addItem, so it matters only when fromCloud is set.
	 */
	public final Long teamId;

	public DraftCreateCallback(DraftComicManager manager, Context context, boolean fromCloud, Long teamId) {
		super();
		this.manager = manager;
		this.context = context;
		this.fromCloud = fromCloud;
		this.teamId = teamId;
	}

	@Override
	public void onFailureResponse(int code, Map<String, String> headers, String errorBody) {
		String message = ApiErrors.toMessage(code, errorBody);
		// Falls back to the network-error text when the error body has no message. This covers a
		// transport failure, where DriveApi passes a null body.
		manager.createListener.onFailure(message != null ? message : context.getString(R.string.message_network_error));
	}

	@Override
	public void onSuccessResponse(int code, Map<String, String> headers, String data) {
		new JsonReadTask<>(DraftcomicsCreateResponse.class, new JsonReadTask.ResultListener() {
			@Override
			public void onResult(Object result) {
				DraftcomicsCreateResponse response = (DraftcomicsCreateResponse) result;
				// A body that does not parse arrives as null and is treated like a non-"S" code,
				// with the generic action-failed text.
				if (response == null || !response.getCode().startsWith("S")) {
					String message = response == null ? null : response.getMessage();
					manager.createListener.onFailure(message != null ? message : context.getString(R.string.message_action_failed));
					return;
				}
				final Long draftId = response.getBody().getId();
				if (!fromCloud) {
					manager.createListener.onCreated(draftId);
					return;
				}
				// The error code from addItem is dropped, so the listener sees only the generic
				// text.
				DraftItemSync.addItem(context, false, draftId, teamId, new DraftItemSync.ItemAddListener() {
					@Override
					public void onError(int code) {
						manager.createListener.onFailure(context.getString(R.string.message_action_failed));
					}

					@Override
					public void onSuccess() {
						manager.createListener.onCreated(draftId);
					}
				});
			}
		}).execute(data);
	}
}
