package app.paint.tooldialog;

import android.widget.CompoundButton;

import com.brivoro.android.name.model.SortInfo;

public class CheckAllListener implements CompoundButton.OnCheckedChangeListener {

    public final ExportImagesDialog dialog;

    public CheckAllListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking rebuilds the selection from every item in grid order, so no id is added twice;
        // unchecking empties it.
        if (b) {
            dialog.adapter.selectedIds.clear();
            for (int i = 0; i < dialog.adapter.getCount(); i++) {
                Long id = ((SortInfo) dialog.adapter.getItem(i)).sortId;
                dialog.adapter.selectedIds.add(id);
            }
            dialog.adapter.notifyDataSetChanged();
        } else {
            dialog.adapter.selectedIds.clear();
            dialog.adapter.notifyDataSetChanged();
        }
    }
    
}
