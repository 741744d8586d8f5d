/*
 * Mirrors ArtworksCallback for the team list. Success needs a 2xx status and an "S" result code,
 * and any other outcome reports the server's message or null.
 */
package app.comic.draft;

import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import app.db.migrate.ApiErrors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * チーム一覧の取得結果を受け取るコールバックです。The teams go to the manager's sync listener
 * with null for the artworks, which arrive through ArtworksCallback.
 */
public final class TeamsCallback implements Callback<TeamsListResponse> {
	public final DraftComicManager manager;

	public TeamsCallback(DraftComicManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(Call<TeamsListResponse> call, Response<TeamsListResponse> response) {
		if (response.isSuccessful() && response.body().getCode().startsWith("S")) {
			// The artworks argument is null, so the sync listener must accept the partial result
			// of each call on its own.
			manager.syncListener.onLoaded(null, response.body().getBody().getItems());
		} else {
			manager.syncListener.onFailure(response.isSuccessful() ? response.body().getMessage()
					: ApiErrors.fromErrorBody(response.errorBody()));
		}
	}

	@Override
	public void onFailure(Call<TeamsListResponse> call, Throwable t) {
		// A transport failure carries no message.
		manager.syncListener.onFailure(null);
	}
}
