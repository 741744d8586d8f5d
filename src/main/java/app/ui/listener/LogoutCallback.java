/*
 * Runs after logout completes. It shows a success Toast, stores an empty "token" and sets
 * "first_login" to true. It then finishes HomeActivity and starts it again with its own launching
 * intent.
 */
package app.ui.listener;

import android.widget.Toast;

import app.comic.draft.LogoutListener;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.HomeActivity;

public class LogoutCallback implements LogoutListener {
    public final HomeActivity activity;

    /**
     * ログアウト完了のコールバック
     */
    @Override
    public void onLogout() {
        Toast.makeText(
                activity,
                activity.getString(R.string.message_logout_success),
                Toast.LENGTH_LONG
        ).show();
        AppUtils.saveStringPreference(activity, "token", "");
        AppUtils.saveBooleanPreference(activity, "first_login", true);
        // Both preferences are saved before the restart, so the relaunched activity starts with
        // the cleared token. startActivity still works after finish because the activity remains a
        // valid context.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    public LogoutCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }
}
