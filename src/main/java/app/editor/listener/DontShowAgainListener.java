/*
 * Writes each change of the checkbox straight into the boolean preference
 * "dialog_dont_show_again", so both checking and unchecking are saved at once.
 */
package app.editor.listener;

import android.widget.CompoundButton;

import app.util.AppUtils;

public class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    public final PaintFragment host;
    public DontShowAgainListener(PaintFragment host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.saveBooleanPreference(host.getActivity(), "dialog_dont_show_again", isChecked);
    }
}
