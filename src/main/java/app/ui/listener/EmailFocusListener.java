/*
 * Checks the login email field when it loses focus. Empty text shows the validation message.
 * Non-empty text that activity.isValidEmail rejects shows the email format message. Valid input
 * and gaining focus show nothing. Each message is a long Toast.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import com.brivoro.android.name.R;
import com.brivoro.android.name.ui.activity.LoginActivity;

/**
 * メールの入力チェックリスナー
 */
public class EmailFocusListener implements View.OnFocusChangeListener {
    private final LoginActivity activity;

    public EmailFocusListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String message;
            // The emptiness check runs first, so empty input gets only the general message and
            // never reaches isValidEmail.
            if (activity.idEditText.getText().length() == 0) {
                message = activity.getString(R.string.message_login_error_validation);
                Toast.makeText(
                        activity.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG
                ).show();
            } else if (!activity.isValidEmail(activity.idEditText.getText())) {
                message = activity.getString(R.string.message_login_error_validation_email);
                Toast.makeText(
                        activity.getApplicationContext(),
                        message,
                        Toast.LENGTH_LONG
                ).show();
            }
        }
    }
}
