/*
 * Handles the login HTTP response for LoginActivity. A failed request shows the network error
 * Toast. A successful request is parsed into a LoginResponse with AppObjectMapper and branched on
 * its code. Code "S000000" saves the returned API key as "token" and closes the activity. Code
 * "E010001" clears "token", calls setFormLoading(0) and shows the server's own message. Any other
 * code shows the auth error. An unparseable body is treated like a network error.
 */
package app.ui.listener;

import android.widget.Toast;

import app.comic.draft.AbstractCallback;
import app.db.migrate.AppObjectMapper;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.LoginActivity;
import com.brivoro.auth.api.json.login.response.LoginResponse;

import java.io.IOException;
import java.util.Map;

/**
 * ログインのレスポンスハンドラ
 */
public class LoginResponseHandler extends AbstractCallback {
    private final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailureResponse(int httpResult, Map<String, String> headers, String response) {
        String message = activity.getString(R.string.message_network_error);
        Toast.makeText(
                activity.getApplicationContext(),
                message,
                Toast.LENGTH_LONG
        ).show();
        // The Toast is shown first because it uses the application context. setFormLoading is
        // skipped once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        activity.setFormLoading(0);
    }

    @Override
    public void onSuccessResponse(int httpResult, Map<String, String> headers, String response) {
        AppObjectMapper om = new AppObjectMapper();
        // Stays null if parsing throws, which leads to the network error branch at the end.
        LoginResponse loginResponse = null;
        try {
            loginResponse = om.readValue(response, LoginResponse.class);
        } catch (IOException e) {
            // noop
        }
        if (loginResponse != null) {
            // getCode must not return null here, because equals is called on it for every parsed
            // response.
            if (loginResponse.getCode().equals("S000000")) {
                String token = loginResponse.getBody().getApiKey();
                // トークンを保存
                AppUtils.saveStringPreference(activity.getApplicationContext(), "token", token);
                // The token is saved before this check, so it persists even when the activity is
                // already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                activity.finish();
            } else if (loginResponse.getCode().equals("E010001")) {
                AppUtils.saveStringPreference(activity.getApplicationContext(), "token", "");
                activity.setFormLoading(0);

                String message = loginResponse.getMessage();
                Toast.makeText(
                        activity.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG
                ).show();
            } else {
                activity.setFormLoading(0);
                String message = activity.getString(R.string.message_login_error_auth);
                Toast.makeText(
                        activity.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG
                ).show();
            }
        } else {
            activity.setFormLoading(0);
            String message = activity.getString(R.string.message_network_error);
            Toast.makeText(
                    activity.getApplicationContext(),
                    message,
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
