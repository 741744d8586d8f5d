/*
 * Dialog OK handler that publishes a draft: it shows the list's loading overlay, builds the
 * publish URL from a string resource and the draft id, and sends a publish request as JSON through
 * DriveApi. PublishCallback receives a ToastErrorCallback, which hides the overlay and toasts on
 * failure.
 */
package app.editor.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.draftcomics.publish.request.DraftcomicsPublishRequest;
import com.brivoro.drive.api.json.draftcomics.publish.request.DraftcomicsPublishRequestBody;

import app.comic.draft.DriveApi;
import app.comic.draft.PublishCallback;

public class PublishClickListener implements DialogInterface.OnClickListener {
    public final NameListFragment fragment;
    public final Long draftId;

    /**
     * draftId is stored and fills the publish URL.
     */
    public PublishClickListener(NameListFragment fragment, Long draftId) {
        super();
        this.fragment = fragment;
        this.draftId = draftId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadingOverlay.setVisibility(View.VISIBLE);
        Context context = fragment.getActivity();
        ToastErrorCallback callback = new ToastErrorCallback(fragment);
        // draftId must be non-null here, since toString is called on it.
        String url = context.getString(R.string.draftcomics_publish, draftId.toString());
        // The request body gets no fields set here.
        DraftcomicsPublishRequestBody body = new DraftcomicsPublishRequestBody();
        DraftcomicsPublishRequest request = new DraftcomicsPublishRequest();
        request.setBody(body);
        DriveApi.send(context, url, DriveApi.toRequestBody(request),
                "application/json",
                new PublishCallback(context, callback));
    }
}
