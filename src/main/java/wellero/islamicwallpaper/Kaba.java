/*
 * Shows a grid of 19 bundled Kaba images and opens KabaDialog for the one tapped. ImageAdapter
 * builds one ImageItem per resource id once, in array order, and getView reuses row views through
 * a ViewHolder stored as the row's tag, tagging each ImageView with the item it currently shows.
 * onItemClick reads those two tags back to get the resource id and sends it as the "countryimage"
 * extra. Back and the reset menu item both clear this affinity and start InitialActivity afresh.
 */
package wellero.islamicwallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Kaba extends AppCompatActivity implements  AdapterView.OnItemClickListener {
    GridView gridView;
    public void onBackPressed()
    {
        // Finishes this screen and the others sharing its affinity first, so InitialActivity
        // starts anew instead of being resumed from the back stack.
        finishAffinity();
        Intent intent = new Intent(Kaba.this, InitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_kaba);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new ImageAdapter(this));
        this.gridView.setOnItemClickListener(this);
    }
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_main2, paramMenu);
        return true;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Depends on getView having set both tags: the row holds its ViewHolder and the holder's
        // ImageView holds the ImageItem bound last, which is the one at this position even for a
        // reused row.
        ViewHolder holder = (ViewHolder)view.getTag();
        ImageItem item = (ImageItem)holder.imageView.getTag();
        Intent intent = new Intent(this, KabaDialog.class);
        // KabaDialog reads the id back under this same "countryimage" key.
        intent.putExtra("countryimage", item.imageResId);
        startActivity(intent);
    }
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // reset comes from menu_main2, inflated in onCreateOptionsMenu, and does the same as Back.
        if (paramMenuItem.getItemId() == R.id.reset) {
            finishAffinity();
            Intent intent = new Intent(Kaba.this, InitialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
    private class ImageItem
    {
        int imageResId;

        ImageItem(int resId)
        {
            this.imageResId = resId;
        }
    }

    private class ViewHolder
    {
        ImageView imageView;

        ViewHolder(View view)
        {
            this.imageView = ((ImageView)view.findViewById(R.id.imageView));
        }
    }

    private class ImageAdapter extends BaseAdapter
    {
        Context context;
        ArrayList<ImageItem> items;

        ImageAdapter(Context context)
        {
            this.context = context;
            this.items = new ArrayList<>();
            // Array order is grid order: position 0 shows kaba1 and the last cell, position 18,
            // shows kaba7.
            final int[] resIds = { R.drawable.kaba1,  R.drawable.kaba3, R.drawable.kaba4,R.drawable.kaba5,
                    R.drawable.kaba6, R.drawable.kaba8, R.drawable.kaba9, R.drawable.kaba10, R.drawable.kaba11,
                    R.drawable.kaba12, R.drawable.kaba13, R.drawable.kaba14, R.drawable.kaba15, R.drawable.kaba16,
                    R.drawable.kaba17, R.drawable.kaba18, R.drawable.kaba19, R.drawable.kaba20, R.drawable.kaba7 };
            for (int i = 0; i < resIds.length; i++)
            {
                ImageItem item = new ImageItem(resIds[i]);
                this.items.add(item);
            }
        }

        public int getCount()
        {
            return this.items.size();
        }

        public Object getItem(int position)
        {
            return this.items.get(position);
        }

        public long getItemId(int position)
        {
            // Position serves as the id; the list never changes after construction, so ids stay
            // fixed.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // A null convertView means there is no row to reuse, so one is inflated and its
            // ViewHolder stored as the tag; a reused row hands back its holder and skips
            // findViewById.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Passing parent with attachToRoot false keeps the layout params of single_item
                // while leaving the GridView to add the row itself.
                convertView = inflater.inflate(R.layout.single_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }
            ImageItem item = this.items.get(position);
            holder.imageView.setImageResource(item.imageResId);
            // Retagged on every bind so a reused view never keeps the ImageItem of its previous
            // position.
            holder.imageView.setTag(item);
            return convertView;
        }
    }
}
