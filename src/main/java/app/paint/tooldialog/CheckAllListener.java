/*
 * Keeps the export grid's selection in step with the check-all box. Checking it selects every page
 * in the adapter, and unchecking it clears the selection. Either way the grid is redrawn so the
 * check marks follow.
 */
package app.paint.tooldialog;

import android.widget.CompoundButton;

public class CheckAllListener implements CompoundButton.OnCheckedChangeListener {

    public final ExportImagesDialog dialog;

    public CheckAllListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Clearing first keeps the list free of duplicates, because pages already picked one
            // by one would otherwise be added a second time.
            dialog.adapter.selectedIds.clear();
            for (int i = 0; i < dialog.adapter.getCount(); i++) {
                dialog.adapter.selectedIds.add(dialog.adapter.getItem(i).sortId);
            }
            dialog.adapter.notifyDataSetChanged();
        } else {
            dialog.adapter.selectedIds.clear();
            dialog.adapter.notifyDataSetChanged();
        }
    }
    
}
