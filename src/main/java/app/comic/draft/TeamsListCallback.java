/*
 * Fills a team picker from a teams list reply. Each team's id and name are appended to the owner's
 * teamIds and teamNames lists, a spinner adapter is built over teamNames, and the view animator
 * shows child 1.
 */
package app.comic.draft;

import android.widget.ArrayAdapter;

import app.paint.tooldialog.TeamsListenerImpl;

import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import java.util.List;

/**
 * チーム一覧を取得した結果を受け取るコールバックです。
 */
public final class TeamsListCallback implements retrofit2.Callback<TeamsListResponse> {
	public final DraftComicManager.TeamsListener listener;

	public TeamsListCallback(DraftComicManager.TeamsListener listener) {
		this.listener = listener;
	}

	/**
	 * Teams are shown only when isSuccessful() is true and the result code starts with "S"; anything else
	 * reports onFailure(0). listener must be a TeamsListenerImpl.
	 */
	@Override
	public void onResponse(
			retrofit2.Call<TeamsListResponse> apiCall,
			retrofit2.Response<TeamsListResponse> apiResponseEntity) {
		if (apiResponseEntity.isSuccessful()
				&& apiResponseEntity.body().getCode().startsWith("S")) {
			List<RelatedTeam> items = apiResponseEntity.body().getBody().getItems();
			TeamsListenerImpl callback = (TeamsListenerImpl) listener;
			// When the fragment has no activity the reply is dropped without a listener call, so
			// neither the lists nor the views change.
			if (callback.owner.getActivity() != null) {
				for (RelatedTeam team : items) {
					// Appended without clearing, so ids and names stay index-aligned: teamIds at
					// index 2 belongs to teamNames at index 2.
					callback.owner.teamIds.add(team.getId());
					callback.owner.teamNames.add(team.getName());
				}
				ArrayAdapter adapter = new ArrayAdapter<>(callback.owner.getActivity(), android.R.layout.simple_spinner_item,
						callback.owner.teamNames);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				callback.owner.teamSpinner.setAdapter(adapter);
				callback.owner.viewAnimator.setDisplayedChild(1);
			}
		} else {
			((TeamsListenerImpl) listener).onFailure(0);
		}
	}

	@Override
	public void onFailure(retrofit2.Call<TeamsListResponse> apiCall, Throwable t) {
		((TeamsListenerImpl) listener).onFailure(0);
	}
}
