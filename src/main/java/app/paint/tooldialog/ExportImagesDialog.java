/*
 * Lets the user pick pages from a thumbnail grid and save or share them as images. onCreateDialog
 * builds the grid, the buttons and the check-all box from the "sort_infos" argument, and wires
 * them to listener classes that all share this dialog's adapter, whose selectedIds holds the
 * picked page ids. Save and share both go through exportPages, which turns each id into a page
 * URL, checks storage and permission, and then starts ExportImagesTask; ExportTaskCallback
 * re-enables the controls when the task ends. The thumbnail height is set only once the dialog is
 * shown, because it depends on the grid's measured width.
 */
package app.paint.tooldialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.brivoro.android.name.NameApp;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.SortInfo;
import com.brivoro.android.name.model.TextInfo;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import app.comic.draft.ExportImagesTask;
import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.util.AppUtils;

/**
 * 作品をエクスポートするダイアログ
 *
 */
public class ExportImagesDialog extends DialogFragment {

    /**
     * Set from the "name_id" argument only when an export starts, and used to look up each
     * selected page's local text entries.
     */
    public Long nameId;
    public Button saveButton;
    public Button shareButton;
    public Button cancelButton;
    public ExportPageAdapter adapter;
    public View loadingOverlay;
    public TextView loadingText;
    public CheckBox checkAllBox;
    public GridView gridView;
    /**
     * Tracks whether the fragment is started: set to true in onStart and back to false in onStop.
     */
    public boolean started = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_export_images, null);
        Bundle args = getArguments();
        // Expects a serializable List of SortInfo under "sort_infos". The adapter wraps this list,
        // so it also sets the grid's order.
        List<SortInfo> sortInfoArrayList = (List<SortInfo>) args.getSerializable("sort_infos");
        
        loadingOverlay = view.findViewById(R.id.layout_loading_status_overlay);
        loadingText = (TextView) view.findViewById(R.id.text_loading_status);

        adapter = new ExportPageAdapter(getActivity(), sortInfoArrayList);

        gridView = (GridView) view.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        // Tapping a thumbnail toggles its page id in adapter.selectedIds.
        gridView.setOnItemClickListener(new PageItemClickListener(this));

        saveButton = (Button) view.findViewById(R.id.button_save);
        shareButton = (Button) view.findViewById(R.id.button_share);
        cancelButton = (Button) view.findViewById(R.id.button_cancel);
        // Save and share run the same export and differ only in the flag passed to exportPages.
        saveButton.setOnClickListener(new SaveClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dialog_title_export);
        toolbar.inflateMenu(R.menu.export_images);
        // The check-all control is the menu item's action view, so its listener goes on the
        // CheckBox itself rather than through a menu click handler.
        checkAllBox = (CheckBox) toolbar.getMenu().findItem(R.id.action_check_all).getActionView();
        checkAllBox.setText(getString(R.string.action_check_all) + "　");  // テキストを追加しつつちょっとスペースを空けたい
        checkAllBox.setTextSize(12);
        checkAllBox.setOnCheckedChangeListener(new CheckAllListener(this));

        // No AlertDialog buttons are added; the layout's own Save, Share and Cancel buttons drive
        // the dialog.
        final Dialog dialog = builder.setView(view).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            // The grid has a width only once the dialog is shown. For example, a width of 900
            // gives 900 / 3 = 300 in integer division, and 300 times 1.414 is 424.2, which is cast
            // to 424, matching the 300x424 resize used in getView.
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // サムネイル３列分の幅を基準に高さを決める
                // width : height = 1 : 1.414
                adapter.thumbnailHeight =
                    (int) (gridView.getWidth() / 3 * 1.414);
                // Redraws so getView applies the new height to the rows. Until this runs,
                // thumbnailHeight is -1 and rows keep their layout height.
                adapter.notifyDataSetChanged();
            }

        });
        return dialog;
    }

    /**
     * 各コントロールの有効/無効を切り替える
     * 
     * @param enabled true..有効、false..無効（ロード中表示）
     */
    public final void setControlsEnabled(boolean enabled) {
        // Passing false shows the loading overlay and blocks cancel by back press or outside
        // touch, so the dialog can't be closed mid-export. Every path of exportPages that doesn't
        // start the task must call this again with true.
        loadingOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
        setCancelable(enabled);
        saveButton.setEnabled(enabled);
        shareButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
        checkAllBox.setEnabled(enabled);
    }
    
    /**
     * Runs from the save and share buttons. With nothing selected it only shows a toast. Otherwise
     * it disables the controls and collects page URLs with their texts, then takes exactly one
     * outcome: an empty-page error, missing storage, a permission request or a trip to settings,
     * or starting the export task.
     */
    public static void exportPages(ExportImagesDialog dialog, boolean share) {
        
        // Zero means no message. Each failure branch sets a string resource here, and a single
        // toast shows it at the end.
        int messageResourceId = 0;
        // Stays null on API 29 and above, where the task is started without a base directory.
        String exportBaseDirPath = null;

        if (dialog.adapter.selectedIds.size() != 0) {

            // Read at export time rather than in onCreateDialog; Bundle.getLong returns 0 if the
            // argument is absent.
            dialog.nameId = dialog.getArguments().getLong("name_id");
            // Controls go off before the database work, and every branch below that doesn't start
            // the task turns them back on.
            dialog.setControlsEnabled(false);

            // Keys are page URLs, kept in selection order: the order pages were ticked, or grid
            // order after check-all. Two selected pages with the same URL would leave a single
            // entry holding the later page's texts.
            Map<String, List<TextInfo>> pageUrls = new LinkedHashMap<>();
            Realm realm = RealmHelper.openRealm(dialog.getActivity());
            Page page;
            List<TextInfo> texts;
            boolean error = false;
            for (Long pageId : dialog.adapter.selectedIds) {
                page = RealmHelper.findPage(realm, pageId);
                // A page with no URL stops the loop at once. Pages already collected are then
                // dropped, because the error branch below wins.
                if (StringUtils.isEmpty(page.getUrl())) {
                    error = true;
                    break;
                }
                texts = TextInfo.getLocalList(dialog.getActivity(), dialog.nameId, pageId);
                pageUrls.put(page.getUrl(), texts);
            }
            // Closed right after the lookups, before any of the exit paths below.
            if (realm != null) {
                realm.close();
            }
            if (error) {
                dialog.setControlsEnabled(true);
                messageResourceId = share
                        ? R.string.message_share_fail_empty_page
                        : R.string.message_save_fail_empty_page;
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Clears the code again, so this branch shows no final toast unless the export
                // folder can't be made.
                messageResourceId = 0;
                // ストレージパーミッションを持っているか
                boolean hasPermission =
                        (dialog.getActivity().checkSelfPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (hasPermission) {
                    // Before API 29 files go into a MangaName folder at the storage root, which is
                    // created if missing. From API 29 on, the task is started with a null path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        exportBaseDirPath = Environment
                                .getExternalStorageDirectory()
                                .getPath()
                                + "/MangaName/";
                        // ファイルを保存するディレクトリがない場合は作成する
                        File pageDir = new File(exportBaseDirPath);
                        // Stays true when the folder already exists, so only a failed mkdirs sets
                        // the path to null.
                        boolean result = true;
                        if (!pageDir.exists()) {
                            result = pageDir.mkdirs();
                        }
                        if (!result) {
                            exportBaseDirPath = null;
                        }
                        // The path can only be empty here because of the null set just above.
                        if (StringUtils.isEmpty(exportBaseDirPath)) {
                            dialog.setControlsEnabled(true);
                            messageResourceId = R.string.message_warning_cannot_save_in_device;
                        } else {
                            new ExportImagesTask(new ExportTaskCallback(dialog, share))
                                    .execute(dialog.getActivity(), pageUrls, exportBaseDirPath);
                        }
                    } else {
                        // API 29 and above: exportBaseDirPath is still null at this point.
                        new ExportImagesTask(new ExportTaskCallback(dialog, share))
                                .execute(dialog.getActivity(), pageUrls, exportBaseDirPath);
                    }
                } else {
                    // まだパーミッションのダイアログを表示していないかどうか確認する
                    // （表示していない場合→表示していた場合）
                    if (!AppUtils.getBooleanPreference(
                            NameApp.context, "permission_displayed", false)) {
                        // First refusal: the "permission_displayed" preference is still false, so
                        // the system request is shown and the flag is saved. The export is not
                        // retried here; the user must press the button again after granting. 100
                        // is the request code the activity's result callback receives.
                        dialog.setControlsEnabled(true);
                        dialog.getActivity().requestPermissions(new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 100);
                        AppUtils.saveBooleanPreference(
                                NameApp.context, "permission_displayed", true);
                    } else {
                        Activity activity = dialog.getActivity();
                        // 理由の説明が不要と判定された場合（二度と表示しないが選ばれている、またはM未満）
                        boolean permanentlyDenied =
                                !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        ? activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        : false);

                        dialog.setControlsEnabled(true);
                        // On later presses, shouldShowRequestPermissionRationale returning false
                        // (or an API below M) is taken to mean the user chose not to be asked
                        // again. In that case the user is sent to the app's settings page;
                        // otherwise the system request is shown once more.
                        if (permanentlyDenied) {
                            // 二度と許可を出さないようしている場合のみ設定画面から許可を出してもらう
                            Toast.makeText(
                                    dialog.getActivity(), R.string.message_need_permission,
                                    Toast.LENGTH_LONG).show();
                            Activity settingsActivity = dialog.getActivity();
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package: URI naming this app opens its own details screen in
                            // system settings.
                            Uri uri = Uri.fromParts("package", settingsActivity.getPackageName(), null);
                            intent.setData(uri);
                            settingsActivity.startActivity(intent);
                        } else {
                            // それ以外は許可ダイアログを表示する
                            dialog.getActivity().requestPermissions(new String[] {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                100);
                        }
                    }
                }
            } else {
                // External storage isn't mounted, so nothing is written.
                dialog.setControlsEnabled(true);
                messageResourceId = R.string.message_externalstorage_not_found_cannot_use;
            }

        } else {
            // This path shows its own short toast and leaves the controls alone, since they were
            // never disabled.
            Toast.makeText(dialog.getActivity(), R.string.message_no_selected_items, Toast.LENGTH_SHORT).show();
        }

        if (messageResourceId != 0) {
            Toast.makeText(dialog.getActivity(), dialog.getString(messageResourceId), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        started = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }

    /**
     * Grid adapter over the SortInfo list. Besides drawing thumbnails, it owns the selection
     * state, selectedIds, which the click, check-all and export code all read and change.
     */
    public static class ExportPageAdapter extends ArrayAdapter<SortInfo> {

        /**
         * Holds a row's child views in its tag, so recycled rows skip findViewById.
         */
        public static class ViewHolder {
            public ImageView thumbnail;
            public ImageView checkIcon;
        }

        public LayoutInflater inflater;
        /**
         * Holds sortId values, the same ids exportPages looks up as page ids, in the order they
         * were added.
         */
        public List<Long> selectedIds = new ArrayList<>();
        /**
         * -1 means the height is not yet measured; the dialog's onShow sets it.
         */
        public int thumbnailHeight = -1;

        public ExportPageAdapter(Context context, List<SortInfo> objects) {
            super(context, R.layout.list_item_page_export, objects);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            ViewHolder holder;

            // A new row is inflated and given a holder only when there is no recycled view;
            // otherwise the holder comes from the recycled view's tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_item_page_export, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
                holder.checkIcon = (ImageView) view.findViewById(R.id.image_check_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // サムネイルの高さが決まっていて、その調整が済んでいなければする
            if (thumbnailHeight != -1 && holder.thumbnail.getLayoutParams().height != thumbnailHeight) {
                // Only changed once a height is known and differs from the row's current one, so
                // recycled rows that are already resized are left alone.
                holder.thumbnail.getLayoutParams().height = thumbnailHeight;
            }

            // サムネイルをロード
            SortInfo item = getItem(position);
            String sortKey = item.sortKey;
            RequestCreator requestCreator;
            // There are three sources. A key starting with "sample" maps to a bundled drawable
            // through PageImageUtil, any other non-empty key is a file name under the app's files
            // directory, and an empty or null key shows a transparent image.
            if (!TextUtils.isEmpty(sortKey)) {
                int resId;
                if (sortKey.startsWith("sample")) {
                    resId = PageImageUtil.getSampleListDrawable(sortKey);
                    requestCreator = Picasso.with(getContext()).load(resId);
                } else {
                    String dir = getContext().getFilesDir().toString();
                    File thumbFile = new File(dir, sortKey);
                    requestCreator = Picasso.with(getContext()).load(thumbFile);
                }
                // 300x424 keeps the 1 : 1.414 page ratio. A failed load shows a transparent image
                // instead of the placeholder.
                requestCreator.resize(300, 424)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.transparent)
                        .into(holder.thumbnail);
            } else {
                requestCreator = Picasso.with(getContext()).load(R.drawable.transparent);
                requestCreator.resize(300, 424).into(holder.thumbnail);
            }

            // チェックマークのON/OFF
            Long thumbnailId = getItem(position).sortId;
            // contains compares Long values with equals, so ids match by value rather than by
            // object.
            holder.checkIcon.setVisibility(selectedIds.contains(thumbnailId) ? View.VISIBLE : View.GONE);

            return view;

        }

    }
}
