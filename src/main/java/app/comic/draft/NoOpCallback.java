package app.comic.draft;

import java.util.Map;

/**
 * Base callback whose error response does nothing; the method is final, so subclasses cannot
 * handle it.
 */
public abstract class NoOpCallback implements HttpCallback {
    @Override
    public final void onErrorResponse(int statusCode, Map<String, String> headers,
            String response) {
    }
}
