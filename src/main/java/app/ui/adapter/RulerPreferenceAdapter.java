/*
 * Adapter for comic ruler choices whose drop-down rows show each entry's label over the template
 * image at the same index in PageImageUtil.TEMPLATE_IMAGES. Entries must line up position for
 * position with that array. Only drop-down rows are customised; the closed view uses
 * ArrayAdapter's default.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.migrate.PageImageUtil;

import com.brivoro.android.name.R;
import com.squareup.picasso.Picasso;

public class RulerPreferenceAdapter extends ArrayAdapter<CharSequence> {

  public LayoutInflater inflater;

  public RulerPreferenceAdapter(Context context, int resource, int textViewResourceId,
      CharSequence[] objects) {
    super(context, resource, textViewResourceId, objects);
    inflater = LayoutInflater.from(getContext());
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {

    View view = null;
    // No holder is kept, so both views are looked up on every call.
    if (convertView == null) {
      view = inflater.inflate(R.layout.list_item_pref_comic_ruler, null);
    } else {
      view = convertView;
    }

    TextView textRulerInfo = view.findViewById(R.id.text_preference_entry);
    textRulerInfo.setText(getItem(position));

    ImageView imageBackground = view.findViewById(R.id.image_preference_background);
    // 350x494 keeps roughly the 1.414 page ratio used elsewhere.
    Picasso.with(getContext())
        .load(PageImageUtil.TEMPLATE_IMAGES[position])
        .resize(350, 494)
        .into(imageBackground);
    return view;
  }
}
