/*
 * Turns a reply into either a logout or an error toast. A failure with status 403, or a parsed
 * success whose code is S000000, calls onLogout on the holder. Any other outcome shows a long
 * network error toast on the holder's activity. Both paths cast the holder to LogoutCallback, and
 * a null context makes either handler return without doing anything.
 */
package app.comic.draft;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.ui.listener.LogoutCallback;
import com.brivoro.android.name.R;
import com.brivoro.auth.api.json.login.response.LoginResponse;

import java.util.Map;

public final class LoginResponseCallback extends AbstractCallback {
    public final Context context;
    public final LogoutListener fragmentHolder;

    public LoginResponseCallback(Context context, LogoutListener fragmentHolder) {
        this.context = context;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onFailureResponse(final int statusCode, final Map<String, String> headers, final String response) {
        if (context == null) {
            return;
        }

        // Only 403 leads to logout among failures; every other status just shows the toast.
        if (statusCode == 403) {
            ((LogoutCallback) fragmentHolder).onLogout();
        } else {
            Activity activity = ((LogoutCallback) fragmentHolder).activity;
            Toast.makeText(activity, activity.getString(R.string.message_network_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccessResponse(final int statusCode, final Map<String, String> headers, final String response) {
        new JsonReadTask<>(LoginResponse.class, new JsonReadTask.ResultListener() {
            @Override
            public void onResult(Object result) {
                LoginResponse target = (LoginResponse) result;

                if (context == null) {
                    return;
                }

                // The null checks let a body that did not parse, or one without a code, fall
                // through to the toast instead of throwing.
                if (target != null && target.getCode() != null && target.getCode().equals("S000000")) {
                    ((LogoutCallback) fragmentHolder).onLogout();
                } else {
                    Activity activity = ((LogoutCallback) fragmentHolder).activity;
                    Toast.makeText(activity, activity.getString(R.string.message_network_error), Toast.LENGTH_LONG).show();
                }
            }
        }).execute(response);
    }
}
