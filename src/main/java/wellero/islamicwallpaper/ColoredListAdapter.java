/*
 * Supplies list rows from two parallel arrays, one of labels and one of drawable resource IDs.
 * Each row is inflated from list_single only once, and its text and image views are cached in a
 * holder stored as the view's tag. Recycled rows fetch that holder instead of searching the layout
 * again.
 */
package wellero.islamicwallpaper;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ColoredListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String[] items;
    /**
     * Drawable IDs are read by the same position as items, and items sets the row count, so this
     * array needs at least as many entries as items.
     */
    private final Integer[] icons;

    ColoredListAdapter(Activity activity, String[] items, Integer[] icons) {
        super(activity, R.layout.list_single, items);
        this.activity = activity;
        this.items = items;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        // The list passes null when it has no scrapped row to reuse, and only then is a new row
        // inflated and its holder built.
        if (rowView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.list_single, parent, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // Positions 0 to 7 each get their label and a colour that cycles black, blue, red, so
        // position 4 is blue; later positions set no text here.
        if (position == 0) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLACK);
        }

        if (position == 1) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLUE);
        }

        if (position == 2) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.RED);
        }

        if (position == 3) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLACK);
        }

        if (position == 4) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLUE);
        }

        if (position == 5) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.RED);
        }
        if (position == 6) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLACK);
        }

        if (position == 7) {
            viewHolder.text.setText(items[position]);
            viewHolder.text.setTextColor(Color.BLUE);
        }
        // This runs for every position, so each row shows the icon for its own position, including
        // recycled rows.
        viewHolder.image.setImageResource(icons[position]);

        return rowView;
    }

    private class ViewHolder {
        TextView text;
        ImageView image;

        ViewHolder(View v) {
            text = (TextView) v.findViewById(R.id.txt);
            // The size is set once, when the holder is built, and recycled rows keep it; TextView
            // reads a bare number as scaled pixels.
            text.setTextSize(24);
            image = (ImageView) v.findViewById(R.id.img);
        }

    }

}
