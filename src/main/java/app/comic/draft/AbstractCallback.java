/*
 * Adapts the byte-level HttpCallback to text: subclasses implement only onSuccessResponse and
 * onFailureResponse, and DriveApi delivers every 2xx body here, decoded as UTF-8.
 */
package app.comic.draft;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Callback for JSON answers: a 2xx answer is handed on as text to onSuccessResponse, the success
 * path; onFailureResponse receives the failures.
 */
public abstract class AbstractCallback implements HttpCallback {

    @Override
    public void onBytesResponse(int code, Map<String, String> headers, byte[] bytes) {
        onSuccessResponse(code, headers, new String(bytes, StandardCharsets.UTF_8));
    }
}
