/*
 * Toggles one page in the export selection when its thumbnail is tapped, then redraws the grid so
 * its check mark appears or disappears.
 */
package app.paint.tooldialog;

import android.view.View;
import android.widget.AdapterView;

import com.brivoro.android.name.model.SortInfo;

public class PageItemClickListener implements AdapterView.OnItemClickListener {

    public final ExportImagesDialog dialog;

    public PageItemClickListener(final ExportImagesDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SortInfo item = dialog.adapter.getItem(position);
        Long thumbnailId = item.sortId;

        // 選択状態を切り替える
        if (dialog.adapter.selectedIds.contains(thumbnailId)) {
            // thumbnailId is a Long, so this calls remove(Object) and drops the matching id rather
            // than the element at that index.
            dialog.adapter.selectedIds.remove(thumbnailId);
        } else {
            dialog.adapter.selectedIds.add(thumbnailId);
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
