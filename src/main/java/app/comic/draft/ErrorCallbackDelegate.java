/*
 * Neither handler passes the status, headers or body on. A failure becomes onError with code 0 and
 * a success becomes onSuccess with no arguments, so the owner's detailListener must be set before
 * any reply arrives.
 */
package app.comic.draft;

import java.util.Map;

/**
 * Sends both outcomes to the owner's detail listener.
 */
public class ErrorCallbackDelegate extends AbstractCallback {
    public final DraftItemSync owner;

    public ErrorCallbackDelegate(DraftItemSync owner) {
        this.owner = owner;
    }

    @Override
    public void onFailureResponse(final int statusCode, final Map<String, String> headers, final String response) {
        owner.detailListener.onError(0);
    }

    @Override
    public void onSuccessResponse(final int statusCode, final Map<String, String> headers, final String response) {
        owner.detailListener.onSuccess();
    }
}
