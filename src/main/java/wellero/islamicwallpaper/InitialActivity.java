/*
 * Acts as the app's home list: eight category rows, each opening its own screen, plus an options
 * menu that links to the store. titles and images are parallel arrays given to ColoredListAdapter,
 * and a row's position both indexes titles for the toast and picks the activity to start. Back
 * must be pressed twice within 3000 ms to leave the app; exitPending records the first press and a
 * delayed Handler callback clears it.
 */
package wellero.islamicwallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class InitialActivity extends AppCompatActivity implements  AdapterView.OnItemClickListener{
    /**
     * True only during the 3000 ms after a first Back press; the constructor sets it false so the
     * first press always just warns.
     */
    private Boolean exitPending;
    /**
     * Entry i labels row i and pairs with images[i]; onItemClick relies on the same order, e.g.
     * index 7 ("Eid Mubarak") opens Eid.
     */
    String titles[] =
            {"Allah Is Great", "Islamic Images", "Beautiful Mosque", "Wonderful mosque", "Kaba Images","Macca Shareef","Madina Shareef", "Eid Mubarak"};
    Integer images[] =
            {R.drawable.allah,R.drawable.islamicpng,R.drawable.mosque, R.drawable.mq, R.drawable.kaba,R.drawable.macca, R.drawable.madeena, R.drawable.eid};

    ListView listView;

    public InitialActivity() {
        this.exitPending = false;
    }

    public void onBackPressed() {
        // A second press inside the window finishes every activity sharing this affinity; the
        // first press only shows the toast and arms the flag.
        if (this.exitPending) {
            finishAffinity();
            return;
        }
        Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();

        this.exitPending = true;
        // The no-argument Handler uses this thread's looper, so the reset runs on the UI thread
        // like onBackPressed. Presses at 0 ms and 2500 ms exit; presses at 0 ms and 3500 ms only
        // warn twice.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InitialActivity.this.exitPending = false;
            }
        },3000);
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_initial);

        // show the custom action bar view
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout_close);

        Button actionBarBackButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back_close);
        actionBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action bar close button exits at once, with no two-press check.
                finishAffinity();
            }
        });

        ColoredListAdapter adapter = new ColoredListAdapter(InitialActivity.this, titles, images);
        listView = (ListView) this.findViewById(R.id.list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_main, paramMenu);
        return true;
    }
    public void onItemClick(AdapterView<?> parent, View view, int posicao, long id) {
        // Each position matches at most one of the branches below; a position outside 0–7 only
        // shows the toast.
        Toast.makeText(this, "You Clicked at " + this.titles[posicao], Toast.LENGTH_SHORT).show();
        if (posicao == 0) {
            Intent localIntent = new Intent(this, Allah.class);
            startActivity(localIntent);
        }
        if (posicao == 1) {
            Intent localIntent = new Intent(this, Quran.class);
            startActivity(localIntent);
        }
        if (posicao == 2) {
            Intent localIntent = new Intent(this, Mosque.class);
            startActivity(localIntent);
        }
        if (posicao == 3) {
            Intent localIntent = new Intent(this, Quotes.class);
            startActivity(localIntent);
        }
        if (posicao == 4) {
            Intent localIntent = new Intent(this, Kaba.class);
            startActivity(localIntent);
        }
        if (posicao == 5) {
            Intent localIntent = new Intent(this, Makkah.class);
            startActivity(localIntent);
        }
        if (posicao == 6) {
            Intent localIntent = new Intent(this, Madina.class);
            startActivity(localIntent);
        }
        if (posicao == 7) {
            Intent localIntent = new Intent(this, Eid.class);
            startActivity(localIntent);
        }
    }
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        int id = paramMenuItem.getItemId();
        Intent intent;
        if (id == R.id.rate) {
            // The market: scheme is handled by an installed store app; if no app handles it,
            // startActivity throws ActivityNotFoundException.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=wellero.islamicwallpaper"));
            startActivity(intent);
            return true;
        } else {
            if (id == R.id.moreapps) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Example Apps&c=apps"));
                startActivity(intent);
                return true;
            }
        }
        // Any other item id gets the default handling.
        return super.onOptionsItemSelected(paramMenuItem);
    }
}
