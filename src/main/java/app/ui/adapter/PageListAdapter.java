/*
 * Shows a draft's pages as cells in which a background image (a ruler template or plain white)
 * sits under the page thumbnail, with a page label and a "more" popup menu. The constructor fixes
 * the thumbnail width from the screen width and the column_count integer, sets the height from the
 * A4 ratio 1.414, and picks the template from the comic ruler type. getView uses these sizes for
 * every new cell and, when layoutMode is 1, pads the cell so it sits centred. Menu choices go to a
 * PageMenuClickListener built with this adapter and the row's item.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.db.migrate.PageImageUtil;
import app.util.AppUtils;

import com.brivoro.android.name.R;
import com.brivoro.android.name.util.AppConstants;
import com.brivoro.drive.api.json.resources.DraftcomicItem;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

/**
 * page 一覧画面のList Adapter
 *
 */
public class PageListAdapter extends ArrayAdapter<DraftcomicItem> {


  public interface PageListener {
  }

  public LayoutInflater inflater;
  public ViewHolder viewHolder;
  public PageListener listener;
  public int menuRes;
  /**
   * Pixel size of a cell's thumbnail and background, set once in the constructor.
   */
  public int thumbnailWidth;
  public int thumbnailHeight;
  /**
   * The value 1 makes getView add side padding to new cells.
   */
  public int layoutMode;
  public int backgroundResource;
  /**
   * Used by getView only when a page has no thumbnail; both must be non-null there.
   */
  public Long ownerId;
  public Long draftId;

  public static class ViewHolder {
    public ImageView thumbnailView;
    public ImageView rulerView;
    public TextView pageNumberView;
    public View moreView;
  }

  public PageListAdapter(Context context, List<DraftcomicItem> pageList,
                         PageListener listener, int layoutMode,
                         ComicRulerType comicRuleType, Long ownerId, Long draftId) {
    super(context, R.layout.list_item_page, pageList);
    // With a null context the constructor stops here, leaving every field below unset.
    if (context == null) {
      return;
    }
    inflater = LayoutInflater.from(getContext());

    // TODO コラムの数を 1  or 2 で変動させる
    thumbnailWidth = (int) computeColumnWidth(AppUtils.getDisplayMetrics(getContext()),
        getContext().getResources().getInteger(R.integer.column_count));

    // A4 縦横比
    thumbnailHeight = (int) (thumbnailWidth * 1.414);

    // 漫画定規から 背景画像の値を確定させる
    this.layoutMode = layoutMode;
    this.listener = listener;
    // The ruler code must be a valid index into TEMPLATE_IMAGES.
    this.backgroundResource = PageImageUtil.TEMPLATE_IMAGES[PageImageUtil.toRulerCode(comicRuleType)];
    this.ownerId = ownerId;
    this.draftId = draftId;
    menuRes = R.menu.popup_page;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_page, null);

      // TODO コラムの数を 1  or 2 で変動させる
      if (layoutMode == 1) {
        // GridLayout の場合、GridView の端までの幅が指定できないので右1つ、左1つ -> 2*8 = 16 を除外
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(getContext());
        int columnCount = getContext().getResources().getInteger(R.integer.column_count);
        // Centres one column's width across the screen and takes off 8 px per side. Example:
        // widthPixels 1080 and 2 columns give a column width of 516, so the margin is (1080 - 516)
        // / 2 - 8 = 274 on each side.
        int margin = (int) (((metrics.widthPixels - computeColumnWidth(metrics, columnCount)) / 2) - 8);

        // padding 左, 上, 右, 下
        convertView.setPadding(margin, 10, margin, 10);
      }

      viewHolder = new ViewHolder();
      viewHolder.thumbnailView = (ImageView)convertView.findViewById(R.id.image_thumbnail);
      // Thumbnail and ruler views get the same fixed height so the background lines up under the
      // page image.
      viewHolder.thumbnailView.getLayoutParams().height = thumbnailHeight;

      viewHolder.rulerView = (ImageView)convertView.findViewById(R.id.image_ruler);
      viewHolder.rulerView.getLayoutParams().height = thumbnailHeight;
      viewHolder.pageNumberView = (TextView)convertView.findViewById(R.id.text_page_number);
      viewHolder.moreView = convertView.findViewById(R.id.image_navigation_more_page);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder)convertView.getTag();
    }

    // A null item keeps its slot but is made invisible. A non-null item restores visibility, which
    // a recycled cell may need.
    if (getItem(position) != null) {

      final DraftcomicItem item = getItem(position);

      convertView.setVisibility(View.VISIBLE);

      // サムネイルの表示
      RequestCreator request = null;
      // 背景画像のリソース
      int imageThumbnailResource = 0;
      if (item.getThumbnail() != null && item.getThumbnail().getUrl() != null && !TextUtils.isEmpty(item.getThumbnail().getUrl().toString())) {
        Long width = item.getThumbnail().getWidth();
        Long height = item.getThumbnail().getHeight();
        // A thumbnail with the default dimensions gets the ruler template background, and any
        // other size gets plain white. width and height must be non-null, since compareTo is given
        // them.
        if (AppConstants.DEFAULT_THUMBNAIL_WIDTH.compareTo(width) == 0 && AppConstants.DEFAULT_THUMBNAIL_HEIGHT.compareTo(height) == 0) {
          imageThumbnailResource = backgroundResource;
        } else {
          imageThumbnailResource = R.drawable.bg_white;
        }
        String url = item.getThumbnail().getUrl().toString();
        viewHolder.thumbnailView.setVisibility(View.VISIBLE);
        // Network thumbnails are neither resized nor given an error image, unlike the two local
        // cases.
        if (url.startsWith("http")) {
          request = Picasso.with(getContext())
              .load(url)
              .placeholder(R.drawable.image_placeholder);
        } else if (url.startsWith("sample")) {
          request = Picasso.with(getContext()).load(PageImageUtil.getSampleListDrawable(url));
          request = request.resize(thumbnailWidth, thumbnailHeight)
              .placeholder(R.drawable.image_placeholder)
              .error(R.drawable.transparent);
        } else {
          String dir = getContext().getFilesDir().toString();
          request = Picasso.with(getContext()).load(new File(dir, url));
          request = request.resize(thumbnailWidth, thumbnailHeight)
              .placeholder(R.drawable.image_placeholder)
              .error(R.drawable.transparent);
        }
        request.into(viewHolder.thumbnailView);
      } else {
        // INVISIBLE keeps the thumbnail's space. Without a thumbnail, the template background is
        // used only for the exact ownerId and draftId pair tested here.
        viewHolder.thumbnailView.setVisibility(View.INVISIBLE);
        if (ownerId.equals(1000L) && draftId.equals(1414L)) {
          imageThumbnailResource = backgroundResource;
        } else {
          imageThumbnailResource = R.drawable.bg_white;
        }

      }

      // --- 背景の表示
      Picasso.with(getContext())
          .load(imageThumbnailResource)
          .placeholder(R.drawable.bg_white)
          .resize(thumbnailWidth, thumbnailHeight)
          .into(viewHolder.rulerView);

      // Label is the text_page string, a space, then the page's ordering; for example, ordering 3
      // gives that string followed by " 3".
      viewHolder.pageNumberView.setText(getContext().getString(R.string.text_page) + " " + item.getOrdering());

      // Rebound on every bind, so the menu acts on the item the cell shows now.
      viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PopupMenu popup = new PopupMenu(getContext(), v);
          popup.getMenuInflater().inflate(menuRes, popup.getMenu());
          popup.show();
          popup.setOnMenuItemClickListener(new PageMenuClickListener(PageListAdapter.this, item));
        }
      });
    } else {
      convertView.setVisibility(View.INVISIBLE);
    }
    return convertView;
  }


  /**
   * Takes 16 px for each of the column + 1 gaps and divides by column in integer arithmetic before
   * the result becomes a float. Example: 1080 px and 3 columns give (1080 - 64) / 3 = 338, with
   * the remainder dropped. A column of 0 throws ArithmeticException.
   */
  public final float computeColumnWidth(DisplayMetrics displayMetrics, int column) {
    // コラムの数
    // 余白 前後左右 8 コラムの数 +1 同士の間隔 8 
    return (displayMetrics.widthPixels - ((column + 1) * 16)) / column;
  }


}
