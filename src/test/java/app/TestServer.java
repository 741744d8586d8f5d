package app;

import android.content.Context;

import app.util.AppUtils;

import drive.server.DriveServer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Starts the drive server stand-in for a test and points the app at it.
 */
public final class TestServer {
    public static final String EMAIL = "user@example.com";
    public static final String PASSWORD = "secret";

    public static DriveServer start(Context context) throws IOException {
        DriveServer server = DriveServer.start(EMAIL, PASSWORD);
        AppUtils.saveStringPreference(context, "api_base_url", server.baseUrl());
        return server;
    }

    /** Logs the account in on the server and stores its token as the app does. */
    public static void login(Context context, DriveServer server) throws Exception {
        String json = new JSONObject().put("body", new JSONObject().put("email", EMAIL).put("password", PASSWORD)).toString();
        Request request = new Request.Builder().url(server.baseUrl() + "/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String token = new JSONObject(response.body().string()).getJSONObject("body").getString("apiKey");
            AppUtils.saveStringPreference(context, "token", token);
        }
    }
}
