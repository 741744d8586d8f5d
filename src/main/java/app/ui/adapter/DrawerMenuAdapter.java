/*
 * Drawer menu adapter that lets ArrayAdapter build each row, then sets the row's background and
 * icon. Position 0 always gets the translucent-white highlight and all other rows get the fully
 * transparent colour. Each row takes the icon at its own index in drawer_icon_list.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brivoro.android.name.R;

public class DrawerMenuAdapter<T> extends ArrayAdapter<T> {
  public TypedArray icons = null;
  public int selectedBackground = 0x22ffffff;
  public int defaultBackground = 0x00ffffff;

  public DrawerMenuAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
    super(context, resource, textViewResourceId, objects);
    this.icons = context.getResources().obtainTypedArray(R.array.drawer_icon_list);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = super.getView(position, convertView, parent);
    rowView.setBackgroundColor(position == 0 ? selectedBackground : defaultBackground);

    ImageView imageView = (ImageView)rowView.findViewById(R.id.image_menu_icon);
    // The icon array must have at least as many entries as there are menu items.
    imageView.setImageDrawable(icons.getDrawable(position));

    return rowView;
  }
}
