/*
 * Runs a page-drawing screen: it loads a page bitmap and its text items, either synchronously from
 * a local Realm store or asynchronously through DriveApi, sizes a container to the page and scales
 * it to fit the screen. Stamps, text overlays and lasso selections are layered over a CanvasView.
 * Edits are recorded as StrokeData entries in the canvas view's paint-object list, and each new
 * entry clears the undone list and calls refreshUndoRedo so the buttons and menu stay in step.
 * Pending stamps and text images sit in the preground layer until a commit method bakes them into
 * the bitmap. The instance is retained across rotation, so onCreateView builds views once and
 * afterwards only re-lays them out.
 */
package app.editor.listener;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import app.comic.draft.DraftLoader;
import app.comic.draft.DraftcomicsDetailCallback;
import app.comic.draft.DriveApi;
import app.comic.draft.PageMoveTask;
import app.comic.draft.TextBitmapListener;
import app.db.migrate.PageImageUtil;
import app.db.migrate.RealmHelper;
import app.db.migrate.ToolbarVisibilityListener;
import app.enums.ToolType;
import app.lasso.LassoStampView;
import app.lasso.TextOverlayView;
import app.main.base.core.ui.editor.CanvasListener;
import app.model.FileEntry;
import app.model.IndexRange;
import app.model.PointData;
import app.model.StrokeData;
import app.paint.tooldialog.AddStampDialog;
import app.paint.tooldialog.PenToolDialog;
import app.paint.tooldialog.TextInputDialog;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.android.name.ui.widget.CanvasView;
import com.brivoro.android.name.ui.widget.CircleView;
import com.brivoro.android.name.ui.widget.CustomFrameLayout;
import com.brivoro.android.name.ui.widget.CustomImageButton;
import com.brivoro.android.name.ui.widget.CustomLinearLayout;
import com.brivoro.android.name.ui.widget.CustomStampLayout;
import com.brivoro.android.name.ui.widget.LassoView;
import com.brivoro.android.name.util.AppConstants;
import com.brivoro.drive.api.json.draftcomics.detail.response.DraftcomicsDetailResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.AbstractVersion;
import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.enums.ColorMode;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 描き込み画面のフラグメント
 */
public class PaintFragment extends Fragment
implements
        ToolbarCallbacks,
        PenToolDialog.PenToolHost,
        TextInputDialog.TextImageListener,
        AddStampDialog.OnStampSelectedListener,
        ToolPanelCallbacks,
        PaintFragmentCallbacks,
        CanvasListener
{

    /**
     * Child indices for viewAnimator, passed to setDisplayedChild and compared with
     * getDisplayedChild, so they must match the order of the animator's children in the layout.
     * refreshUndoRedo skips menu updates while STATE_NETWORKERROR is shown, and handleBackPressed
     * ignores the back key while STATE_READY is shown.
     */
    private static final int STATE_READY = 0;
    private static final int STATE_CANVAS = 1;
    private static final int STATE_NETWORKERROR = 2;

    /**
     * Values passed from confirmSaveAndLeave to navigatePage: ACTION_CLOSE finishes the activity
     * and ACTION_NEXT moves to the following page. In local mode any other value moves to the
     * previous page; in remote mode the value is handed to PageMoveTask unchanged.
     */
    private static final int ACTION_CLOSE = 0;
    private static final int ACTION_NEXT = 2;
    /**
     * 0 while the stamp panel is fully shown, 1 while it is slid down to the hide-button strip.
     * Only the end callbacks in toggleStampPanel change it, so it keeps its old value while a
     * slide is still running.
     */
    public int stampPanelState = 0;
    public int stampPage = 0;
    /**
     * Reset to 0 each time onCreateView reuses the retained views.
     */
    public int barBottomLimit = 0;
    /**
     * 0 in portrait, where each stamp row holds two drawable ids, and 1 in landscape, where each
     * row holds one. onCreateView sets it from the current configuration, and StampAdapter and
     * fillStampList branch on it.
     */
    public int orientationMode = 0;

    /**
     * Copied from the "local_mode" argument in onCreateView. It chooses Realm or DriveApi in
     * loadDocument and navigatePage, and chooses which toolbar menu resource is inflated.
     */
    public boolean localMode;
    /** Android ビューコンポーネントのコンテナ */
    public View rootView;
    /** ツールバー */
    public Toolbar toolbar;
    /** 読み込み中・キャンバス・通信エラーの表示を切り替えるコンテナ */
    public ViewAnimator viewAnimator;
    /** キャンバスを収めるコンテナ */
    public CustomFrameLayout canvasContainer;
    /** Canvasビュー */
    public CanvasView canvasView;
    /** 配置中のスタンプを載せるレイヤー */
    public FrameLayout preground;
    /** 投げなわで選択した画像を載せるレイヤー */
    public FrameLayout preLassoLayer;
    /** 投げなわの選択範囲を描くビュー */
    public LassoView lassoView;
    /** ロード中のオーバーレイ */
    public View loadingOverlay;
    /** メインビュー */
    public FrameLayout container;
    /** フローティングバー */
    public CustomLinearLayout floatingBar;
    /** テキストレイヤーのコンテナ */
    public FrameLayout textEditLayer;
    /** テキストレイヤーの解除ボタン */
    public ImageButton textCloseButton;
    public CustomImageButton moveButton;
    /** 拡大ボタン（選択投げなわ） */
    public ImageButton lassoExtendButton;
    /** 縦幅変更ボタン（選択投げなわ） */
    public ImageButton lassoSizeVerticalButton;
    /** 横幅変更ボタン（選択投げなわ） */
    public ImageButton lassoSizeHorizontalButton;
    /** 反転ボタン（選択投げなわ） */
    public ImageButton lassoFlipButton;
    /**
     * The icon is replaced by updateToolIcon whenever the paint mode changes.
     */
    public ImageButton penButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton fullscreenButton;
    public LinearLayout stampParentContainer;
    public RelativeLayout stampContainer;
    public HorizontalScrollView stampMenu;
    /**
     * Rows of the stamp list: in portrait each IndexRange holds two ids as start and end (end is
     * -1 for an odd last row), in landscape one id. Null until switchPaintMode first opens the
     * panel, and onCreateView treats null as "panel never opened".
     */
    public ArrayList<IndexRange> stamps;
    public StampAdapter stampAdapter;
    public HListView stampList;
    public ImageView stampCloseButton;
    public TextView tabMark;
    public TextView tabFace;
    public View extraView;

    /**
     * Stored in consecutive pairs, so the portrait layout, which puts two per row, shows the two
     * members of each pair side by side. selectStampTab state 1 loads this array.
     */
    public int[] faceStampIds = {
            R.drawable.stamp_face_m_001,
            R.drawable.stamp_face_f_001,
            R.drawable.stamp_face_m_002,
            R.drawable.stamp_face_f_002,
            R.drawable.stamp_face_m_003,
            R.drawable.stamp_face_f_003,
            R.drawable.stamp_face_m_004,
            R.drawable.stamp_face_f_004,
            R.drawable.stamp_face_m_005,
            R.drawable.stamp_face_f_005,
            R.drawable.stamp_face_m_006,
            R.drawable.stamp_face_f_006,
            R.drawable.stamp_face_m_007,
            R.drawable.stamp_face_f_007,
            R.drawable.stamp_face_m_008,
            R.drawable.stamp_face_f_008,
            R.drawable.stamp_face_m_009,
            R.drawable.stamp_face_f_009,
            R.drawable.stamp_face_m_010,
            R.drawable.stamp_face_f_010,
            R.drawable.stamp_face_m_011,
            R.drawable.stamp_face_f_011,
            R.drawable.stamp_face_m_012,
            R.drawable.stamp_face_f_012,
            R.drawable.stamp_face_m_013,
            R.drawable.stamp_face_f_013,
            R.drawable.stamp_face_m_014,
            R.drawable.stamp_face_f_014,
            R.drawable.stamp_face_m_015,
            R.drawable.stamp_face_f_015,
            R.drawable.stamp_face_m_016,
            R.drawable.stamp_face_f_016,
            R.drawable.stamp_face_m_017,
            R.drawable.stamp_face_f_017,
            R.drawable.stamp_face_m_018,
            R.drawable.stamp_face_f_018,
            R.drawable.stamp_face_m_019,
            R.drawable.stamp_face_f_019,
            R.drawable.stamp_face_m_020,
            R.drawable.stamp_face_f_020,
            R.drawable.stamp_face_m_021,
            R.drawable.stamp_face_f_021,
            R.drawable.stamp_face_m_022,
            R.drawable.stamp_face_f_022,
            R.drawable.stamp_face_m_023,
            R.drawable.stamp_face_f_023,
            R.drawable.stamp_face_m_024,
            R.drawable.stamp_face_f_024,
            R.drawable.stamp_face_m_025,
            R.drawable.stamp_face_f_025,
            R.drawable.stamp_face_m_026,
            R.drawable.stamp_face_f_026,
            R.drawable.stamp_face_m_027,
            R.drawable.stamp_face_f_027,
            R.drawable.stamp_face_m_028,
            R.drawable.stamp_face_f_028,
            R.drawable.stamp_face_m_029,
            R.drawable.stamp_face_f_029,
            R.drawable.stamp_face_m_030,
            R.drawable.stamp_face_f_030
    };

    /**
     * Loaded by switchPaintMode when the panel opens and by selectStampTab state 0. Its 22 entries
     * give 11 full rows in portrait and 22 rows in landscape.
     */
    public int[] iconStampIds = {
            R.drawable.stamp_icon_001,
            R.drawable.stamp_icon_002,
            R.drawable.stamp_icon_003,
            R.drawable.stamp_icon_004,
            R.drawable.stamp_icon_005,
            R.drawable.stamp_icon_006,
            R.drawable.stamp_icon_007,
            R.drawable.stamp_icon_008,
            R.drawable.stamp_icon_009,
            R.drawable.stamp_icon_010,
            R.drawable.stamp_icon_011,
            R.drawable.stamp_icon_012,
            R.drawable.stamp_icon_013,
            R.drawable.stamp_icon_014,
            R.drawable.stamp_icon_015,
            R.drawable.stamp_icon_016,
            R.drawable.stamp_icon_017,
            R.drawable.stamp_icon_018,
            R.drawable.stamp_icon_019,
            R.drawable.stamp_icon_020,
            R.drawable.stamp_icon_fukidasi,
            R.drawable.stamp_icon_fukidasi2
    };
    public int stampIndex = 0;

    public int maxPointerCount = 0;
    /**
     * Filled from the "name_id" and "page_id" arguments in onCreateView; Bundle.getLong gives 0
     * when a key is missing.
     */
    public Long nameId;
    public Long pageId;
    /**
     * Receives comicId and itemId in onCreateView and stat plus pageId in onDocumentLoaded. Note
     * that its pageId is given the version number of the latest version, not the page id.
     */
    public FileEntry paintDocument = new FileEntry();
    /**
     * setupCanvas reads its ruler type whenever the page has the default size, so it must be set
     * before setupCanvas runs. The local branch of loadDocument builds it first for that reason.
     */
    public DraftcomicsDetailResponseBody comicDetail;
    /**
     * Incremented once for each text item that loadDocument delivers through onTextLoaded.
     */
    public int textCounter = 1;
    public int pendingOps = 0;
    public boolean layerSelectedAtDown = false;
    /** 消しゴムのプレビュー (CanvasView places it in preground while erasing) */
    public View eraserView;
    public int eraserSize;
    public int eraserOffset;

    /**
     * Bakes the stamp being placed in preground into the canvas bitmap. The drawable is redrawn at
     * its on-screen view size, rotated by the rotation of its container_stamp, and drawn at the
     * top-left of the rotated bounding box, converted back into canvas pixels. The method does
     * nothing unless preground's first child is a CustomStampLayout; a text overlay in preground
     * is left for commitTextImageLayer.
     */
    public void commitStampLayer() {
        if (preground.getChildCount() > 0 && preground.getChildAt(0) instanceof CustomStampLayout){
            CustomStampLayout layout = (CustomStampLayout)preground.getChildAt(0);
            ImageView stamp = (ImageView)layout.findViewById(R.id.stamp);
            LinearLayout container_stamp = (LinearLayout)preground.getChildAt(0).findViewById(R.id.container_stamp);
            float rotate = container_stamp.getRotation();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inScaled = false;
            Bitmap orgBitmap = ((BitmapDrawable)stamp.getDrawable()).getBitmap();

            // 回転用の行列
            Matrix matrix = new Matrix();
            // The rotation is about the origin. Bitmap.createBitmap with this matrix returns a
            // bitmap sized to the rotated bounds and shifted so it starts at 0,0. This is why the
            // draw position below is the minimum corner and not the stamp's own corner.
            matrix.postRotate(rotate);
            int imageWidth = stamp.getWidth();
            int imageHeight = stamp.getHeight();

            // 表示サイズに合わせて描き直す
            Bitmap destBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destBitmap);
            canvas.drawBitmap(
                    // 元の画像
                    orgBitmap,
                    // 元の画像のサイズ
                    new Rect(0, 0, orgBitmap.getWidth(), orgBitmap.getHeight()),
                    // 出力先のサイズ
                    new Rect(0, 0, imageWidth, imageHeight),
                    new Paint(Paint.FILTER_BITMAP_FLAG)
            );
            // 回転させる
            Bitmap outBitmap = Bitmap.createBitmap(destBitmap, 0, 0, destBitmap.getWidth(), destBitmap.getHeight(), matrix, true);

            // getLocationOnScreen includes the transforms of parent views, so this is the
            // on-screen position of the stamp's rotated top-left corner. Width and height are
            // multiplied by the canvas scale to get their on-screen lengths.
            int[] locations = new int[2];
            stamp.getLocationOnScreen(locations);
            float scaledWidth = stamp.getWidth() * getCanvasScale();
            float scaledHeight = stamp.getHeight() * getCanvasScale();
            // Degrees to radians for Math.sin and Math.cos.
            double theta = rotate * Math.PI / 180;
            double sin  = Math.sin(theta);
            double cos = Math.cos(theta);
            // 回転後の四隅の座標
            PointData[] data = new PointData[4];
            // Rotates the width and height edge vectors from the first corner. Example: rotation
            // 90 (sin 1, cos 0), scaled size 100 by 50, first corner (200,300) gives corners
            // (200,400), (150,400) and (150,300).
            data[0] = new PointData(locations[0], locations[1]);
            data[1] = new PointData((float)(data[0].x + scaledWidth * cos), (float)(data[0].y + scaledWidth * sin));
            data[2] = new PointData((float)(data[0].x + scaledWidth * cos - scaledHeight * sin), (float)(data[0].y + scaledWidth * sin + scaledHeight * cos));
            data[3] = new PointData((float)(data[0].x - scaledHeight * sin), (float)(data[0].y + scaledHeight * cos));
            // The minimum x and y over the four corners is the bounding box's top-left, which is
            // where the createBitmap output begins. In the 90-degree example this is (150,300).
            float yMin = data[0].y;
            float xMin = data[0].x;
            for (int i=0; i<4; i++) {
                if(data[i].x < xMin) xMin = data[i].x;
                if(data[i].y < yMin) yMin = data[i].y;
            }

            // Converts from screen pixels to canvas pixels: subtract preground's screen origin,
            // then divide by the canvas scale. Example: xMin 150, preground at x 50, scale 0.5
            // gives x 200.
            int[] previewLayerLocation = new int[2];
            preground.getLocationOnScreen(previewLayerLocation);
            float diffX = xMin - previewLayerLocation[0];
            float diffY = yMin - previewLayerLocation[1];
            float x = diffX/getCanvasScale();
            float y = diffY/getCanvasScale();
            // The StrokeData entry carries the baked bitmap and its position, so the canvas view
            // can replay it. Clearing the undone list drops redo history because a new edit
            // follows it.
            canvasView.getCanvas().drawBitmap(outBitmap, x, y, new Paint());
            canvasView.getPaintObjects().add(new StrokeData(
                    1,
                    null,
                    outBitmap,
                    x,
                    y,
                    null
            ));
            canvasView.getUndonePaintObjects().clear();

            // Removing the placement view ends the placement. refreshUndoRedo then enables undo,
            // because the paint list is now non-empty.
            preground.removeAllViews();
            refreshUndoRedo(false);
        }
    }

    /**
     * Bakes a TextOverlayView waiting in preground into the canvas at its layout position, with no
     * rotation and no scale conversion. If its drawable's bitmap is null the overlay is discarded
     * and nothing is recorded. The method does nothing when preground is empty or holds a stamp.
     */
    public void commitTextImageLayer() {
        if (preground.getChildCount() > 0 && preground.getChildAt(0) instanceof TextOverlayView) {
            TextOverlayView textOverlayView = (TextOverlayView) preground.getChildAt(0);
            Bitmap bitmap = ((BitmapDrawable) textOverlayView.getDrawable()).getBitmap();
            if (bitmap == null) {
                preground.removeAllViews();
                return;
            }

            // 余白(50)の内側に描き込む
            int left = textOverlayView.getLeft() + 50;
            int top = textOverlayView.getTop() + 50;
            Canvas canvas = canvasView.getCanvas();
            // preground's layout coordinates are used directly as canvas pixels here.
            // commitStampLayer, by contrast, converts from screen coordinates and divides by the
            // scale.
            float x = left;
            float y = top;
            canvas.drawBitmap(bitmap, x, y, new Paint());
            canvasView.getPaintObjects().add(new StrokeData(
                    1,
                    null,
                    bitmap,
                    x,
                    y,
                    null
            ));

            canvasView.getUndonePaintObjects().clear();
            preground.removeAllViews();

            refreshUndoRedo(false);
        }
    }


    /**
     * The fields are copied into finals before the listener is built. In local mode the whole load
     * runs synchronously on this call. In remote mode DraftcomicsDetailCallback drives the
     * listener later, so onDocumentLoaded, onTextLoaded and onLoadError may run after this method
     * has returned.
     */
    public final void loadDocument() {
        Context context = getActivity();
        final boolean localMode = this.localMode;
        final Long nameId = this.nameId;
        final Long pageId = this.pageId;

        DraftLoader.DraftLoadListener listener = new TextBitmapListener(this)
        {
            // Builds the FileStat kept for saving. Height, width and md5 are copied from the
            // latest version's source file, while content type, colour mode and the 96 dpi are
            // fixed. The canvas is then set up from the loaded bitmap and the reported canvas
            // size.
            @Override
            public void onDocumentLoaded(
                    DraftcomicItemsDetailResponseBody responseBody,
                    Bitmap drawnBitmap,
                    Long canvasWidth,
                    Long canvasHeight
            )
            {
                // 保存時に使うファイル情報とバージョンを保持しておく
                FileEntry document = paintDocument;
                AbstractVersion latestVersion = responseBody.getLatestVersion();
                FileStat sourceFile = latestVersion.getSourceFile();
                FileStat stat = new FileStat();
                stat.setContentType(ContentType.IMAGE_VND_BRIVORO_DRAFTCOMICITEM);
                stat.setColorMode(ColorMode.RGBA_32);
                stat.setHeight(sourceFile.getHeight());
                stat.setWidth(sourceFile.getWidth());
                stat.setMd5(sourceFile.getMd5());
                stat.setDpi(96L);
                document.stat = stat;
                document.pageId = latestVersion.getVersionNumber();

                setupCanvas(PaintFragment.this, drawnBitmap, canvasWidth, canvasHeight);

                // FireAlpaca形式のファイルの場合は注意ダイアログを出す
                final ContentType contentType = responseBody.getLatestVersion().getSourceFile().getContentType();
                if (ContentType.IMAGE_VND_FIREALPACA.equals(contentType)) {
                    // The notice is skipped once the "dialog_dont_show_again" preference is true.
                    // The checkbox in the dialog gets a DontShowAgainListener, and the close
                    // button only dismisses the dialog.
                    if (!AppUtils.getBooleanPreference(getActivity(), "dialog_dont_show_again", false)) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_alert, null);
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_dont_show_again);
                        checkBox.setOnCheckedChangeListener(new DontShowAgainListener(PaintFragment.this));
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.dialog_title_paint_alert_confirm))
                                .setView(view)
                                .setPositiveButton(getString(R.string.dialog_button_close), null)
                                .show();
                    }
                }
            }

            // Text positions are truncated to int. Each text is added unselected with isUpdate
            // false, so loading also appends one text record per item and clears redo; undo is
            // therefore enabled as soon as a page with text finishes loading.
            @Override
            public void onTextLoaded(Bitmap bitmap, TextInfo textInfo) {
                int x = (int) textInfo.getX();
                int y = (int) textInfo.getY();
                String id = textInfo.getId();
                String text = textInfo.getText();
                String fontSize = textInfo.getFontsize();
                boolean vertical = textInfo.isVertical();
                textCounter += 1;

                addTextLayer(bitmap, x, y, id, text, fontSize, vertical, false, false);
            }

            // The response code is ignored; any failure shows the network-error child, whose
            // button is wired in onCreateView.
            @Override
            public void onLoadError(int responseCode) {
                viewAnimator.setDisplayedChild(STATE_NETWORKERROR);
            }
        };

        // The loader is published through the static DraftLoader.instance. The local branch reads
        // the listener back from loader.listener, so local and remote text loading share the same
        // onTextLoaded path.
        DraftLoader loader = new DraftLoader(listener);
        DraftLoader.instance = loader;
        if (localMode)
        {
            // The Realm is closed after the canvas and all texts are set up. Name, Page and the
            // TextInfo results are read while it is still open.
            Realm realm = RealmHelper.openRealm(context);

            Name name = RealmHelper.findName(realm, nameId);
            Page page = RealmHelper.findPage(realm, pageId);
            RealmResults<TextInfo> textInfos = RealmHelper.findTextInfos(realm, nameId, pageId);

            DraftcomicsDetailResponseBody body = new DraftcomicsDetailResponseBody();
            body.setComicRulerType(ComicRulerType.fromValue(name.getComicRulerType()));
            body.setDefaultWidth(page.getWidth());
            body.setDefaultHeight(page.getHeight());

            Bitmap originalBitmap = AppUtils.loadBitmap(
                    context,
                    page.getUrl(),
                    false
            );
            comicDetail = body;
            setupCanvas(
                    this,
                    originalBitmap,
                    body.getDefaultWidth(),
                    comicDetail.getDefaultHeight()
            );
            // Each text image is loaded from the file name that TextInfo.getFileName derives from
            // the record, then passed on with its TextInfo.
            for (TextInfo textInfo: textInfos) {
                Bitmap textImage = AppUtils.loadBitmap(
                        context,
                        TextInfo.getFileName(textInfo),
                        false
                );
                ((DraftLoader.DraftLoadListener) loader.listener).onTextLoaded(
                        textImage,
                        textInfo
                );
            }

            if (realm != null) {
                realm.close();
            }
        }
        else
        {
            // The request path is the draftcomics string resource formatted with the name id, sent
            // with an empty JSON body.
            DriveApi.send(
                    context,
                    context.getString(R.string.draftcomics, nameId.toString()),
                    DriveApi.emptyBody(),
                    "application/json",
                    new DraftcomicsDetailCallback(
                            loader,
                            context,
                            nameId,
                            pageId
                    )
            );
        }
    }

    /**
     * Sizes the canvas container to the page in pixels, shows the bitmap, loads the background
     * template, refreshes the buttons and finally shows the canvas child. Example: a page equal to
     * both AppConstants defaults uses the template for comicDetail's ruler code, while any other
     * size uses TEMPLATE_IMAGES[0]. The template step is skipped when the fragment is not attached
     * to an activity.
     */
    public static void setupCanvas(PaintFragment ctx, Bitmap bitmap, Long width, Long height)
    {
        // 原寸大にキャンバスをセット
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ctx.canvasContainer.getLayoutParams();
        // Long.intValue truncates, so page sizes are expected to fit in an int.
        params.width = width.intValue();
        params.height = height.intValue();
        // The 20-pixel top and left margins sit alongside the +20 offsets that updateCanvasLayout
        // adds through setX and setY.
        params.setMargins(20, 20, 0, 0);
        ctx.canvasContainer.setLayoutParams(params);

        // ビットマップの表示
        ctx.canvasView.setInitialBitmap(bitmap);

        // テンプレートロード
        if (ctx.getActivity() != null) {
            // 既定のページサイズの場合のみ、定規の種類に応じたテンプレートを使う
            int comicRuler = AppConstants.DEFAULT_PAGE_HEIGHT.compareTo(height) == 0
                    && AppConstants.DEFAULT_PAGE_WIDTH.compareTo(width) == 0
                    ? PageImageUtil.toRulerCode(ctx.comicDetail.getComicRulerType())
                    : 0;
            ImageView imageView = (ImageView) ctx.rootView.findViewById(R.id.view_background_grid);
            Picasso.with(imageView.getContext())
                    .load(PageImageUtil.TEMPLATE_IMAGES[comicRuler])
                    .placeholder(R.drawable.bg_white)
                    .into(imageView);
        }

        // ボタン状態更新
        ctx.refreshUndoRedo(false);

        // refreshUndoRedo above still sees the previously displayed child, and it skips menu
        // updates only if that child is the error view.
        ctx.viewAnimator.setDisplayedChild(STATE_CANVAS);
    }

    /**
     * Volume keys are ignored while canvasContainer reports a touch in progress. Volume down
     * cancels a pending stamp or text without baking it; otherwise it deselects text, then either
     * drops a lasso selection or undoes. Volume up depends on mode: "redo_undo" bakes a pending
     * item or else drops the lasso or redoes, "undo_switch_mode" toggles between pen and eraser,
     * and any other mode string does nothing.
     */
    public void handleVolumeKey(String mode, int keyCode) {

        if (canvasContainer.touching) {
            return;
        }
        // 音量ダウン: 取り消し
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            // 配置中のスタンプを消します
            if (preground.getChildCount() > 0) {
                preground.removeAllViews();
                refreshUndoRedo(false);
                return;
            }

            // Text layers are deselected with notify true before the undo or lasso step, so the
            // undo does not act while a layer is still selected.
            deselectTextLayers(true);

            // 選択投げなわにより選択が行われている場合、選択状態の解除処理になる
            if ((canvasView.getPaintMode() == ToolType.LASSO) && getSelectedTransformView() != null) {
                clearLasso();
            } else {
                this.canvasView.undo();
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // やり直し
            if (mode.equals("redo_undo")) {
                if (preground.getChildCount() > 0) {
                    // Only one of the two commits can act, since each checks the type of
                    // preground's first child.
                    commitStampLayer();
                    commitTextImageLayer();
                }
                else {
                    // 選択投げなわにより選択が行われている場合、選択状態の解除処理になる
                    if ((canvasView.getPaintMode() == ToolType.LASSO) && getSelectedTransformView() != null) {
                        clearLasso();
                    } else {
                        this.canvasView.redo();
                    }
                }
            }
            // ペンと消しゴムの切り替え
            else if (mode.equals("undo_switch_mode")) {
                // Any mode other than PEN switches to PEN. Example: from LINE the key selects PEN,
                // not ERASER.
                if (canvasView.getPaintMode() == ToolType.PEN) canvasView.setPaintMode(ToolType.ERASER);
                else canvasView.setPaintMode(ToolType.PEN);
                updateToolIcon();

                // A lasso selection cannot survive the tool change: if it was transformed it is
                // baked into the canvas, otherwise it is cleared.
                applyLassoSelection();
            }
        }
    }

    /**
     * New text (null textId) must fall inside the canvas view: 0 <= x < width and 0 <= y < height.
     * Editing existing text skips the check.
     */
    public void showTextDialog(int x, int y, String textId, String initialText, String fontSize, Boolean isVertical) {
        // 描き出し範囲内の座標であることを確認する
        if (textId == null) {
            int width = canvasView.getWidth();
            int height = canvasView.getHeight();

            // Example: on a canvas 800 wide, x 799 is accepted and x 800 is rejected.
            if (x < 0 || y < 0 || width <= x || height <= y) {
                return;
            }
        }

        // Make sure only one instance is showing at a time.
        if (getFragmentManager().findFragmentByTag("unique_dialog") == null) {
            // Show the dialog as a new fragment.
            DialogFragment dialog = new TextInputDialog();
            // The "unique_dialog" tag is shared with switchPaintMode, so only one such dialog
            // exists at a time. A null isVertical leaves the remembered direction.
            Bundle args = new Bundle();
            args.putInt("arg_x", x);
            args.putInt("arg_y", y);
            args.putString("arg_initial_text", initialText);
            args.putString("arg_initial_font_size", fontSize);
            if (isVertical != null) args.putBoolean("arg_initial_vertical", isVertical);
            args.putString("arg_initial_id", textId);
            dialog.setArguments(args);
            // The dialog targets this fragment, which implements
            // TextInputDialog.TextImageListener; onTextImageRendered then turns the rendered text
            // into a layer.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "unique_dialog");
        }
    }

    /**
     * Undo is enabled exactly when the paint list is non-empty, and redo exactly when the undone
     * list is non-empty. Menu item 0 is disabled when the "ordering" argument is 1, and item 1 is
     * always enabled. Item 2 is only ever switched on here, never off, and only when isSave is
     * false and either list holds an entry; confirmSaveAndLeave reads item 2 to decide whether to
     * ask about unsaved changes.
     */
    public void refreshUndoRedo(boolean isSave) {

        int paintSize = this.canvasView.getPaintObjectsSize();
        int undonePaintSize = this.canvasView.getUndonePaintObjectsSize();

        if (this.undoButton != null) {
            if (paintSize <= 0) {
                this.undoButton.setEnabled(false);
            } else this.undoButton.setEnabled(true);
        }
        if (this.redoButton != null) {
            if (undonePaintSize <= 0) {
                this.redoButton.setEnabled(false);
            } else this.redoButton.setEnabled(true);
        }

        if (!(viewAnimator.getDisplayedChild() == STATE_NETWORKERROR)) {
            setMenuItemEnabled(0, !(getArguments().getLong("ordering", 0) == 1));
            setMenuItemEnabled(1, true);
            if (!isSave && (paintSize+undonePaintSize) > 0) {
                setMenuItemEnabled(2, true);
            }
        }
    }

    /**
     * Scales the canvas container so the page fits the free area and positions it. Example:
     * portrait, vertical bar 100 by 600, right-handed, container 1000 by 1600, canvas 1000 by
     * 1400. The offset is 100, the free width is 1000-140 = 860, the free height is 1600-140 =
     * 1460. The aspect 1460*1000/860 = 1697 is greater than 1400, so the scale is 860/1000 = 0.86
     * and x becomes 100+20 = 120.
     */
    public static void updateCanvasLayout(PaintFragment ctx) {

        // レイアウト設定
        String hand = AppUtils.getStringPreference(
                ctx.getActivity(),
                ctx.getString(R.string.preference_default_dominant_hand),
                "right_handed"
        );

        boolean verticalLayout = AppUtils.getBooleanPreference(
               ctx.getActivity(),
               "is_toolbar_orientation_vertical",
               true
        );

        // The bar's thickness is its smaller side, whichever way it is oriented.
        int verticalBarOffset = Math.min(
            ctx.floatingBar.getWidth(),
            ctx.floatingBar.getHeight()
        );

        Configuration configuration = ctx.getResources().getConfiguration();
        Integer[] FRAME_OFFSET_MODIFIER = {0, 0};

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (verticalLayout) {
                // 利き手設定が右利きの場合のみ、バーをよける余白を左辺に確保
                FRAME_OFFSET_MODIFIER[0] = hand.equals("right_handed")
                        ? verticalBarOffset
                        : 0;

                // 全画面ボタンの下から配置する
                FRAME_OFFSET_MODIFIER[1] = ctx.fullscreenButton.getTop()
                        + ctx.fullscreenButton.getHeight();

            }
            else {

                // 横向きに表示されるバーに重ならないようにする
                FRAME_OFFSET_MODIFIER[1] = ctx.floatingBar.getTop()
                        + verticalBarOffset;

            }
        } else {
            // In landscape no room is reserved for the bar, and FRAME_OFFSET_MODIFIER stays at
            // {0,0}.
            verticalBarOffset = 0;
        }

        // バーを除いた表示領域
        int containerWidth = ctx.container.getWidth();
        if (verticalLayout) {
            containerWidth -= verticalBarOffset + 40;
        }
        int containerHeight =
                ctx.container.getHeight()
                - verticalBarOffset
                - 40;

        // 縦横比を比較するため、1000倍した整数で扱う
        int canvasAspect = ctx.canvasContainer.getHeight() * 1000/ctx.canvasContainer.getWidth();

        float scale =
                // 表示領域の方が縦長なら横幅に合わせる
                containerHeight * 1000/containerWidth > canvasAspect
                        ?
                        containerWidth/(float)ctx.canvasContainer.getWidth() :
                        containerHeight/(float)ctx.canvasContainer.getHeight();

        // ピボット(Scale動作時の基準点)を左上にする
        ctx.canvasContainer.setPivotX(0);
        ctx.canvasContainer.setPivotY(0);
        ctx.canvasContainer.setScaleX(scale);
        ctx.canvasContainer.setScaleY(scale);
        // The canvas view gets the same value that getCanvasScale later reads back from the
        // container's scaleX.
        ctx.canvasView.setCanvasContainerScale(scale);

        if (
                configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                && verticalLayout
        ) {
            // With a vertical bar in portrait the canvas sits just right of the reserved strip.
            // Otherwise it is centred in the free width; in the example, (860 - 860)/2 = 0.
            ctx.canvasContainer.setX(FRAME_OFFSET_MODIFIER[0] + 20);
        } else {
            // 横方向は中央に寄せる
            ctx.canvasContainer.setX((containerWidth
                    - (int)(ctx.canvasContainer.getScaleX() * ctx.canvasContainer.getWidth()))/2);
        }
        ctx.canvasContainer.setY(FRAME_OFFSET_MODIFIER[1] + 20);
    }

    /**
     * The stamp layout fills preground and is given the canvas size. No StrokeData is written
     * until commitStampLayer, but undo is enabled now so a pending stamp can be dismissed.
     */
    @Override
    public void onStampSelected(int stampResId, int x, int y) {
        CustomStampLayout stampView = new CustomStampLayout(canvasView.getContext(), this, stampResId, x, y, canvasView.getWidth(), canvasView.getHeight());
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parm.setMargins(0, 0, 0, 0);
        stampView.setLayoutParams(parm);
        preground.addView(stampView);
        if (!undoButton.isEnabled()) {
            if (undoButton != null) {
                undoButton.setEnabled(true);
            }
        }
    }

    /**
     * Consecutive unfinished moves of the same label collapse into one record. Example: dragging
     * text "a" through three positions leaves only the last unfinished record. A record marked
     * finished is kept, so the next drag starts a new one.
     */
    public void addMoveRecord(String label, long x, long y, boolean finished) {
        List<StrokeData> paintObjects = canvasView.getPaintObjects();
        if (paintObjects.size() > 0) {
            // 直前が同じテキストの未確定の移動なら置き換える
            StrokeData lastData = paintObjects.get(paintObjects.size()-1);
            if (lastData.type == 5 && lastData.label.equals(label) && !lastData.finished) {
                paintObjects.remove(lastData);
            }
        }

        StrokeData textMove = new StrokeData();
        textMove.type = 5;
        textMove.x = x;
        textMove.y = y;
        textMove.label = label;
        textMove.finished = finished;
        canvasView.getPaintObjects().add(textMove);
        canvasView.getUndonePaintObjects().clear();
        refreshUndoRedo(false);
    }

    /*
     * テキストレイヤーの実装 (ここから)
     */
    // 新しくテキストレイヤー(TextOverlayView)を作って、テキストのレイヤーに追加する
    public void addTextLayer(Bitmap bitmap, int x, int y, String id, String text, String fontSize, boolean vertical, boolean selected, boolean isUpdate) {
        // A null bitmap adds neither a layer nor a record.
        if (bitmap == null) {
            return;
        }
        // 同じIDの既存レイヤーを取り除く
        removeTextLayer(id, true);

        deselectTextLayers(true);
        Rect rect = new Rect();
        rect.top = y;
        rect.bottom = bitmap.getHeight() + y + 100;
        rect.left = x;
        rect.right = bitmap.getWidth() + x + 100;

        // The view is the bitmap plus 100 pixels each way, with 50 pixels of padding on every
        // side. This is the same 50-pixel margin that commitTextImageLayer adds back when baking.
        final TextOverlayView textOverlayView = new TextOverlayView(getActivity());
        final float canvasScale = getCanvasScale();
        int viewWidth = bitmap.getWidth() + 100;
        int viewHeight = bitmap.getHeight() + 100;

        textOverlayView.setImageBitmap(bitmap);
        // The canvas scale is captured once at creation and not updated on later zooms by this
        // method.
        textOverlayView.scale = canvasScale;
        textOverlayView.margin = 50;
        textOverlayView.editor = this;
        textOverlayView.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
        textOverlayView.setPadding(50, 50, 50, 50);
        textOverlayView.setX(x);
        textOverlayView.setY(y);
        textOverlayView.setText(text);
        textOverlayView.setFontSize(fontSize);
        textOverlayView.setVertical(vertical);
        textOverlayView.updateSelection(selected, false);
        textOverlayView.setTextWidth(bitmap.getWidth());
        textOverlayView.setTextHeight(bitmap.getHeight());
        // Without an id the overlay keeps the id its TextInfo already has, and that id becomes the
        // record's label below.
        if (id != null) {
            textOverlayView.getTextInfo().setId(id);
        }

        textEditLayer.addView(textOverlayView);
        // One-shot: after the first layout the overlay is clamped inside the editor and the close
        // button is placed beside whichever layer is selected. The listener then removes itself.
        textOverlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textOverlayView.clampToEditor();

                TextOverlayView selectedView = findSelectedTextLayer();
                if (selectedView != null) {
                    textCloseButton.setVisibility(View.VISIBLE);
                    positionTextCloseButton(selectedView);
                }

                textOverlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // isUpdate true only swaps the view. Otherwise a text record is appended holding the
        // bitmap, position, id, text, font size and direction, and redo history is dropped.
        if (!isUpdate) {

            StrokeData addText = new StrokeData();
            String label = textOverlayView.getTextInfo().getId();

            addText.type = 4;
            addText.bitmap = bitmap;
            addText.x = (long) x;
            addText.y = (long) y;
            addText.label = label;
            addText.text = text;
            addText.fontSize = fontSize;
            addText.vertical = vertical;

            canvasView.getPaintObjects().add(addText);
            canvasView.getUndonePaintObjects().clear();

            refreshUndoRedo(false);
        }
    }

    /**
     * onlyLayer true removes the view silently, which is how addTextLayer replaces a layer with
     * the same id. False also appends a record carrying the id. An unknown id changes nothing.
     */
    public void removeTextLayer(String id, boolean onlyLayer) {
        TextOverlayView view = findTextLayerById(id);
        if (view != null) {
            textEditLayer.removeView(view);
            if (!onlyLayer) {
                StrokeData record = new StrokeData();
                record.type = 6;
                record.label = id;

                canvasView.getPaintObjects().add(record);
                canvasView.getUndonePaintObjects().clear();

                refreshUndoRedo(false);
            }
        }
    }

    /**
     * Moves a lasso selection in the canvas bitmap in two phases: erase the selected area with a
     * feathered edge, then draw the transformed bitmap at its new place. With isReEdit true the
     * pixels change but no record is written and the lasso is kept; otherwise a record is appended
     * and the lasso is cleared.
     */
    public void applyTransformedBitmap(Bitmap bitmap, float layerX, float layerY, float scaleX, float scaleY, float angle, Path srcPath, Rect bounds, boolean isReEdit) {
        Bitmap buff = canvasView.getBitmap();
        int src_w = bounds.width();
        int src_h = bounds.height();
        Bitmap src = Bitmap.createBitmap(src_w, src_h, Bitmap.Config.ARGB_8888);
        Canvas srcCanvas = new Canvas(src);
        Rect srcRect = new Rect(0, 0, src_w, src_h);
        srcCanvas.drawBitmap(buff, bounds, srcRect, null);
        // dst is the canvas bitmap itself, cleared in place. The copy into src is taken first
        // because the clears would otherwise destroy the pixels that the edge passes draw back.
        Bitmap dst = buff;
        Canvas dstCanvas = new Canvas(dst);
        Paint edgePaint = new Paint();
        // 選択範囲を消し、縁は透明度を段階的に変えて描き戻す
        for (int i=0; i<5; i++) {
            Matrix clipMatrix = new Matrix();
            float scale = 5 * 0.5f;
            // Each pass scales the selection path about the bounds centre, from slightly larger to
            // slightly smaller. Example with width 200: the x factor is (200+1)/200 = 1.005 on
            // pass 0 and (200-2+1)/200 = 0.995 on pass 4. clipPath intersects with the clip left
            // by earlier passes, so each pass works inside the previous outline.
            clipMatrix.postScale((src_w-i*0.5f+scale-1.5f)/src_w, (src_h-i*0.5f+scale-1.5f)/src_h, bounds.centerX(), bounds.centerY());
            Path path = new Path();
            srcPath.transform(clipMatrix, path);
            dstCanvas.clipPath(path);
            dstCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (i == 4) break;
            // Alpha steps 204, 153, 102, 51. Each ring keeps the alpha of the pass that drew it,
            // because the next pass clears inside its smaller path; the innermost path is left
            // fully cleared.
            edgePaint.setAlpha(255 - (i+1)*51);
            dstCanvas.drawBitmap(src, srcRect, bounds, edgePaint);
        }

        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Scale and rotate about the bitmap's centre, then translate to the layer position. This
        // matches a view transform whose pivot is at its centre.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY, w/2, h/2);
        matrix.postRotate((float) Math.toDegrees(angle), w/2, h/2);
        matrix.postTranslate(layerX, layerY);
        Canvas dstBitmapCanvas = new Canvas(canvasView.getBitmap());
        Paint imagePaint = new Paint();
        imagePaint.setFilterBitmap(true);
        dstBitmapCanvas.drawBitmap(
                bitmap,
                matrix,
                imagePaint
        );
        canvasView.invalidate();

        if (isReEdit) return;

        // The record holds the bitmap, transform, source path and bounds, so the whole move can be
        // replayed.
        StrokeData record = new StrokeData();
        record.type = 7;
        record.bitmap = bitmap;
        record.x = layerX;
        record.y = layerY;
        record.scaleX = scaleX;
        record.scaleY = scaleY;
        record.angle = angle;
        record.path = srcPath;
        record.bounds = bounds;
        canvasView.getPaintObjects().add(record);
        canvasView.getUndonePaintObjects().clear();
        refreshUndoRedo(false);

        clearLasso();
    }

    /**
     * nameId, pageId and ordering are unboxed by putLong, so none may be null. onCreateView reads
     * every key, and refreshUndoRedo also reads "ordering".
     */
    public static Fragment newInstance(boolean localMode, Long nameId, Long pageId, String title, String subtitle, Long ordering) {
        Fragment fragment = new PaintFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("local_mode", localMode);
        bundle.putLong("name_id", nameId);
        bundle.putLong("page_id", pageId);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putLong("ordering", ordering);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 指定したページの描き込み画面に切り替える
     * @param nameId
     * @param pageId
     * @param titleText
     * @param pageText
     * @param orderingIndex
     */
    public final void openPaintPage(Long nameId, Long pageId, String titleText, String pageText, Long orderingIndex) {
        // Replaces the whole activity content with a fresh fragment tagged "paint", keeping this
        // fragment's localMode.
        Fragment paintFragment = newInstance(
                localMode,
                nameId,
                pageId,
                titleText,
                pageText,
                orderingIndex
        );
        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, paintFragment, "paint")
                .commit();
    }

    /**
     * State 0 lists icon stamps and state 1 face stamps. Any other state leaves both the list and
     * the tab colours unchanged.
     */
    public static void selectStampTab(PaintFragment ctx, int state) {
        switch (state) {
            case 0:
                ctx.fillStampList(ctx.iconStampIds, ctx.orientationMode);
                break;
            case 1:
                ctx.fillStampList(ctx.faceStampIds, ctx.orientationMode);
                break;
            default:
                return;
        }
        ctx.updateTabColors(state);
    }

    /**
     * State 2 shows both tabs in the base colour; unknown states change nothing.
     */
    public final void updateTabColors(int state) {
        switch (state) {
            case 0:
                tabMark.setBackgroundColor(getResources().getColor(R.color.selector_selected));
                tabFace.setBackgroundColor(getResources().getColor(R.color.selector_base));
                break;
            case 1:
                tabMark.setBackgroundColor(getResources().getColor(R.color.selector_base));
                tabFace.setBackgroundColor(getResources().getColor(R.color.selector_selected));
                break;
            case 2:
                tabMark.setBackgroundColor(getResources().getColor(R.color.selector_base));
                tabFace.setBackgroundColor(getResources().getColor(R.color.selector_base));
                break;
            default:
                return;
        }
    }

    /**
     * Each row shows one IndexRange. stampX and stampY are the canvas centre passed to
     * onStampSelected. A tap while preground is empty places that stamp; a tap while something is
     * pending only bakes the pending item, so a second tap is needed to place a new stamp.
     */
    public class StampAdapter extends ArrayAdapter<IndexRange> {

        public int stampX;
        public int stampY;

        public StampAdapter(Context context, int resource, ArrayList<IndexRange> data, int stampX, int stampY) {
            super(context, resource, data);

            this.stampX = stampX;
            this.stampY = stampY;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;

            // Row views are reused, with their two ImageViews cached in a ViewHolder tag.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_stamp, null, false);
                holder = new ViewHolder();

                LinearLayout container = (LinearLayout) view.findViewById(R.id.container_stamp);
                holder.firstStampView = (ImageView) view.findViewById(R.id.stamp01);
                holder.secondStampView = (ImageView) view.findViewById(R.id.stamp02);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            if (getItem(position) != null) {
                if (orientationMode == 0) {

                    // Both cells are made visible again because a recycled row may come from the
                    // landscape branch, which hides the second one.
                    holder.firstStampView.setVisibility(View.VISIBLE);
                    holder.secondStampView.setVisibility(View.VISIBLE);

                    Picasso.with(getContext()).load(getItem(position).start).resize(150,150).into(holder.firstStampView);
                    Picasso.with(getContext()).load(getItem(position).end).resize(150,150).into(holder.secondStampView);

                    holder.firstStampView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (preground.getChildCount() == 0) {
                                onStampSelected(stamps.get(position).start, stampX, stampY);
                            } else if (preground.getChildCount() > 0) {
                                commitStampLayer();
                                commitTextImageLayer();
                            }
                        }
                    });
                    holder.secondStampView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (preground.getChildCount() == 0) {
                                onStampSelected(stamps.get(position).end, stampX, stampY);
                            } else if (preground.getChildCount() > 0) {
                                commitStampLayer();
                                commitTextImageLayer();
                            }
                        }
                    });
                } else {

                    // In landscape the second cell is hidden and no resize is requested.
                    holder.firstStampView.setVisibility(View.VISIBLE);
                    holder.secondStampView.setVisibility(View.GONE);

                    Picasso.with(getContext()).load(getItem(position).start).into(holder.firstStampView);

                    holder.firstStampView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (preground.getChildCount() == 0) {
                                onStampSelected(stamps.get(position).start, stampX, stampY);
                            } else if (preground.getChildCount() > 0) {
                                commitStampLayer();
                                commitTextImageLayer();
                            }
                        }
                    });
                }
            }

            return view;
        }

        public class ViewHolder {
            public ImageView firstStampView;
            public ImageView secondStampView;
        }
    }


    /**
     * Read by every conversion between screen and canvas coordinates in this class.
     */
    public float getCanvasScale()
    {
        return canvasContainer.getScaleX();
    }

    /**
     * The toolbar height, when it is visible, plus the top of the window's visible frame. It is
     * subtracted from getLocationOnScreen values to get positions usable with setX and setY on the
     * overlay views.
     */
    public int getStatusBarOffset()
    {
        int offset = toolbar.getVisibility() == View.VISIBLE ? toolbar.getHeight() : 0;
        Window window = getActivity().getWindow();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        offset += rect.top;
        return offset;
    }

    /**
     * The canvas's on-screen rectangle after scaling, with the sizes rounded up. Example: left
     * 120, width 1000, scale 0.86 gives right 980.
     */
    public Rect getCanvasRect()
    {
        int[] location = new int[2];
        canvasView.getLocationOnScreen(location);
        Rect rect = new Rect();
        int left = rect.left = location[0];
        rect.top = location[1];
        float width = canvasView.getWidth();
        rect.right = (int) (Math.ceil(getCanvasScale() * width) + left);
        double top = rect.top;
        float height = canvasView.getHeight();
        rect.bottom = (int) (Math.ceil(getCanvasScale() * height) + top);
        return rect;
    }

    /**
     * The close button is hidden even if no layer was selected. notify is passed through to each
     * selected layer's updateSelection.
     */
    public final void deselectTextLayers(boolean notify)
    {
        textCloseButton.setVisibility(View.INVISIBLE);
        int count = textEditLayer.getChildCount();
        for (int i=0; i<count; i++) {
            View v = textEditLayer.getChildAt(i);
            if (v instanceof TextOverlayView) {
                TextOverlayView tv = (TextOverlayView) v;
                if (tv.isSelected()) {
                    tv.updateSelection(false, notify);
                }
            }
        }
    }

    // 選択中のテキストレイヤーの取得
    public final TextOverlayView findSelectedTextLayer()
    {
        TextOverlayView selectedLayer = null;
        int count = textEditLayer.getChildCount();
        for (int i=0; i<count; i++) {
            View v = textEditLayer.getChildAt(i);
            if (v instanceof TextOverlayView) {
                TextOverlayView tv = (TextOverlayView) v;
                if (tv.isSelected()) {
                    selectedLayer = tv;
                    break;
                }
            }
        }

        return selectedLayer;
    }

    /**
     * Returns the first layer whose id equals the argument. A null argument matches nothing.
     */
    public final TextOverlayView findTextLayerById(String id)
    {
        TextOverlayView selectedLayer = null;
        int count = textEditLayer.getChildCount();
        for (int i=0; i<count; i++) {
            View v = textEditLayer.getChildAt(i);
            if (v instanceof TextOverlayView) {
                TextOverlayView tv = (TextOverlayView) v;
                if (tv.getTextInfo().getId().equals(id)) {
                    selectedLayer = tv;
                    break;
                }
            }
        }

        return selectedLayer;
    }

    /**
     * Each layer's TextInfo is given the overlay's current bitmap before it is added. The returned
     * list follows the child order of textEditLayer.
     */
    public final List<TextInfo> getTextInfos()
    {
        LinkedList<TextInfo> list = new LinkedList<>();
        for (int i=0; i<textEditLayer.getChildCount(); i++) {
            if (textEditLayer.getChildAt(i) instanceof TextOverlayView) {
                TextOverlayView tv = (TextOverlayView) textEditLayer.getChildAt(i);
                TextInfo textInfo = tv.getTextInfo();
                textInfo.getX();
                textInfo.getY();
                textInfo.setBitmap(((BitmapDrawable) tv.getDrawable()).getBitmap());
                list.add(textInfo);
            }
        }
        return list;
    }

    /**
     * skipRecord true repositions without writing history. Otherwise an unfinished move record is
     * appended, which addMoveRecord merges with the previous one for the same id.
     */
    public void moveTextLayer(String id, long x, long y, boolean skipRecord)
    {
        TextOverlayView view = findTextLayerById(id);
        if (view != null) {
            view.setX(x);
            view.setY(y);
            if (!skipRecord) {
                addMoveRecord(id, x, y, false);
            }
        }
    }

    /**
     * Puts the close button over the layer's top-right corner, pulled inward. Example: button
     * width 60 gives offset 30, threshold 42.43 and inside (12.43/42.43)*30*1.2 = 10. The button
     * then overlaps the corner by 10 pixels in both directions.
     */
    public final void positionTextCloseButton(TextOverlayView textLayer)
    {
        int[] location = new int[2];
        textLayer.getLocationOnScreen(location);

        int layerWidth = (int) (textLayer.getScale() * textLayer.getWidth());
        float offset = textCloseButton.getWidth()/2.0f;
        float threshold = (float) Math.sqrt(2) * offset;
        int x = location[0] + layerWidth;
        int inside = (int)((threshold - (offset)) / threshold * offset * 1.2f);
        int y = location[1] - getStatusBarOffset() - textCloseButton.getHeight() + inside;
        textCloseButton.setX(x - inside);
        textCloseButton.setY(y);
    }

    /**
     * The bar is laid out at y 1, at the left edge, or at the right edge for left-handed users.
     * When the horizontal toolbar preference is set, it is pulled back on screen using its height
     * as its extent. Example: screen 1080, bar height 120, left 1000 gives 1120 > 1080, so x
     * becomes 960.
     */
    public final void layoutFloatingBar()
    {
        String hand = AppUtils.getStringPreference(
                getActivity(),
                getString(R.string.preference_default_dominant_hand),
                "right_handed"
        );
        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getActivity());

        int left = 0;
        int top = 1;

        if (hand.equals("left_handed")) {
            left = displayMetrics.widthPixels - floatingBar.getWidth();
        }
        int right = left + floatingBar.getWidth();
        int bottom = top + floatingBar.getHeight();
        floatingBar.layout(left, top, right, bottom);

        if (!AppUtils.getBooleanPreference(
                getActivity(),
                "is_toolbar_orientation_vertical",
                true))
        {
            // floatingBarが画面からはみ出していないかチェック
            DisplayMetrics metrics = AppUtils.getDisplayMetrics(getActivity());
            int x = floatingBar.getLeft();
            int handleSpace = x + floatingBar.getHeight();
            if (handleSpace > metrics.widthPixels) {
                x = metrics.widthPixels - floatingBar.getHeight();
                right = x + floatingBar.getWidth();
                floatingBar.layout(x, floatingBar.getTop(), right, floatingBar.getBottom());
            }

            showVerticalBorders();
        }
    }

    /**
     * Switches the bar to horizontal orientation and shows only the vertical border views.
     */
    public final void showVerticalBorders()
    {
        floatingBar.setOrientation(LinearLayout.HORIZONTAL);
        rootView.findViewById(R.id.border_horizontal_1).setVisibility(View.GONE);
        rootView.findViewById(R.id.border_horizontal_2).setVisibility(View.GONE);
        rootView.findViewById(R.id.border_vertical_1).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.border_vertical_2).setVisibility(View.VISIBLE);
    }

    /**
     * Indices 0 to 2 are used throughout, so both the paint and paint_local menus need at least
     * three items.
     */
    public final void setMenuItemEnabled(int itemIndex, boolean enabled)
    {
        toolbar.getMenu().getItem(itemIndex).setEnabled(enabled);
    }

    /**
     * TEXT opens a text dialog at the canvas centre, unless a dialog tagged "unique_dialog"
     * already exists. Any other mode opens the stamp panel if it is hidden: it is shown, the icon
     * tab is selected, the rows are rebuilt from iconStampIds and a new adapter aimed at the
     * canvas centre is installed. If the panel is already visible nothing changes.
     */
    @Override
    public void switchPaintMode(ToolType mode, Fragment targetFragment)
    {
        if (mode == ToolType.TEXT) {
            // ダイアログ重複表示抑制
            if (getFragmentManager().findFragmentByTag("unique_dialog") != null) {
                return;
            }
            // Show the dialog as a new fragment.
            int x = canvasView.getWidth()/2;
            int y = canvasView.getHeight()/2;
            DialogFragment dialog;
            if (mode == ToolType.TEXT) {
                dialog = new TextInputDialog();
                Bundle args = new Bundle();
                args.putInt("arg_x", x);
                args.putInt("arg_y", y);
                args.putBoolean("arg_toolbar", true);
                dialog.setArguments(args);
            } else {
                dialog = new AddStampDialog();
                Bundle args = new Bundle();
                args.putInt("arg_x", x);
                args.putInt("arg_y", y);
                args.putBoolean("arg_toolbar", true);
                dialog.setArguments(args);
            }
            dialog.setTargetFragment(targetFragment, 0);
            // The dialog goes through the activity's fragment manager and targets the fragment
            // passed in, not necessarily this one.
            dialog.show(getActivity().getFragmentManager(), "unique_dialog");
        } else {
            if (stampParentContainer.getVisibility() != View.VISIBLE) {
                stampParentContainer.setVisibility(View.VISIBLE);
                // A panel left collapsed is slid back up by toggleStampPanel instead of playing
                // the show animation.
                if (stampPanelState == 1) {
                    toggleStampPanel();
                } else {
                    final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.ani_show_stamp);
                    stampParentContainer.startAnimation(anim);
                    stampParentContainer.setVisibility(View.VISIBLE);
                }
                stampPage = 0;
                updateTabColors(0);
                stamps = new ArrayList<IndexRange>();
                int i = 0;
                if (orientationMode == 0) {
                    // 縦向きは2つずつ並べる
                    while (i < iconStampIds.length) {
                        IndexRange range;
                        // An odd count leaves a last row whose end is -1. Example: 5 ids give rows
                        // (1,2), (3,4) and (5,-1).
                        if ((i + 2) > iconStampIds.length) {
                            range = new IndexRange(iconStampIds[i], -1);
                            stamps.add(range);
                            i++;
                        } else {
                            range = new IndexRange(iconStampIds[i], iconStampIds[i+1]);
                            stamps.add(range);
                            i += 2;
                        }
                    }
                } else {
                    // Landscape rows need the taller container height before the single-stamp rows
                    // are filled.
                    ViewGroup.LayoutParams param = stampContainer.getLayoutParams();
                    param.height = getResources().getDimensionPixelSize(R.dimen.stamp_list_landscape_height);
                    stampContainer.setLayoutParams(param);
                    while (i < iconStampIds.length) {
                        IndexRange range = new IndexRange(iconStampIds[i]);
                        stamps.add(range);
                        i += 1;
                    }
                }

                stampAdapter = new StampAdapter(
                        getActivity().getApplicationContext(),
                        R.layout.list_item_stamp,
                        stamps,
                        canvasView.getWidth()/2,
                        canvasView.getHeight()/2
                );
                stampList.setAdapter(stampAdapter);
            }
        }
    }

    /**
     * Both tabs share one LayoutParams object. Example: default 200 and a menu 500 wide give tabs
     * of 250 each; a menu 300 wide gives 200 each.
     */
    public static void setStampTabWidth(PaintFragment ctx, int stampMenuWidth) {
        if (stampMenuWidth >= ctx.getResources().getDimensionPixelSize(R.dimen.stamp_tab_height_default) * 2) {
            ViewGroup.LayoutParams param = ctx.tabFace.getLayoutParams();
            param.width = stampMenuWidth/2;
            ctx.tabFace.setLayoutParams(param);
            ctx.tabMark.setLayoutParams(param);
        } else {
            ViewGroup.LayoutParams param = ctx.tabFace.getLayoutParams();
            param.width = ctx.getResources().getDimensionPixelSize(R.dimen.stamp_tab_height_default);
            ctx.tabFace.setLayoutParams(param);
            ctx.tabMark.setLayoutParams(param);
        }
    }

    /**
     * Back is ignored while the loading overlay is visible or while the ready child is shown;
     * otherwise it goes through the unsaved-changes check and closes.
     */
    public void handleBackPressed()
    {
        // ロード中の場合、戻るを無効化
        if (loadingOverlay.getVisibility() == View.VISIBLE) {
            return;
        }

        // 読み込み画面以外を表示中なら終了する
        if(viewAnimator.getDisplayedChild() != STATE_READY) {
            confirmSaveAndLeave(ACTION_CLOSE);
        }
    }

    /**
     * Before a save: commits a pending stamp or text image, applies a lasso selection and
     * deselects the text layers, so the canvas bitmap and the text list hold what is shown.
     */
    public void prepareSave() {
        // Each commit does nothing unless preground's first child is of its type, so calling both
        // covers either kind of pending item.
        commitStampLayer();
        commitTextImageLayer();
        applyLassoSelection();
        deselectTextLayers(true);
    }

    /**
     * Drops the selection view and its drawn outline. Nothing is recorded, and the buttons are
     * refreshed.
     */
    public void clearLasso() {

        preLassoLayer.removeAllViews();
        lassoView.clear();
        refreshUndoRedo(false);
    }

    /**
     * The first LassoStampView in preLassoLayer, or null. Callers use null to mean "no lasso
     * selection".
     */
    public final LassoStampView getSelectedTransformView()
    {
        LassoStampView selectedView = null;
        if (preLassoLayer.getChildCount() > 0) {
            for (int i=0; i<preLassoLayer.getChildCount(); i++) {
                View view = preLassoLayer.getChildAt(i);
                if (view instanceof LassoStampView) {
                    selectedView = (LassoStampView) view;
                    break;
                }
            }
        }
        return selectedView;
    }

    /**
     * The switch uses ToolType ordinals, so reordering that enum changes which icon each mode
     * gets. Pen, line and rectangle take the paint colour for the circle view, other modes use 0.
     * An unmatched ordinal keeps the old icon but still sets the colour to 0.
     */
    public void updateToolIcon() {
        int toolIconId = -1;
        int colorId = 0;

        switch (canvasView.getPaintMode().ordinal()) {
            case 0:
                toolIconId = R.drawable.ic_tool_pen;
                colorId = canvasView.getPaintColor();
                break;
            case 1:
                toolIconId = R.drawable.ic_tool_eraser;
                break;
            case 2:
                toolIconId = R.drawable.ic_tool_line;
                colorId = canvasView.getPaintColor();
                break;
            case 3:
                toolIconId = R.drawable.ic_tool_rect;
                colorId = canvasView.getPaintColor();
                break;
            case 4:
                toolIconId = R.drawable.ic_tool_text;
                break;
            case 5:
                toolIconId = R.drawable.ic_tool_stamp;
                break;
            case 6:
                toolIconId = R.drawable.ic_tool_lasso;
                break;
            default:
                break;
        }

        if (toolIconId != -1) {
            penButton.setImageResource(toolIconId);
        }

        CircleView circleView = (CircleView) rootView.findViewById(R.id.circleview);
        circleView.setColor(colorId);
    }

    /**
     * A transformed selection is baked and recorded, which also clears the lasso. An untransformed
     * one is simply cleared. The rotation goes in as radians and is converted back to degrees when
     * drawing.
     */
    public void applyLassoSelection() {

        LassoStampView lassoStamp = getSelectedTransformView();
        if (lassoStamp != null) {
            if (lassoStamp.transformed) {
                applyTransformedBitmap(
                        // bitmap
                        ((BitmapDrawable) lassoStamp.getDrawable()).getBitmap(),
                        // layerX, layerY
                        lassoStamp.getX(), lassoStamp.getY(),
                        // scaleX, scaleY
                        lassoStamp.getScaleX(), lassoStamp.getScaleY(),
                        // angle
                        (float) Math.toRadians(lassoStamp.getRotation()),
                        // path, bounds
                        lassoStamp.getSrcPath(), lassoStamp.getSrcPathRect(),
                        false
                );
            } else {
                clearLasso();
            }
        }
    }

    // 選択中の画像の変形に合わせて、投げなわの選択範囲を描き直す
    public final void updateTransformOverlay() {

        // Maps the source path from its original position into screen space: shift to the stamp's
        // origin, scale and rotate about the view centre, move to the stamp's current canvas
        // position, apply the canvas scale, then offset by the canvas's screen position minus the
        // status-bar offset. The outline is drawn twice, once with the background paint and once
        // with the line paint.
        LassoStampView lassoStamp = getSelectedTransformView();
        if (lassoStamp != null) {

            PointF initialPos = lassoStamp.getInitialPos();
            int[] canvasLocation = new int[2];
            canvasView.getLocationOnScreen(canvasLocation);
            float offsetX = canvasLocation[0];
            float offsetY = canvasLocation[1] - getStatusBarOffset();
            float angle = (float) Math.toRadians(lassoStamp.getRotation());
            float scaleX = lassoStamp.getOriginScaleX();
            float scaleY = lassoStamp.getScaleY();
            float width = lassoStamp.getWidth();
            float height = lassoStamp.getHeight();

            Matrix matrix = new Matrix();
            matrix.postTranslate(-initialPos.x, -initialPos.y);
            matrix.postScale(scaleX, scaleY, width/2, height/2);
            matrix.postRotate((float) Math.toDegrees(angle), width/2, height/2);
            matrix.postTranslate(lassoStamp.getX(), lassoStamp.getY());
            matrix.postScale(getCanvasScale(), getCanvasScale());
            matrix.postTranslate(offsetX, offsetY);
            Path src = lassoStamp.getSrcPath();
            Path path = new Path();
            src.transform(matrix, path);
            lassoView.clear();
            Bitmap canvasBitmap = lassoView.getBitmap();
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawPath(path, lassoView.getBgPaint());
            canvas.drawPath(path, lassoView.getPaint());
            lassoView.invalidate();
        }
    }

    /**
     * Places the four lasso handles on the rotated, scaled selection in screen coordinates, then
     * redraws the outline. The flip handle sits at the top-left, pushed outward along the diagonal
     * by half its width. Example: half width 30 gives a push of 21.2 on each axis, 30 in total.
     * The enlarge handle is pushed the same way beyond the bottom-right corner; the size handles
     * sit on the bottom and right edge midpoints with no push. With no selection all four are
     * hidden.
     */
    public static void updateLassoHandles(PaintFragment ctx)
    {
        LassoStampView selectedView = ctx.getSelectedTransformView();

        if (selectedView != null) {
            float scaleX = selectedView.getAbsScaleX() * ctx.getCanvasScale();
            float scaleY = selectedView.getAbsScaleY() * ctx.getCanvasScale();
            float width = selectedView.getWidth() * scaleX;
            float height = selectedView.getHeight() * scaleY;
            float rotation = selectedView.getRotation();
            float angle = (float) Math.toRadians(rotation);

            int[] viewLocation = new int[2];
            selectedView.getLocationOnScreen(viewLocation);
            PointF viewPosition = new PointF(
                    viewLocation[0],
                    viewLocation[1] - ctx.getStatusBarOffset()
            );

            float halfWidth;
            float hypotenuse;
            PointF modifier;
            PointF layout;

            // 左上の反転ボタンの位置計算
            ImageButton lassoFlip = ctx.lassoFlipButton;
            // halfWidth is computed in integer division before widening, and subtracting it
            // converts each handle's centre into its top-left position.
            halfWidth = lassoFlip.getWidth()/2;
            hypotenuse = halfWidth/ (float) Math.sqrt(2);
            modifier = new PointF(-hypotenuse, -hypotenuse);
            modifier = AppUtils.rotate(modifier, angle);
            layout = AppUtils.add(viewPosition, modifier);
            lassoFlip.setVisibility(View.VISIBLE);
            lassoFlip.setRotation((float) Math.toDegrees(angle));
            lassoFlip.setX(layout.x - halfWidth);
            lassoFlip.setY(layout.y - halfWidth);

            // 右下の拡大ボタンの位置計算
            ImageButton lassoExtend = ctx.lassoExtendButton;
            modifier = new PointF(width,height);
            modifier = AppUtils.rotate(modifier, angle);
            layout = AppUtils.add(viewPosition, modifier);
            halfWidth = lassoExtend.getWidth()/2;
            hypotenuse = halfWidth/ (float) Math.sqrt(2);
            modifier = new PointF(hypotenuse,hypotenuse);
            modifier = AppUtils.rotate(modifier, angle);
            layout = AppUtils.add(layout, modifier);
            lassoExtend.setVisibility(View.VISIBLE);
            lassoExtend.setRotation((float) Math.toDegrees(angle));
            lassoExtend.setX(layout.x - halfWidth);
            lassoExtend.setY(layout.y - halfWidth);

            // 下辺中央の縦幅変更ボタンの位置計算
            ImageButton lassoSizeVertical = ctx.lassoSizeVerticalButton;
            modifier = new PointF(width/2,height);
            modifier = AppUtils.rotate(modifier, angle);
            layout = AppUtils.add(viewPosition, modifier);
            halfWidth = lassoSizeVertical.getWidth()/2;
            lassoSizeVertical.setVisibility(View.VISIBLE);
            lassoSizeVertical.setX(layout.x - halfWidth);
            lassoSizeVertical.setY(layout.y - halfWidth);
            lassoSizeVertical.setRotation((float) Math.toDegrees(angle));

            // 右辺中央の横幅変更ボタンの位置計算
            ImageButton lassoSizeHorizontal = ctx.lassoSizeHorizontalButton;
            modifier = new PointF(width,height/2);
            modifier = AppUtils.rotate(modifier, angle);
            layout = AppUtils.add(viewPosition, modifier);
            halfWidth = lassoSizeHorizontal.getWidth()/2;
            lassoSizeHorizontal.setVisibility(View.VISIBLE);
            lassoSizeHorizontal.setX(layout.x - halfWidth);
            lassoSizeHorizontal.setY(layout.y - halfWidth);
            lassoSizeHorizontal.setRotation((float) Math.toDegrees(angle));

        } else {

            ctx.lassoFlipButton.setVisibility(View.INVISIBLE);
            ctx.lassoExtendButton.setVisibility(View.INVISIBLE);
            ctx.lassoSizeVerticalButton.setVisibility(View.INVISIBLE);
            ctx.lassoSizeHorizontalButton.setVisibility(View.INVISIBLE);
        }

        ctx.updateTransformOverlay();
    }

    /**
     * State 0 slides the panel down until only the hide-button strip shows; state 1 slides it back
     * to 0. The icon and the state change only when the animation ends.
     */
    public final void toggleStampPanel() {
        if (stampPanelState == 0) {
            stampParentContainer.animate()
                    .translationY(stampParentContainer.getHeight() - getResources().getDimensionPixelSize(R.dimen.stamp_hide_button_height))
                    .alpha(1.0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            stampCloseButton.setImageResource(R.drawable.ic_action_navigation_expand_less);
                            stampPanelState = 1;
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        } else {
            stampParentContainer.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            stampCloseButton.setImageResource(R.drawable.ic_action_navigation_expand_more);
                            stampPanelState = 0;
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
        }
    }

    /**
     * Rebuilds the shared stamps list in place, in pairs or singly, and notifies the adapter.
     * switchPaintMode must have created both stamps and stampAdapter first.
     */
    public final void fillStampList(int[] drawableIds, int orientationMode) {
        stamps.clear();
        int index = 0;
        if (orientationMode == 0) {
            while (index < drawableIds.length) {
                IndexRange range;
                if ((index + 2) > drawableIds.length) {
                    range = new IndexRange(drawableIds[index], -1);
                    stamps.add(range);
                    index++;
                } else {
                    range = new IndexRange(drawableIds[index], drawableIds[index + 1]);
                    stamps.add(range);
                    index += 2;
                }
            }
        } else {
            while (index < drawableIds.length) {
                IndexRange range = new IndexRange(drawableIds[index]);
                stamps.add(range);
                index += 1;
            }
        }
        stampAdapter.notifyDataSetChanged();
    }



    /* 基本動作 */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // デバイス回転しても、フラグメントのインスタンスは破棄しない。Activityは破棄。
        setRetainInstance(true);
    }

    /**
     * The first call inflates and wires every view and starts loadDocument. Later calls on the
     * retained instance reuse rootView, regroup the stamp rows if the orientation changed, show
     * the toolbar, re-lay the floating bar and redraw. Both paths then reattach the system-UI
     * listener, update container metrics, reset the saved frame, refresh the tool icon and
     * re-place any lasso handles.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        localMode = getArguments().getBoolean("local_mode");

        // 画面の向きに応じてスタンプ一覧の並びを切り替える
        int currentOrientation = getResources().getConfiguration().orientation;
        // Captured before the overwrite below, so the else branch can tell whether a rotation
        // happened.
        int previousOrientationMode = orientationMode;

        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationMode = 1;
        } else {
            orientationMode = 0;
        }

        // Android ビューコンポーネントを設定
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_paint, parent, false);
            nameId = getArguments().getLong("name_id");
            pageId = getArguments().getLong("page_id");
            paintDocument.comicId = nameId;
            paintDocument.itemId = pageId;

            stampParentContainer = (LinearLayout) rootView.findViewById(R.id.stampParentContainer);
            stampList = (HListView) rootView.findViewById(R.id.list_stamp);

            stampContainer = (RelativeLayout) rootView.findViewById(R.id.stampContainer);

            // スタンプの表示・非表示
            stampCloseButton = (ImageView) rootView.findViewById(R.id.stampClose);
            tabMark = (TextView) rootView.findViewById(R.id.tabMark);
            tabFace = (TextView) rootView.findViewById(R.id.tabFace);
            stampMenu = (HorizontalScrollView) rootView.findViewById(R.id.stampMenu);

            viewAnimator = (ViewAnimator) rootView.findViewById(R.id.viewanimator);
            canvasContainer = (CustomFrameLayout) rootView.findViewById(R.id.container_canvas);
            loadingOverlay = rootView.findViewById(R.id.layout_loading_overlay);
            container = (FrameLayout) rootView.findViewById(R.id.container);
            floatingBar = (CustomLinearLayout) rootView.findViewById(R.id.layout_floating_bar);
            penButton = (ImageButton) rootView.findViewById(R.id.image_tool_pen);
            undoButton = (ImageButton) rootView.findViewById(R.id.image_tool_undo);
            redoButton = (ImageButton) rootView.findViewById(R.id.image_tool_redo);
            moveButton = (CustomImageButton) rootView.findViewById(R.id.image_tool_move);
            fullscreenButton = (ImageButton) rootView.findViewById(R.id.image_canvas_fullscreen);
            canvasView = (CanvasView) rootView.findViewById(R.id.canvasview);
            preground = (FrameLayout) rootView.findViewById(R.id.layout_preground);
            textEditLayer = (FrameLayout) rootView.findViewById(R.id.layout_textedit);
            textCloseButton = (ImageButton) rootView.findViewById(R.id.image_text_close);
            preLassoLayer = (FrameLayout) rootView.findViewById(R.id.layout_prelasso);
            lassoView = (LassoView) rootView.findViewById(R.id.lassoview);
            lassoFlipButton = (ImageButton) rootView.findViewById(R.id.image_lasso_flip);
            lassoExtendButton = (ImageButton) rootView.findViewById(R.id.image_lasso_extend);
            lassoSizeVerticalButton = (ImageButton) rootView.findViewById(R.id.image_lasso_size_vertical);
            lassoSizeHorizontalButton = (ImageButton) rootView.findViewById(R.id.image_lasso_size_horizontal);

            // ツールバーの初期化
            toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            toolbar.setTitle(getArguments().getString("title"));
            toolbar.setSubtitle(getArguments().getString("subtitle"));
            toolbar.setNavigationIcon(R.drawable.ic_navigation_back);
            toolbar.setNavigationOnClickListener(new ActionClickListener(this));
            // The local and remote menus differ, but both are indexed 0 to 2 by
            // setMenuItemEnabled.
            int resId = localMode ? R.menu.paint_local : R.menu.paint;
            toolbar.inflateMenu(resId);
            toolbar.setOnMenuItemClickListener(new PaintMenuClickListener(this));

            canvasView.setCanvasListener(this);
            lassoView.setLassoViewListener(this);

            // 本体のタッチリスナー
            container.setOnTouchListener(new CanvasTouchListener(this));

            tabMark.setOnClickListener(new ModeZeroClickListener(this));
            tabFace.setOnClickListener(new ModeOneClickListener(this));

            // スタンプの表示・非表示
            stampCloseButton.setOnClickListener(new ResetClickListener(this));
            stampMenu.getViewTreeObserver().addOnGlobalLayoutListener(new WidthLayoutListener(this));

            floatingBar.getViewTreeObserver().addOnGlobalLayoutListener(new PendingLayoutListener(this));

            canvasContainer.getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener(this));
            canvasContainer.addOnLayoutChangeListener(new TargetViewLayoutChangeListener(this));
            canvasContainer.setScaleEndListener(new FrameLayoutListener(this));

            rootView
                    .findViewById(R.id.button_network_error)
                    .setOnClickListener(new DisplayResetClickListener(this));

            // ツールボタンのリスナー
            penButton.setOnClickListener(new OpenPenDialogListener(this));

            undoButton.setOnClickListener(new PaintModeClickListener(this));

            redoButton.setOnClickListener(new LassoConfirmListener(this));

            fullscreenButton.setOnClickListener(new ToolbarShowListener(this));

            rootView.findViewById(R.id.image_tool_rotate).setOnClickListener(new ToolbarOrientationListener(this));
            textCloseButton.setOnClickListener(new DismissTextClickListener(this));

            lassoExtendButton.setOnTouchListener(new TouchListener(this));
            lassoSizeVerticalButton.setOnTouchListener(new SecondaryTouchListener(this));
            lassoSizeHorizontalButton.setOnTouchListener(new PaintTouchListener(this));

            lassoFlipButton.setOnClickListener(new FlipClickListener(this));

            // 左利きの場合は全画面ボタンを左上に寄せる
            String preferenceKey = getString(R.string.preference_default_dominant_hand);
            if (AppUtils.getStringPreference(getActivity(), preferenceKey, "right_handed").equals("left_handed")) {
                ((FrameLayout.LayoutParams) fullscreenButton.getLayoutParams()).gravity = Gravity.TOP | Gravity.LEFT;
            }

            // Runs last, after every view field is bound, because the load callbacks use
            // canvasView, viewAnimator and the text layer.
            loadDocument();
        } else {
            // デバイス回転時のレイアウト調整
            if (stamps != null && orientationMode != previousOrientationMode) {
                ViewGroup.LayoutParams param = stampContainer.getLayoutParams();
                int height;
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横向き: 1つずつ並べ直す
                    height = getResources().getDimensionPixelSize(R.dimen.stamp_list_landscape_height);
                    param.height = height;
                    stampContainer.setLayoutParams(param);

                    // Every row's start and end become two single rows. Example: 11 pairs become
                    // 22 rows.
                    ArrayList<IndexRange> newRanges = new ArrayList<IndexRange>();
                    for (int i=0; i<stamps.size(); i++) {
                        IndexRange range1 = new IndexRange(stamps.get(i).start);
                        IndexRange range2 = new IndexRange(stamps.get(i).end);
                        newRanges.add(range1);
                        newRanges.add(range2);
                    }
                    stamps.clear();
                    for (int i=0; i<newRanges.size(); i++) {
                        stamps.add(newRanges.get(i));
                    }

                    stampAdapter.notifyDataSetChanged();

                    // One-shot: the tab widths can only be computed after the menu has its new
                    // width.
                    stampMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // 一度のみ実行する
                            stampMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            setStampTabWidth(PaintFragment.this, stampMenu.getWidth());
                        }
                    });

                    // A collapsed panel's offset depends on its height, which changes with the
                    // container height, so it is recomputed after layout.
                    if (stampPanelState == 1) {
                        stampParentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 一度のみ実行する
                                stampParentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                stampParentContainer.setTranslationY(0);
                                stampParentContainer.setTranslationY(stampParentContainer.getHeight() - getResources().getDimensionPixelSize(R.dimen.stamp_hide_button_height));
                            }
                        });
                    }

                } else {
                    // 縦向き: 2つずつ並べ直す
                    height = getResources().getDimensionPixelSize(R.dimen.stamp_list_portraint_height);
                    param.height = height;
                    stampContainer.setLayoutParams(param);

                    // Singles are regrouped into pairs by their start ids. An odd count ends with
                    // a -1 end, as in the initial build.
                    ArrayList<IndexRange> newRanges = new ArrayList<IndexRange>();
                    int index = 0;
                    while (index < stamps.size()) {
                        IndexRange range;
                        if ((index + 2) > stamps.size()) {
                            range = new IndexRange(stamps.get(index).start, -1);
                            newRanges.add(range);
                            index += 1;
                        } else {
                            range = new IndexRange(stamps.get(index).start, stamps.get(index + 1).start);
                            newRanges.add(range);
                            index += 2;
                        }
                    }
                    stamps.clear();
                    for (int i=0; i<newRanges.size(); i++) {
                        stamps.add(newRanges.get(i));
                    }

                    stampAdapter.notifyDataSetChanged();

                    stampMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // 一度のみ実行する
                            stampMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            setStampTabWidth(PaintFragment.this, stampMenu.getWidth());
                        }
                    });
                    if (stampPanelState == 1) {
                        stampParentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // 一度のみ実行する
                                stampParentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                stampParentContainer.setTranslationY(0);
                                stampParentContainer.setTranslationY(stampParentContainer.getHeight() - getResources().getDimensionPixelSize(R.dimen.stamp_hide_button_height));
                            }
                        });
                    }
                }
            }

            // 非表示のツールバーを表示に戻す
            if (toolbar.getVisibility() == View.GONE) {
                toolbar.setVisibility(View.VISIBLE);
            }

            // The bar's offset is reset and it is laid out again for the new screen size.
            floatingBar.resetOffset();
            layoutFloatingBar();

            barBottomLimit = 0;

            canvasView.redraw();
        }

        // Reattached on every call because the activity is recreated while the fragment is
        // retained.
        Activity activity = getActivity();
        activity
                .getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(
                        new ToolbarVisibilityListener(toolbar)
                );

        DisplayMetrics metrics = AppUtils.getDisplayMetrics(getActivity());
        canvasContainer.containerWidth = metrics.widthPixels;
        canvasContainer.containerHeight = metrics.heightPixels;
        // 現在の枠を初期位置まで移動する
        int diffX = canvasContainer.baseLeft - canvasContainer.savedLeft;
        int diffY = canvasContainer.baseTop - canvasContainer.savedTop;
        canvasContainer.savedLeft += diffX;
        canvasContainer.savedTop += diffY;
        canvasContainer.savedRight += diffX;
        canvasContainer.savedBottom += diffY;

        updateToolIcon();

        // 投げなわにより既に選択された状態になっている場合、ハンドルの座標調整
        LassoStampView viewTransform = getSelectedTransformView();
        if (viewTransform != null) {
            // The listener is never removed, so the handles are re-placed on every global layout
            // of that view.
            viewTransform.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                @Override
                public void onGlobalLayout() {
                    updateLassoHandles(PaintFragment.this);
                }
            });
        }

        return rootView;
    }

    /**
     * Tool colours and stroke widths are saved from paints 0 to 3 first, so canvasView.paints
     * needs at least four entries. If menu item 2 is enabled, a dialog asks before leaving: its
     * positive button leaves without saving and its negative button stays. Otherwise the method
     * leaves at once. A hidden toolbar puts the activity in immersive mode before the dialog
     * appears.
     */
    public final void confirmSaveAndLeave(final int action)
    {
        CanvasView canvasView = this.canvasView;
        AppUtils.saveIntPreference(canvasView.getContext(), "pen_color", canvasView.paints.get(0).getColor());
        AppUtils.saveIntPreference(canvasView.getContext(), "pen_stroke", (int) canvasView.paints.get(0).getStrokeWidth());
        AppUtils.saveIntPreference(canvasView.getContext(), "eraser_stroke", (int) canvasView.paints.get(1).getStrokeWidth());
        AppUtils.saveIntPreference(canvasView.getContext(), "line_color", canvasView.paints.get(2).getColor());
        AppUtils.saveIntPreference(canvasView.getContext(), "line_stroke", (int) canvasView.paints.get(2).getStrokeWidth());
        AppUtils.saveIntPreference(canvasView.getContext(), "rectangle_color", canvasView.paints.get(3).getColor());
        AppUtils.saveIntPreference(canvasView.getContext(), "rectangle_stroke", (int) canvasView.paints.get(3).getStrokeWidth());

        // 保存メニューが有効なら未保存の確認を出す
        if (toolbar.getMenu().getItem(2).isEnabled()) {
            if (toolbar.getVisibility() == View.GONE) {
                AppUtils.setImmersiveMode(getActivity(), toolbar);
            }
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.dialog_message_confirm_save))
                    .setPositiveButton(getString(R.string.dialog_button_no_save), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            clearCanvas();
                            navigatePage(action);
                        }
                    })
                    .setNegativeButton(getString(R.string.dialog_button_cancel), null)
                    .show();
        } else {
            clearCanvas();
            navigatePage(action);
        }
    }

    /**
     * Close finishes the activity. In local mode the neighbouring page is found in Realm and
     * opened in a new fragment. In remote mode the menu is disabled, the ready child is shown and
     * PageMoveTask receives the activity, ids and action.
     */
    public final void navigatePage(int action)
    {
        if (action == ACTION_CLOSE) {
            if (toolbar.getVisibility() == View.GONE) {
                AppUtils.setImmersiveMode(getActivity(), toolbar);
            }
            getActivity().finish();
        } else if (localMode) {
            Realm realm = RealmHelper.openRealm(getActivity());
            String title = getArguments().getString("title");

            int total = RealmHelper.findPagesByNameId(realm, nameId, false).size();
            // Orderings are treated as 1..total, so total == ordering means the current page is the
            // last.
            int ordering = (int) RealmHelper.findPage(realm, pageId).getOrdering();

            Page page;
            String subText;
            if (action == ACTION_NEXT) {
                // 最後のページなら新しいページを追加する
                if (total == ordering) {
                    RealmHelper.createPage(realm, nameId);
                }
                page = RealmHelper.findPageByOrdering(realm, nameId, ordering + 1);
                subText = "" + (ordering + 1) + " / " + (total == ordering ? (ordering + 1) : total);
            } else {
                page = RealmHelper.findPageByOrdering(realm, nameId, ordering - 1);
                subText = "" + (ordering - 1) + " / " + total;
            }

            // openPaintPage reads page.getId and page.getOrdering before the Realm is closed; a
            // managed Realm object cannot be read after its Realm is closed.
            openPaintPage(nameId, page.getId(), title, subText, page.getOrdering());
            if (realm != null) {
                realm.close();
            }
        } else {
            setMenuItemEnabled(0, false);
            setMenuItemEnabled(1, false);
            setMenuItemEnabled(2, false);

            viewAnimator.setDisplayedChild(STATE_READY);
            new PageMoveTask(new ModuleHolder(this)).execute(getActivity(), nameId, pageId, Integer.valueOf(action));
        }
    }

    /**
     * Draws a new ARGB bitmap the size of the canvas over the canvas and records it as a
     * StrokeData with the same bitmap, clearing redo. The cache is rebuilt and the view redrawn.
     * The final cast works because onCreateView sets this fragment as the canvas listener.
     */
    @Override
    public void reset() {
        CanvasView canvasView = this.canvasView;
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(16777215);
        canvasView.canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        canvasView.paintObjects.add(new StrokeData(3, null, bitmap, 0.0F, 0.0F, null));
        canvasView.undonePaintObjects.clear();
        canvasView.refreshCache();
        canvasView.redraw();
        canvasView.invalidate();
        ((PaintFragment) canvasView.canvasListener).refreshUndoRedo(false);
    }

    /**
     * Despite its name it leaves the canvas untouched; it only hides the stamp panel with an
     * animation if it is visible. navigatePage is always called right after it.
     */
    @Override
    public void clearCanvas() {
        if (stampParentContainer.getVisibility() == View.VISIBLE) {
            final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.ani_hide_stamp);
            stampParentContainer.startAnimation(anim);
            stampParentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * This method and the ones below forward straight to canvasView and keep no state of their
     * own.
     */
    @Override
    public void setStrokeWidth(int strokeWidth) {
        this.canvasView.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setPaintMode(ToolType mode) {
        this.canvasView.setPaintMode(mode);
    }

    @Override
    public int getStrokeWidth() {
        return this.canvasView.getPaintStrokeWidth();
    }

    @Override
    public void setColor(int color) {
        this.canvasView.setColor(color);
    }

    @Override
    public int getColor() {
        return this.canvasView.getPaintColor();
    }

    @Override
    public ToolType getPaintMode() {
        return this.canvasView.getPaintMode();
    }

    /**
     * Adds the rendered text as a new layer with isUpdate false, so a record is always appended. A
     * layer with the same id is replaced in the view, while its earlier records stay in history.
     */
    @Override
    public void onTextImageRendered(Bitmap bitmap, int x, int y, String textId, String text, String fontSize, boolean isVertical, boolean isSelected) {
        addTextLayer(bitmap, x, y, textId, text, fontSize, isVertical, isSelected, false);
    }

}
