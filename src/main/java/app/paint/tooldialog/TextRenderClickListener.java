/*
 * Handles the text dialog's confirm button. It checks the text, saves orientation and size to
 * preferences, builds a request body and posts it to the text rendering endpoint. The returned
 * image goes to whichever fragment opened the dialog. The owner's loadingView also serves as an
 * in-flight flag: a tap while it is visible is ignored, and the failure and oversize paths hide it
 * again. Both callbacks stop early if the fragment has lost its activity.
 */
package app.paint.tooldialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.brivoro.android.name.R;

import app.comic.draft.DriveApi;
import app.comic.draft.NoOpCallback;
import app.db.migrate.ApiErrors;
import app.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class TextRenderClickListener implements View.OnClickListener {

    public final TextInputDialog owner;

    public TextRenderClickListener(TextInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // If the text is empty after ApiErrors.prepareText, a centred toast is shown and the
        // dialog stays open.
        String text = ApiErrors.prepareText(owner.editText.getText().toString());
        if (TextUtils.isEmpty(text)) {
            String message = owner.getString(R.string.message_empty_text);
            Toast toast = Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        final boolean isVertical = owner.textDirectionCheckBox.isChecked();
        // The selected row indexes fontSizeValues, so the string array and the spinner entries
        // must have the same length and order.
        final String fontSize = owner.fontSizeValues[owner.fontSizeSpinner.getSelectedItemPosition()];

        // Saved before any network step, so the choices persist even if sending fails;
        // TextInputDialog reads them back on its next open.
        AppUtils.saveBooleanPreference(owner.getActivity(), "text_orientation", isVertical);
        AppUtils.saveIntPreference(owner.getActivity(), "text_size", owner.fontSizeSpinner.getSelectedItemPosition());

        okhttp3.RequestBody body;
        try {
            // An encoding failure stops with a toast before any network check.
            body = DriveApi.buildTextImageBody(isVertical, fontSize, text);
        } catch (UnsupportedEncodingException e) {
            String message = owner.getString(R.string.message_encode_error);
            Toast toast = Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // check connectivity
        ConnectivityManager cm =
                (ConnectivityManager) owner.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a missing active network is rejected here. A network that is connected but fails
        // the request is reported through onFailure.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            String message = owner.getString(R.string.message_connectivity_error);
            Toast toast = Toast.makeText(owner.getActivity(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        } else if (owner.loadingView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The overlay is shown before sending, so further taps are ignored until a callback hides
        // it.
        owner.loadingView.setVisibility(View.VISIBLE);

        // send request
        DriveApi.send(
                owner.getActivity(),
                "/text-api/v1/render/",
                body,
                null,
                new NoOpCallback() {
                    @Override
                    public void onFailure(int statusCode,
                                          Map<String, String> headers,
                                          String stringBody) {
                        // return if its destroyed
                        if (owner.getActivity() == null) {
                            return;
                        }

                        String message = owner.getString(R.string.message_connectivity_error);
                        // A message derived from the status and body replaces the generic
                        // connectivity text when one is available.
                        if (ApiErrors.toMessage(statusCode, stringBody) != null) {
                            message = ApiErrors.toMessage(statusCode, stringBody);
                        }

                        Toast toast = Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        // hide loading view
                        owner.loadingView.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onSuccess(int statusCode,
                                          Map<String, String> headers,
                                          byte[] binaryData) {
                        // return if its destroyed
                        if (owner.getActivity() == null) {
                            return;
                        }

                        // Missing position arguments read as 0.
                        int x = owner.getArguments().getInt("arg_x");
                        int y = owner.getArguments().getInt("arg_y");
                        Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);

                        // Text, size and orientation are read again from the views, so they
                        // reflect the state at response time. The text here is the raw edit text,
                        // not the prepared one that was sent.
                        String text = owner.editText.getText().toString();
                        final String fontSize = owner.fontSizeValues[owner.fontSizeSpinner.getSelectedItemPosition()];
                        final boolean isVertical = owner.textDirectionCheckBox.isChecked();

                        // An image wider or taller than 2048 pixels is rejected and the dialog
                        // stays open. For example, 2049x100 fails while 2048x2048 passes.
                        if (2048 < bitmap.getWidth() || 2048 < bitmap.getHeight()) {
                            String message = owner.getString(R.string.message_text_image_size_error);
                            Toast toast = Toast.makeText(owner.getActivity(), message, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // hide loading view
                            owner.loadingView.setVisibility(View.INVISIBLE);
                            return;
                        }

                        // arg_toolbar chooses the receiver. Normally the target implements
                        // TextImageListener; from the toolbar the target is a PenToolDialog, which
                        // takes the image, is dismissed and then told it closed.
                        if (!owner.getArguments().getBoolean("arg_toolbar", false)) {
                            ((TextInputDialog.TextImageListener) owner.getTargetFragment())
                                    .onTextImageRendered(bitmap, x, y, owner.initialId, text, fontSize, isVertical, true);
                        } else {
                            PenToolDialog dialog = (PenToolDialog) owner.getTargetFragment();
                            dialog.onTextImageRendered(bitmap, x, y, owner.initialId, text, fontSize, isVertical, true);
                            dialog.dismiss();
                            dialog.notifyClosed();
                        }
                        // The input dialog closes in both cases, after the receiver has the image.
                        owner.dismiss();
                    } // onSuccess()
                } // Callback
        ); // sendRequest()

    }
}
