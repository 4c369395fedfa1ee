/*
 * Shows four drawable images in a grid and passes the tapped image's resource id to MyDialog under
 * the "countryimage" extra. ImageAdapter builds one ImageItem per id. getView stores a ViewHolder
 * on each cell and the ImageItem on that cell's ImageView, and onItemClick reads both tags back to
 * get the id. The back button and the reset menu item both close this grid and restart
 * InitialActivity.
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

/**
 * Grid of Allah images. Tapping one opens MyDialog with that image's drawable id.
 */
public class Allah extends AppCompatActivity implements  AdapterView.OnItemClickListener {
    GridView gridView;
    public void onBackPressed()
    {
        finishAffinity();
        Intent intent = new Intent(Allah.this, InitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_allah);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new ImageAdapter(this));
        this.gridView.setOnItemClickListener(this);
    }
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_main2, paramMenu);
        return true;
    }
    /**
     * The id comes from the tags that getView set, not from position, so the clicked view must be
     * one that getView returned. Tapping position 2 yields allah3.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewHolder holder = (ViewHolder)view.getTag();
        ImageItem item = (ImageItem)holder.imageView.getTag();
        Intent intent = new Intent(this, MyDialog.class);
        // MyDialog reads this key and shows musha1 when it is missing.
        intent.putExtra("countryimage", item.imageResId);
        startActivity(intent);
    }
    /**
     * Only reset is handled here, the same way as back, and returning true consumes the event; any
     * other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == R.id.reset) {
            finishAffinity();
            Intent intent = new Intent(Allah.this, InitialActivity.class);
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
            // Array order is grid order: position i shows resIds[i], so position 0 is allah1 and
            // position 3 is allah4.
            final int[] resIds = { R.drawable.allah1, R.drawable.allah2, R.drawable.allah3, R.drawable.allah4 };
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
            return position;
        }

        /**
         * A null convertView means a new cell: single_item is inflated without being attached to
         * parent and gets a ViewHolder as its tag. Otherwise the holder saved on the recycled cell
         * is reused.
         */
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // This is set on every bind, not only on inflate, so a recycled cell always carries
            // the item for its current position when tapped.
            holder.imageView.setTag(item);
            return convertView;
        }
    }
}
