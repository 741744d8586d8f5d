/*
 * Login screen that collects an email and a password, raises a loading overlay, and sends them as
 * a JSON LoginRequest through DriveApi. The reply goes to LoginResponseHandler. The views are
 * looked up in onCreate, so login and setFormLoading need onCreate to have run.
 */
package com.brivoro.android.name.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.comic.draft.DriveApi;
import app.ui.listener.CloseClickListener;
import app.ui.listener.EmailFocusListener;
import app.ui.listener.LoginResponseHandler;

import com.brivoro.android.name.R;
import com.brivoro.auth.api.json.login.request.LoginRequest;
import com.brivoro.auth.api.json.login.request.LoginRequestBody;

/**
 * ログイン画面
 */
public class LoginActivity extends Activity {

    public EditText idEditText;
    public EditText passwordEditText;
    public View loadingOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        idEditText = (EditText) findViewById(R.id.edittext_login_id);
        passwordEditText = (EditText) findViewById(R.id.edittext_login_password);
        loadingOverlay = findViewById(R.id.layout_loading_overlay);

        idEditText.setOnFocusChangeListener(new EmailFocusListener(this));
        findViewById(R.id.button_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    public void login() {
        // The overlay goes up before sending and nothing here lowers it. setFormLoading(0) is the
        // call that makes the form usable again.
        setFormLoading(1);
        LoginRequestBody body = new LoginRequestBody();
        // Both fields are sent exactly as typed, untrimmed, and isValidEmail is not applied here.
        body.setEmail(idEditText.getText().toString());
        body.setPassword(passwordEditText.getText().toString());
        LoginRequest request = new LoginRequest();
        request.setBody(body);
        // DriveApi.toRequestBody serializes the request object, which is sent with the
        // application/json content type and addressed by the login string resource.
        DriveApi.send(this, getString(R.string.login), DriveApi.toRequestBody(request),
                "application/json", new LoginResponseHandler(this));
    }

    public boolean isValidEmail(CharSequence text) {
        // matches() needs the whole text to fit the pattern, so leading or trailing spaces make an
        // otherwise valid address fail.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * @param loading 0 = not loading (form usable), otherwise the overlay covers the form
     */
    public void setFormLoading(int loading) {
        loadingOverlay.setVisibility(loading == 0 ? View.GONE : View.VISIBLE);
    }
}
