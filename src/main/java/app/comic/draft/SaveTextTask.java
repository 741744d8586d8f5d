/*
 * Saves an edited page in the background, then reports on the main thread. The new page PNG is
 * written first, the database row is pointed to it, and only then are the old image and its export
 * removed, so a failed write leaves the previous page intact. The text rows are replaced in one
 * transaction before their images are written. The reported result is only whether the exported
 * PNG was saved.
 */
package app.comic.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;

import java.util.List;

import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.util.AppUtils;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * 端末内のページを保存するためのAsyncTaskクラスです
 */
public class SaveTextTask extends AsyncTask<Object, Void, Boolean> {

    public interface SaveListener {
        void onSaved(boolean success);
    }

    public SaveListener listener;

    public SaveTextTask(SaveListener listener) {
        this.listener = listener;
    }

    /**
     * params are (Context, canvas Bitmap, Long name id, Long page id, List of TextInfo). The page
     * PNG gets a new name in the files dir (the old files are removed), the page row its url and
     * the name its update time; the page's text rows and text images are replaced by the given
     * ones, and the export PNG is the page with the texts drawn on.
     */
    @Override
    public Boolean doInBackground(Object... params) {
        Context context = (Context) params[0];
        Bitmap bitmap = (Bitmap) params[1];
        Long nameId = (Long) params[2];
        Long pageId = (Long) params[3];
        @SuppressWarnings("unchecked")
        List<TextInfo> textInfoList = (List<TextInfo>) params[4];

        Realm realm = RealmHelper.openRealm(context);
        try {
            Page page = RealmHelper.findPage(realm, pageId);
            String oldName = page.getUrl();
            // A millisecond timestamp names the new file, so the page url changes on every save.
            String fileName = System.currentTimeMillis() + ".png";
            if (!AppUtils.saveBitmapToFile(context, fileName, bitmap)) {
                return false;
            }
            RealmHelper.updatePageUrl(realm, nameId, pageId, fileName);
            // A page with no stored url has no old files to remove.
            if (oldName != null && !oldName.isEmpty()) {
                AppUtils.deleteFile(context, oldName);
                AppUtils.deleteFile(context, PageImageUtil.toExportedFileName(oldName));
            }

            // The old text image files are deleted before the rows are cleared, while the results
            // still list them; after clear their names could no longer be read.
            RealmResults<TextInfo> oldTexts = RealmHelper.findTextInfos(realm, nameId, pageId);
            for (TextInfo text : oldTexts) {
                AppUtils.deleteFile(context, TextInfo.getFileName(text));
            }
            realm.beginTransaction();
            // Clearing the live results deletes those rows from the database, inside the
            // transaction.
            oldTexts.clear();
            for (TextInfo textInfo : textInfoList) {
                TextInfo row = realm.createObject(TextInfo.class);
                // The ids are set after copying, so the stored rows always belong to this page,
                // whatever ids the given objects held.
                TextInfo.copy(textInfo, row);
                row.setNameId(nameId);
                row.setPageId(pageId);
            }
            realm.commitTransaction();
            for (TextInfo textInfo : textInfoList) {
                // The return value is ignored, so a failed text image write does not fail the
                // save.
                AppUtils.saveBitmapToFile(context, TextInfo.getFileName(textInfo), textInfo.getBitmap());
            }

            Bitmap exported = PageImageUtil.drawTextInfos(bitmap, textInfoList);
            return AppUtils.saveBitmapToFile(context, PageImageUtil.toExportedFileName(fileName), exported);
        } finally {
            // The Realm instance is closed on every path, including the early false return.
            realm.close();
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        listener.onSaved(result);
    }
}
