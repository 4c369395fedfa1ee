/*
 * Presents 18 bundled Madina images in a grid and opens MadinaDialog with the chosen one. The
 * inner ImageAdapter turns its fixed resource id array into ImageItem objects once, and getView
 * keeps a ViewHolder on each row and the current ImageItem on each ImageView. onItemClick follows
 * those tags from the tapped row to the item and passes its id in the "countryimage" extra. Both
 * Back and the reset menu item finish this affinity and relaunch InitialActivity.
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

public class Madina extends AppCompatActivity implements  AdapterView.OnItemClickListener {
    GridView gridView;
    public void onBackPressed()
    {
        // Back does not just pop this screen: it finishes every activity sharing the affinity and
        // starts the home list again.
        finishAffinity();
        Intent intent = new Intent(Madina.this, InitialActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_madina);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new ImageAdapter(this));
        this.gridView.setOnItemClickListener(this);
    }
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_main2, paramMenu);
        return true;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The view is the row built by getView, whose tag is its ViewHolder; the ImageView's tag
        // is the ImageItem last bound to it, so this yields the tapped image's resource id.
        ViewHolder holder = (ViewHolder)view.getTag();
        ImageItem item = (ImageItem)holder.imageView.getTag();
        Intent intent = new Intent(this, MadinaDialog.class);
        // Key must match the one MadinaDialog reads in onCreate.
        intent.putExtra("countryimage", item.imageResId);
        startActivity(intent);
    }
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // The reset entry of menu_main2 repeats the Back behaviour; other ids go to the default
        // handler.
        if (paramMenuItem.getItemId() == R.id.reset) {
            finishAffinity();
            Intent intent = new Intent(Madina.this, InitialActivity.class);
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
            // Order sets grid position; position 0 is madina111 and position 17 is madina36, and
            // position 12 uses R.drawable.macca14.
            final int[] resIds = {R.drawable.madina111, R.drawable.madina2,R.drawable.madina7,R.drawable.madina8,
                    R.drawable.madina5, R.drawable.madina10, R.drawable.madina30, R.drawable.madina31, R.drawable.madina32,
                    R.drawable.madina33, R.drawable.madina11, R.drawable.madina12, R.drawable.macca14, R.drawable.madina1,
                    R.drawable.madina9, R.drawable.madina34, R.drawable.madina35
                    , R.drawable.madina36 };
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
            // The item list is built once and never changes, so using position as id keeps ids
            // constant.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Without a view to reuse, one is inflated from single_item and its ViewHolder stored
            // as the tag; a reused view returns its holder.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot false because the GridView adds returned rows itself; parent is
                // still passed so the row's layout params apply.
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
            // Set on every bind, since reused rows would otherwise carry the item of the position
            // they showed before.
            holder.imageView.setTag(item);
            return convertView;
        }
    }
}
