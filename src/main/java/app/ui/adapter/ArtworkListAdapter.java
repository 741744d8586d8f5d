/*
 * Binds each artwork record to a list row that shows its title, owning team name, last update time
 * and thumbnail, and puts a popup menu on the row's "more" icon. getView reuses rows through a
 * ViewHolder stored as the row view's tag. It looks up the team name by owner id in the teams list
 * and chooses how Picasso loads the thumbnail from the form of its URL. Menu choices go to an
 * ArtworkMenuClickListener built with this adapter and the row's artwork, which later reads
 * listener, teams and menuRes from the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.db.migrate.PageImageUtil;

import com.brivoro.android.name.R;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.resources.Thumbnail;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * ArtworkListビューのAdapterです.
 *
 */
public class ArtworkListAdapter extends ArrayAdapter<ArtworkWithAdditionalMetaInfo> {

  public interface ArtworkMenuListener {
  }

  public LayoutInflater inflater;
  /**
   * Shared by all getView calls, so it only holds the holder of the row bound most recently.
   */
  public ViewHolder viewHolder;
  public ArtworkMenuListener listener;
  /**
   * Popup menu resource fixed in the constructor and inflated each time a row's menu opens.
   */
  public int menuRes;
  public List<RelatedTeam> teams;

  public static class ViewHolder {
    public TextView titleView;
    public TextView teamView;
    public TextView dateView;
    public ImageView thumbnailView;
    public View moreView;
  }

  public ArtworkListAdapter(Context context, boolean localMode, ArtworkMenuListener listener, int pageRes, List list, List<RelatedTeam> teams) {
    super(context, pageRes, list);
    // With a null context the constructor stops here, so inflater, listener and teams stay null
    // and menuRes stays 0.
    if (context == null) {
      return;
    }
    inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.teams = teams;
    menuRes = localMode ? R.menu.popup_name_local : R.menu.popup_name;
  }

  /**
   * Linear scan that returns the name of the first team whose id equals ownerId, or an empty
   * string when no team matches or the list is empty. teams must not be null, and every team id it
   * reaches must be non-null, because equals is called on it.
   */
  public static String getTeamName(List<RelatedTeam> teams, Long ownerId) {
    for (RelatedTeam team : teams) {
      if (team.getId().equals(ownerId)) {
        return team.getName();
      }
    }
    return "";
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    // A new row is inflated and its child views are cached in a ViewHolder tag, so recycled rows
    // skip the findViewById lookups.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_name, null);
      viewHolder = new ViewHolder();
      viewHolder.titleView = (TextView)convertView.findViewById(R.id.text_title);
      viewHolder.teamView = (TextView)convertView.findViewById(R.id.text_team);
      viewHolder.dateView = (TextView)convertView.findViewById(R.id.text_date);
      viewHolder.thumbnailView = (ImageView)convertView.findViewById(R.id.image_thumbnail);
      viewHolder.moreView = convertView.findViewById(R.id.image_navigation_more);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder)convertView.getTag();
    }

    final ArtworkWithAdditionalMetaInfo artwork = getItem(position);
    viewHolder.titleView.setText(artwork.getTitle());

    viewHolder.teamView.setText(getTeamName(teams, artwork.getOwnerId()));

    // Pattern is year/month/day then 24-hour hour:minute, in the device's default time zone and
    // locale; a new formatter is made for every row.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    viewHolder.dateView.setText(sdf.format(artwork.getUpdatedAt()));

    RequestCreator request = null;
    Thumbnail thumbnail = artwork.getThumbnail();
    // URLs starting with "http" (which includes https) load from the network. "sample" URLs map to
    // a bundled drawable. Anything else is a file name under the app's files directory. Both local
    // cases are resized to 300x424, close to the 1.414 page ratio.
    if (thumbnail != null && thumbnail.getUrl() != null && !TextUtils.isEmpty(thumbnail.getUrl().toString())) {
      String url = thumbnail.getUrl().toString();
      if (url.startsWith("http")) {
        request = Picasso.with(getContext()).load(url);
      } else if (url.startsWith("sample")) {
        request = Picasso.with(getContext()).load(PageImageUtil.getSampleListDrawable(url)).resize(300, 424);
      } else {
        String dir = getContext().getFilesDir().toString();
        request = Picasso.with(getContext()).load(new File(dir, url)).resize(300, 424);
      }
      request = request.placeholder(R.drawable.image_placeholder)
          .error(R.drawable.transparent);
    } else {
      // Loading the transparent drawable replaces whatever image a recycled row was still showing.
      request = Picasso.with(getContext()).load(R.drawable.transparent);
    }
    request.into(viewHolder.thumbnailView);

    // The click handler is replaced on every bind, so the menu always acts on the artwork the row
    // shows now, captured as the final local.
    viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new ArtworkMenuClickListener(ArtworkListAdapter.this, artwork));
      }
    });

    return convertView;
  }
}
