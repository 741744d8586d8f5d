/*
 * Builds a page settings dialog from the current ruler type, page progression direction and spread
 * settings passed in the fragment arguments. Two spinners and a checkbox let the user change them.
 * On confirmation the choices are turned back into enum values and passed to the target fragment
 * through PageSettingsDialogListener.applySettings. A listener on the direction spinner keeps the
 * spread checkbox in line with the chosen direction, and cancel closes without calling anything.
 * The target fragment must implement the listener interface, because the positive button casts it
 * to that type.
 */
package app.paint.tooldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import app.db.migrate.PageImageUtil;
import app.ui.adapter.RulerPreferenceAdapter;

/**
 * ページ設定ダイアログ
 */

public class PageSettingsDialog extends DialogFragment {

    /**
     * Receives the confirmed settings. The target fragment is cast to this type only when the
     * positive button is pressed, so a wrong target fails at that point and not when the dialog
     * opens.
     */
    public interface PageSettingsDialogListener {
        void applySettings(
                ComicRulerType rulerType,
                PageProgressionDirection pageDirection,
                RenditionSpread renditionSpread,
                DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ruler spinner adapter
        String[] options = getResources().getStringArray(R.array.pref_comic_ruler_type_entries);
        // Closed spinner rows use the platform simple item layout, while the dropdown rows use the
        // app's own ruler list item layout.
        ArrayAdapter<CharSequence> rulerAdapter = new RulerPreferenceAdapter(getActivity(), android.R.layout.simple_spinner_item, android.R.id.text1, options);
        rulerAdapter.setDropDownViewResource(R.layout.list_item_pref_comic_ruler);

        // initialize options
        ComicRulerType guide = (ComicRulerType) getArguments().getSerializable("type");
        // The "direction" argument must be present, since ordinal() is called on it below; "type"
        // is passed to toRulerCode as is.
        PageProgressionDirection direction = (PageProgressionDirection) getArguments().getSerializable("direction");

        // inflate layout
        View view = getActivity()
                .getLayoutInflater()
                .inflate(R.layout.dialog_page_settings, null);

        // guide spinner
        final Spinner spinnerGuide = (Spinner) view.findViewById(R.id.spinner_guide);
        spinnerGuide.setAdapter(rulerAdapter);
        // toRulerCode turns the stored ruler type into the spinner row to preselect. For a ruler
        // to reopen on its own row, the code it returns must match the row order used by the
        // positive button's switch.
        spinnerGuide.setSelection(PageImageUtil.toRulerCode(guide));

        final Spinner pageDirectionSpinner = (Spinner) view.findViewById(R.id.spinner_page_direction);
        // spinner position for the direction's ordinal
        int selection;
        // Maps the enum ordinal to a spinner row: ordinal 0 goes to row 1, ordinal 2 to row 2, and
        // any other ordinal, such as 1, to row 0. The spinner rows therefore follow a different
        // order than the enum declaration.
        switch (direction.ordinal()) {
            case 0: selection = 1; break;
            case 2: selection = 2; break;
            default: selection = 0; break;
        }
        pageDirectionSpinner.setSelection(selection);

        final CheckBox renditionSpreadCheckBox = (CheckBox) view.findViewById(R.id.checkbox_rendition_spread);
        // The checkbox starts checked only when the spread is LANDSCAPE and the first-page spread
        // is AUTO. The == comparison is enough for enum constants.
        if ((getArguments().getSerializable("rendition_spread") == RenditionSpread.LANDSCAPE)
                && (getArguments().getSerializable("default_rendition_first_page_spread") == DefaultRenditionFirstPageSpread.AUTO)) {
            renditionSpreadCheckBox.setChecked(true);
        }

        // LTR or RTL enables the checkbox, while TTB disables and unchecks it. Any other result of
        // the position mapping leaves the checkbox as it was.
        pageDirectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PageProgressionDirection direction = PageImageUtil.toProgressionDirection(pageDirectionSpinner.getSelectedItemPosition());
                if (direction == PageProgressionDirection.LTR || direction == PageProgressionDirection.RTL) {
                    renditionSpreadCheckBox.setEnabled(true);
                } else if (direction == PageProgressionDirection.TTB) {
                    renditionSpreadCheckBox.setEnabled(false);
                    renditionSpreadCheckBox.setChecked(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // build dialog
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.action_page_settings))
                .setView(view)
                .setPositiveButton(getString(R.string.dialog_button_fix), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ComicRulerType guide;
                        // Rows 1 to 6 map in order to the crop-mark, grid and vertical-four ruler
                        // types. Row 0 and any unexpected position fall back to __EMPTY__.
                        switch (spinnerGuide.getSelectedItemPosition()) {
                            case 1: guide = ComicRulerType.CROP_MARK_ONLY_1; break;
                            case 2: guide = ComicRulerType.CROP_MARK_ONLY_2; break;
                            case 3: guide = ComicRulerType.GRID_1; break;
                            case 4: guide = ComicRulerType.GRID_2; break;
                            case 5: guide = ComicRulerType.VERTICAL_FOUR_1; break;
                            case 6: guide = ComicRulerType.VERTICAL_FOUR_2; break;
                            case 0: // fallthrough
                            default: guide = ComicRulerType.__EMPTY__;
                        }

                        PageProgressionDirection pageDirection = PageImageUtil.toProgressionDirection(pageDirectionSpinner.getSelectedItemPosition());
                        RenditionSpread renditionSpread;
                        DefaultRenditionFirstPageSpread defaultRenditionFirstPageSpread;
                        // TTB forces no spread and an AUTO first page whatever the checkbox says.
                        // LTR and every other direction use LANDSCAPE; a checked box gives AUTO,
                        // otherwise LTR gets RIGHT and the rest get LEFT. For example, RTL with
                        // the box unchecked yields LANDSCAPE with LEFT.
                        if (pageDirection == PageProgressionDirection.TTB) {
                            renditionSpread = RenditionSpread.NONE;
                            defaultRenditionFirstPageSpread = DefaultRenditionFirstPageSpread.AUTO;
                        } else if (pageDirection == PageProgressionDirection.LTR) {
                            renditionSpread = RenditionSpread.LANDSCAPE;
                            defaultRenditionFirstPageSpread = renditionSpreadCheckBox.isChecked() ? DefaultRenditionFirstPageSpread.AUTO : DefaultRenditionFirstPageSpread.RIGHT;
                        } else {
                            renditionSpread = RenditionSpread.LANDSCAPE;
                            defaultRenditionFirstPageSpread = renditionSpreadCheckBox.isChecked() ? DefaultRenditionFirstPageSpread.AUTO : DefaultRenditionFirstPageSpread.LEFT;
                        }

                        ((PageSettingsDialogListener) getTargetFragment()).applySettings(guide, pageDirection, renditionSpread, defaultRenditionFirstPageSpread);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                .create();
    }
}
