/*
 * Exercises the login screen against a server started for each test. Submitting credentials shows
 * the loading overlay until the server answers. A refused password keeps the screen open with the
 * server's message and no token, and the correct one stores a token and closes the screen. The
 * email is validated when focus moves away from its field.
 */
package com.brivoro.android.name.ui.activity;

import static app.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import app.TestServer;
import app.db.migrate.TokenUtil;

import com.brivoro.android.name.R;

import drive.server.DriveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Context context;
    private DriveServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(String email, String password) {
        login.idEditText.setText(email);
        login.passwordEditText.setText(password);
        login.findViewById(R.id.button_login).performClick();
        // The overlay must be visible straight after the click, before any reply has arrived.
        assertEquals(View.VISIBLE, login.loadingOverlay.getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneStoresTheToken() throws Exception {
        logIn(TestServer.EMAIL, "wrong");
        // Waits for the first toast, the server's refusal. The overlay must be hidden again, no
        // token stored, and the screen left open for another try.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The email address or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.loadingOverlay.getVisibility());
        assertTrue(TokenUtil.isLoggedOut(context));
        assertFalse(login.isFinishing());

        logIn(TestServer.EMAIL, TestServer.PASSWORD);
        await(login::isFinishing);
        assertFalse(TokenUtil.isLoggedOut(context));
    }

    @Test
    public void theEmailIsCheckedWhenTheFieldLosesFocus() {
        login.idEditText.requestFocus();
        login.idEditText.setText("not an email");
        // Moving focus to the password field triggers the check. Malformed text and empty text
        // each produce their own toast.
        login.passwordEditText.requestFocus();
        assertEquals("Enter a valid email.", ShadowToast.getTextOfLatestToast());

        login.idEditText.requestFocus();
        login.idEditText.setText("");
        login.passwordEditText.requestFocus();
        assertEquals("Enter your email.", ShadowToast.getTextOfLatestToast());

        login.idEditText.requestFocus();
        login.idEditText.setText(TestServer.EMAIL);
        login.passwordEditText.requestFocus();
        // A valid email adds no toast, so the count stays at the two shown above.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
