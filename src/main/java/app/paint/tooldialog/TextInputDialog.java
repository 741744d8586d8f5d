/*
 * Shows a dialog for entering text to render onto the page, with a font size spinner, a
 * vertical-text checkbox, a loading overlay and a voice input button. Initial values come from
 * saved preferences first, and fragment arguments override them when present. The positive button
 * gets a TextRenderClickListener in the show listener; it reads the public view fields set in
 * onCreateDialog and decides itself when the dialog closes. Speech recognition results come back
 * through onActivityResult and are inserted at the cursor.
 */
package app.paint.tooldialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brivoro.android.name.R;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * テキスト入力ダイアログ
 */

public class TextInputDialog extends DialogFragment {

    /**
     * Marks speech recognition requests so that onActivityResult handles only their results.
     */
    private static final int VOICE_INPUT_REQUEST_CODE = 0x110;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public AlertDialog dialog;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public EditText editText;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public Spinner fontSizeSpinner;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public CheckBox textDirectionCheckBox;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public View loadingView;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public String[] fontSizeValues;

    // CHECKSTYLE:SuppressWarning:VisibilityModifier FOR 1 LINE
    public String initialId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for this request code are handled, and everything else goes
        // straight to super. The first match, the only one asked for, is spliced in at the
        // selection start instead of being appended.
        if (requestCode == VOICE_INPUT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // A missing result list, or an editText that was never created, leaves the text
            // unchanged.
            if (matches == null || editText == null) {
                ;
            } else {
                String text = matches.get(0).toString();
                int position = editText.getSelectionStart();
                editText.getText().insert(position, text);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            dismiss();
        }

        // inflate layout
        View view = getActivity()
                .getLayoutInflater()
                .inflate(R.layout.fragment_dialog_text, null);

        editText = (EditText) view.findViewById(R.id.edittext);
        textDirectionCheckBox = (CheckBox) view.findViewById(R.id.checkbox_text_direction);
        fontSizeSpinner = (Spinner) view.findViewById(R.id.spinner_text_size);
        loadingView = view.findViewById(R.id.layout_loading_text_image);

        // Row 1 is the default size. A stored text_size of -1, meaning nothing has been saved yet,
        // skips both saved values.
        fontSizeSpinner.setSelection(1);
        // These values line up with the spinner rows; TextRenderClickListener indexes them by the
        // selected position.
        fontSizeValues = getResources().getStringArray(R.array.spinner_text_size_value);

        if (AppUtils.getIntPreference(getActivity(), "text_size", -1) != -1) {
            textDirectionCheckBox.setChecked(AppUtils.getBooleanPreference(getActivity(), "text_orientation", false));
            fontSizeSpinner.setSelection(AppUtils.getIntPreference(getActivity(), "text_size", 1));
        }

        // initialize options
        initialId = getArguments().getString("arg_initial_id", null);
        String text = getArguments().getString("arg_initial_text", null);
        if (text != null) {
            editText.setText(text, TextView.BufferType.NORMAL);
            // Puts the cursor at the end, so further typing or voice input follows the preset
            // text.
            editText.setSelection(text.length());
        }
        String fontSize = getArguments().getString("arg_initial_font_size");
        if (fontSize != null) {
            // Selects the row whose value equals the given size. An unknown value keeps the
            // preference or default row.
            int i = new ArrayList<>(Arrays.asList(fontSizeValues)).indexOf(fontSize);
            if (i >= 0) {
                fontSizeSpinner.setSelection(i);
            }
        }
        // Defaulting to the current checkbox state keeps the saved orientation when the argument
        // is absent.
        Boolean isVertical = getArguments().getBoolean("arg_initial_vertical", textDirectionCheckBox.isChecked());
        textDirectionCheckBox.setChecked(isVertical);

        view.findViewById(R.id.image_voice_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getActivity();
                boolean isAvailable = false;
                try {
                    // Voice input is treated as available only if some activity resolves the
                    // recognize intent. Any exception during the lookup counts as unavailable and
                    // leads to the toast.
                    final PackageManager packageManager = context.getPackageManager();
                    final Intent recognizeIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    List<ResolveInfo> list = packageManager.queryIntentActivities(recognizeIntent, 0);
                    if (list.size() != 0) {
                        isAvailable = true;
                    }
                } catch (Exception e) {
                    // do nothing
                }

                if (isAvailable) {
                    final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                    // Starting from the fragment sends the result back to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, VOICE_INPUT_REQUEST_CODE);
                } else {
                    Toast.makeText(getActivity(),
                            R.string.message_no_voice_input_app,
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // build dialog
        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(getString(R.string.dialog_button_fix), null)
                .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                .create();

        // The window is created not focusable. onShow copies the activity's system UI visibility
        // to the dialog first and only then clears the flag.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Replacing the button's click listener after show stops AlertDialog from closing
                // by itself. The dialog therefore stays open on validation errors and while
                // rendering runs.
                dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new TextRenderClickListener(TextInputDialog.this));
                if (getActivity() != null) {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        });

        // Resizes the dialog when the soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    } // onCreateDialog()

    /**
     * Implemented by the target fragment when the dialog is not opened from the toolbar. It
     * receives the rendered image, the position from arg_x and arg_y, the id from arg_initial_id,
     * and the text settings read when the response arrived.
     */
    public interface TextImageListener {
        void onTextImageRendered(
                Bitmap bitmap,
                int x,
                int y,
                String id,
                String text,
                String fontSize,
                boolean isVertical,
                boolean anchor
        );
    }
}
