/*
 * Dialog click listener that sends the logout request. It posts a LogoutRequest with an empty
 * LogoutRequestBody, as JSON, to the URL held in R.string.logout. The response goes to a
 * LoginResponseCallback, which is handed a LogoutCallback for this HomeActivity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.comic.draft.LoginResponseCallback;
import app.comic.draft.DriveApi;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.HomeActivity;
import com.brivoro.auth.api.json.logout.request.LogoutRequest;
import com.brivoro.auth.api.json.logout.request.LogoutRequestBody;

/**
 * ログアウトのリスナー
 */
public class LogoutClickListener implements DialogInterface.OnClickListener {
    private final HomeActivity activity;

    public LogoutClickListener(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LogoutCallback callback = new LogoutCallback(activity);
        String url = activity.getString(R.string.logout);
        LogoutRequest request = new LogoutRequest();
        request.setBody(new LogoutRequestBody());
        // ログアウト処理の実行
        DriveApi.send(
                activity, // context
                url,
                DriveApi.toRequestBody(request),
                "application/json",
                new LoginResponseCallback(activity, callback)
        );
    }
}
