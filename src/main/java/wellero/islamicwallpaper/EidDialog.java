/*
 * Shows one chosen image full size and lets the user apply it as the device wallpaper or go back
 * to the Eid grid. onCreate takes the image resource id from the launching intent's "countryimage"
 * extra, routes both buttons to the single onClick, hides the progress bar and sets the wallpaper
 * button blinking. onClick tells the buttons apart by reference: the wallpaper button stops the
 * blink, plays a progress animation and hands the shown bitmap to WallpaperManager, while the back
 * button clears the task and reopens Eid.
 */
package wellero.islamicwallpaper;

import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class EidDialog extends AppCompatActivity implements View.OnClickListener {
    Button setWallpaperButton, backButton;
    ProgressBar progressBar = null;
    @Override
    public void onClick(View v) {
        if (v == setWallpaperButton) {
            // Stops the endless blink started in onCreate; nothing restarts it while this activity
            // lives.
            v.clearAnimation();
            progressBar.setVisibility(View.VISIBLE);
            // Fills the bar from 0 to 100 over 3000 ms with deceleration; it runs for that fixed
            // time however long setBitmap takes.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation.setDuration (3000); //in milliseconds
            animation.setInterpolator (new DecelerateInterpolator());
            animation.start ();
            ImageView imageView = (ImageView)findViewById(R.id.full_image_view);
            Drawable dr = imageView.getDrawable();
            // The cast needs the shown drawable to be a BitmapDrawable, as it is when the resource
            // set in onCreate is a bitmap image; any other drawable type throws ClassCastException
            // here.
            Bitmap bitmap = ((BitmapDrawable)dr).getBitmap();
            WallpaperManager wallPaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // On success or IOException only a short toast reports the result; the progress
                // bar stays visible either way.
                wallPaperManager.setBitmap(bitmap);
                Toast.makeText(EidDialog.this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(EidDialog.this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == backButton) {
            // Finishes this activity and those below it that share its affinity before starting
            // Eid, so Back from the new Eid screen cannot come back here.
            finishAffinity();
            Intent intent = new Intent(EidDialog.this, Eid.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_eid_dialog);


        // show the custom action bar view
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customdialog_action_bar_layout);
        getSupportActionBar().getCustomView();


        setWallpaperButton = (Button) findViewById(R.id.setwallpaper);
        setWallpaperButton.setOnClickListener(this);


        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.circular_progress_bar);
        progressBar.setVisibility(View.INVISIBLE);

        // Fades from opaque to transparent in 200 ms and REVERSE plays it back, so each out-and-in
        // blink takes 400 ms and repeats until onClick clears it.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        setWallpaperButton.startAnimation(anim);

        Intent intent = getIntent();
        if (intent != null) {
            // show the image chosen in the grid, or a default one
            int imageResId = intent.getIntExtra("countryimage", R.drawable.musha1);

            ((ImageView) findViewById(R.id.full_image_view))
                    .setImageResource(imageResId);
        }
    }
}
