/*
 * Shows the same 19 Kaba images as a grid and opens MyDialog for the tapped image. A custom action
 * bar adds a back button that, like system Back, finishes this affinity and restarts
 * InitialActivity. ImageAdapter holds one ImageItem per resource id and binds rows through a
 * ViewHolder tag, tagging each ImageView with its ImageItem; onItemClick reads those tags to pass
 * the resource id as the "countryimage" extra.
 */
package wellero.islamicwallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements  AdapterView.OnItemClickListener{
    GridView gridView;
    public void onBackPressed()
    {
        // Finishes this screen and any others sharing its affinity, then starts the home list
        // afresh.
        finishAffinity();
        Intent intent = new Intent(MainActivity.this, InitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);


        // show the custom action bar view
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout4);

        // The button is looked up inside the custom view, so setCustomView must run first or
        // getCustomView has nothing to search.
        Button actionBarBackButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back4);
        actionBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as onBackPressed, so the action bar button and system Back behave
                // alike.
                finishAffinity();
                Intent intent = new Intent(MainActivity.this, InitialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new ImageAdapter(this));
        this.gridView.setOnItemClickListener(this);
    }
    public boolean onCreateOptionsMenu(Menu paramMenu) {

        // Nothing is inflated, so the menu has no items while still being allowed to show.
        return true;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag is its ViewHolder and the ImageView's tag is the ImageItem bound to it in
        // getView, giving the resource id for this position.
        ImageItem item = (ImageItem)((ViewHolder)view.getTag()).imageView.getTag();
        Intent intent = new Intent(this, MyDialog.class);

        // MyDialog is expected to read the id under "countryimage".
        intent.putExtra("countryimage", item.imageResId);
        startActivity(intent);
    }
    private class ViewHolder
    {
        ImageView imageView;

    ViewHolder(View view)
    {

        this.imageView =(ImageView) view.findViewById(R.id.imageView);
    }
}
    private class ImageAdapter extends BaseAdapter {
        Context context;
        ArrayList<ImageItem> items;

        ImageAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
            // Same 19 ids in the same order as the Kaba grid: position 0 is kaba1, position 18 is
            // kaba7.
            final int[] resIds = {R.drawable.kaba1,  R.drawable.kaba3, R.drawable.kaba4,R.drawable.kaba5,
                    R.drawable.kaba6, R.drawable.kaba8, R.drawable.kaba9, R.drawable.kaba10, R.drawable.kaba11,
                    R.drawable.kaba12, R.drawable.kaba13, R.drawable.kaba14, R.drawable.kaba15, R.drawable.kaba16,
                    R.drawable.kaba17, R.drawable.kaba18, R.drawable.kaba19, R.drawable.kaba20, R.drawable.kaba7 };

            for (int i = 0; i < resIds.length; i++) {
                ImageItem item = new ImageItem(resIds[i]);
                this.items.add(item);
            }
        }

        public int getCount() {
            return this.items.size();
        }

        public Object getItem(int position) {
            return this.items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row is inflated and given a ViewHolder only when there is no view to reuse;
            // reused views hand back the holder in their tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot false since the GridView adds the row; parent is given so
                // single_item's layout params take effect.
                convertView = inflater.inflate(R.layout.single_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageItem item = this.items.get(position);
            holder.imageView.setImageResource(item.imageResId);
            // Tagged on every bind so onItemClick sees the item at the current position, not one
            // left over from a reused row.
            holder.imageView.setTag(item);
            return convertView;
        }
    }
    private class ImageItem
    {
        int imageResId;

    ImageItem(int resId)
    {
        this.imageResId = resId;
    }
}
}
