/*
 * Turns a Retrofit artworks-list answer into a sync listener call. Success needs both a 2xx status
 * and a result code starting with "S".
 */
package app.comic.draft;

import com.brivoro.drive.api.json.artworks.list.response.ArtworksListResponse;

import app.db.migrate.ApiErrors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 作品一覧の取得結果を受け取るコールバックです。The list goes to the manager's sync listener
 * with null for the teams, which arrive through TeamsCallback.
 */
public final class ArtworksCallback implements Callback<ArtworksListResponse> {
	public final DraftComicManager manager;

	public ArtworksCallback(DraftComicManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(Call<ArtworksListResponse> call, Response<ArtworksListResponse> response) {
		// A 2xx answer can still fail at the API level. Its result code then decides, and the
		// answer's own message is passed on.
		if (response.isSuccessful() && response.body().getCode().startsWith("S")) {
			manager.syncListener.onLoaded(response.body().getBody().getItems(), null);
		} else {
			// For a non-2xx answer the message comes from the error body, and is null when the
			// body has none.
			manager.syncListener.onFailure(response.isSuccessful() ? response.body().getMessage()
					: ApiErrors.fromErrorBody(response.errorBody()));
		}
	}

	@Override
	public void onFailure(Call<ArtworksListResponse> call, Throwable t) {
		// A transport failure carries no message, so the listener gets null.
		manager.syncListener.onFailure(null);
	}
}
