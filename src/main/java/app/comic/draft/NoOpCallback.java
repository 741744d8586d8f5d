package app.comic.draft;

import java.util.Map;

/**
 * Base callback for binary answers: a 2xx answer goes to onSuccess, anything else to onFailure.
 * Its text success response does nothing; the method is final, so subclasses cannot handle it.
 */
public abstract class NoOpCallback implements HttpCallback {
    public abstract void onFailure(int statusCode, Map<String, String> headers, String body);

    public abstract void onSuccess(int statusCode, Map<String, String> headers, byte[] body);

    @Override
    public void onFailureResponse(int statusCode, Map<String, String> headers, String body) {
        onFailure(statusCode, headers, body);
    }

    @Override
    public void onBytesResponse(int statusCode, Map<String, String> headers, byte[] body) {
        onSuccess(statusCode, headers, body);
    }

    @Override
    public final void onSuccessResponse(int statusCode, Map<String, String> headers,
            String response) {
    }
}
