/*
 * Callback interface that receives an HTTP status code and response headers, along with either a
 * text body or raw bytes.
 */
package app.comic.draft;

import java.util.Map;

/**
 * HTTP通信完了時に呼び出されるコールバック
 */
public interface HttpCallback {

    void onFailureResponse(int code, Map<String, String> headers, String string);

    void onBytesResponse(int code, Map<String, String> headers, byte[] bytes);

    void onSuccessResponse(int code, Map<String, String> headers, String string);

}
