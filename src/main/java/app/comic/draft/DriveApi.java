/*
 * Provides the callback-based HTTP path to the drive API, beside the Retrofit one. POST requests
 * are built from the preference base URL and the stored token, run on one shared OkHttpClient, and
 * their answers are read in full before being posted to the main thread. A blocking variant parses
 * the answer with Jackson, and builders make the JSON and form request bodies that callers send.
 */
package app.comic.draft;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.items.create.request.DraftcomicItemsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.items.create.request.DraftcomicItemsCreateRequestBody;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;
import com.fasterxml.jackson.core.JsonProcessingException;

import app.db.migrate.AppObjectMapper;
import app.util.AppUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the drive API: the base URL is the "api_base_url" preference and the stored
 * token travels in the "token" header. Asynchronous answers reach the HttpCallback on the main
 * thread: a 2xx status through onBytesResponse, any other status or a transport error through
 * onFailureResponse.
 */
public final class DriveApi {

    /**
     * Used for every JSON body built here, so serialized requests carry an explicit UTF-8 charset.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static final OkHttpClient client = new OkHttpClient();

    /**
     * Shared with ApiClient's callback executor, so every HttpCallback and every Retrofit callback
     * runs on the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The API base URL, without a trailing slash. */
    public static String baseUrl(Context context) {
        // The preference wins over the bundled string resource, so a stored value redirects both
        // DriveApi and ApiClient. Paths are appended directly, so each path must begin with a
        // slash.
        return AppUtils.getStringPreference(context, "api_base_url", context.getString(R.string.api_base_url));
    }

    /**
     * Every request gets the token header; when no token is stored, the header is sent empty.
     */
    private static Request.Builder post(Context context, String path, RequestBody body) {
        return new Request.Builder()
                .url(baseUrl(context) + path)
                .header("token", AppUtils.getStringPreference(context, "token", ""))
                .post(body);
    }

    /** Posts body to path; contentType, when given, replaces the body's own. */
    public static void send(Context context, String path, RequestBody body, String contentType, HttpCallback callback) {
        Request.Builder builder = post(context, path, body);
        if (contentType != null) {
            builder.header("Content-Type", contentType);
        }
        enqueue(builder.build(), callback);
    }

    /**
     * The url is used as given, without the base URL or the token header, and the request is a
     * GET.
     */
    public static void download(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    private static void enqueue(Request request, final HttpCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport error is reported as status 0 with empty headers and a null body, so
                // the callback cannot read an error message from it.
                mainHandler.post(() -> callback.onFailureResponse(0, new HashMap<>(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Map<String, String> headers = new HashMap<>();
                // Only one value of a repeated header is kept, because response.header returns the
                // last one.
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                // The body is read in full on the OkHttp thread, before the hop to the main
                // thread, so callbacks get plain bytes and never touch the closed response.
                final byte[] bytes = response.body().bytes();
                response.close();
                mainHandler.post(() -> {
                    // Only 200 to 299 counts as success. For example, 204 goes to onBytesResponse
                    // with an empty array, while 304 gives 3 and goes to onFailureResponse.
                    if (code / 100 == 2) {
                        callback.onBytesResponse(code, headers, bytes);
                    } else {
                        callback.onFailureResponse(code, headers, new String(bytes));
                    }
                });
            }
        });
    }

    /** The HTTP status and the parsed body (null when it does not parse) of a synchronous request. */
    public static class ApiResult<T> {
        public int code;
        public T body;
    }

    /** Posts body to path and waits for the answer; call it off the main thread. */
    public static <T> ApiResult<T> send(Context context, String path, RequestBody body, Class<T> type) throws IOException {
        ApiResult<T> result = new ApiResult<>();
        // try-with-resources closes the response even when reading or parsing fails.
        try (Response response = client.newCall(post(context, path, body).build()).execute()) {
            result.code = response.code();
            try {
                result.body = new AppObjectMapper().readValue(response.body().bytes(), type);
            } catch (IOException e) {
                result.body = null;
            }
        }
        return result;
    }

    public static RequestBody toRequestBody(Object request) {
        try {
            return RequestBody.create(JSON_MEDIA_TYPE, new AppObjectMapper().writeValueAsBytes(request));
        } catch (JsonProcessingException e) {
            // Serialization failures become unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }

    /** A request whose body has no fields. */
    public static RequestBody emptyBody() {
        // Sends the request envelope with an empty body object, for operations that take no
        // parameters.
        return RequestBody.create(JSON_MEDIA_TYPE, "{\"body\":{}}");
    }

    /** A new page owned by the given team. */
    public static RequestBody toItemsCreateBody(Long ownerId) {
        DraftcomicItemsCreateRequestBody body = new DraftcomicItemsCreateRequestBody();
        body.setOwnerId(ownerId);
        // Every page created here gets the automatic spread setting.
        body.setRenditionPageSpread(RenditionPageSpread.AUTO);
        DraftcomicItemsCreateRequest request = new DraftcomicItemsCreateRequest();
        request.setBody(body);
        return toRequestBody(request);
    }

    /** The form the text renderer reads. */
    public static RequestBody buildTextImageBody(boolean vertical, String fontSize, String text)
            throws UnsupportedEncodingException {
        // Each value is percent-encoded so that text containing ampersands or equals signs stays
        // in its own field. For example, text "a&b" is sent as text=a%26b.
        String form = "text=" + URLEncoder.encode(text, "UTF-8")
                + "&font_size=" + URLEncoder.encode(fontSize, "UTF-8")
                + "&vertical=" + vertical;
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
    }
}
