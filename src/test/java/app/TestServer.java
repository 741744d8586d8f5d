/*
 * Starts a DriveServer for a fixed account and stores its base URL under the api_base_url
 * preference, so the app's requests go to it. login posts that account's credentials to the login
 * endpoint and saves the apiKey it answers with under the token preference. await lets
 * asynchronous app work finish inside a Robolectric test by alternating looper time with real
 * time.
 */
package app;

import android.content.Context;

import app.util.AppUtils;

import drive.server.DriveServer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the drive server stand-in for a test and points the app at it; waits for the app.
 */
public final class TestServer {
    public static final String EMAIL = "user@example.com";
    public static final String PASSWORD = "secret";

    public static DriveServer start(Context context) throws IOException {
        DriveServer server = DriveServer.start(EMAIL, PASSWORD);
        // Must be stored before the app makes its first request, or the app would not send its
        // requests to this server.
        AppUtils.saveStringPreference(context, "api_base_url", server.baseUrl());
        return server;
    }

    /** Logs the account in on the server and stores its token as the app does. */
    public static void login(Context context, DriveServer server) throws Exception {
        String json = new JSONObject().put("body", new JSONObject().put("email", EMAIL).put("password", PASSWORD)).toString();
        Request request = new Request.Builder().url(server.baseUrl() + "/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Expects body.apiKey in the answer; any other shape makes getJSONObject or getString
            // throw, which fails the calling test.
            String token = new JSONObject(response.body().string()).getJSONObject("body").getString("apiKey");
            AppUtils.saveStringPreference(context, "token", token);
        }
    }

    /**
     * Runs the main looper, moving its clock on a little each time, until the condition holds or
     * ten seconds have passed; background work (AsyncTask, OkHttp) posts back to it meanwhile.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give about ten seconds of looper clock and as much real sleep. The
        // condition is checked after each idle, so a condition that already holds returns after
        // the first round.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            // Real time lets background threads run and post their results before the next idle.
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }
}
