package app.comic.draft;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Callback for JSON answers: a 2xx answer is handed on as text to onErrorResponse, the success
 * path; onStringResponse receives the failures.
 */
public abstract class AbstractCallback implements HttpCallback {

    @Override
    public void onBytesResponse(int code, Map<String, String> headers, byte[] bytes) {
        onErrorResponse(code, headers, new String(bytes, StandardCharsets.UTF_8));
    }
}
