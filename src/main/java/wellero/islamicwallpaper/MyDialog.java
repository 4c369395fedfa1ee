/*
 * Shows one drawable at full size and can make it the device wallpaper. onCreate sets up a custom
 * action bar, wires both buttons to onClick, hides the progress bar, starts the set button
 * blinking and loads the image named by the "countryimage" extra. onClick then either copies the
 * displayed bitmap to the wallpaper or finishes this activity.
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

/**
 * Preview of one image with a button that sets it as the wallpaper. Several grids open it, so the
 * back button returns to the one that opened it.
 */
public class MyDialog extends AppCompatActivity implements View.OnClickListener
{
    Button setWallpaperButton, backButton;
    ProgressBar progressBar = null;
    public void onClick(View v)
    {
        // The blink is cleared first. Then the progress bar is shown and animated from 0 to 100
        // over 3000 ms; nothing in the wallpaper call updates it.
        if (v == this.setWallpaperButton)
        {
            v.clearAnimation();
            this.progressBar.setVisibility(View.VISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation.setDuration (3000); //in milliseconds
            animation.setInterpolator (new DecelerateInterpolator());
            animation.start ();
            ImageView imageView = (ImageView)findViewById(R.id.full_image_view);
            Drawable drawable = imageView.getDrawable();
            // The bitmap is taken from the ImageView rather than reloaded from the resource id, so
            // the wallpaper matches what is on screen; this requires the drawable to be a
            // BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try
            {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            }
            catch (IOException e)
            {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == this.backButton) {
            finish();
        }
    }
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_my_dialog);


        // show the custom action bar view
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customdialog_action_bar_layout);
        getSupportActionBar().getCustomView();


        this.setWallpaperButton = (Button)findViewById(R.id.setwallpaper);
        this.setWallpaperButton.setOnClickListener(this);


        this.backButton = (Button)findViewById(R.id.back);
        this.backButton.setOnClickListener(this);

        this.progressBar = ((ProgressBar)findViewById(R.id.circular_progress_bar));
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout until the set
        // button shows it.
        this.progressBar.setVisibility(View.INVISIBLE);

        // Alpha runs from 1 to 0 in 200 ms and, with REVERSE and INFINITE, back again, so the
        // button pulses until onClick clears it.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        setWallpaperButton.startAnimation(anim);

        Intent intent = getIntent();
        if (intent != null) {
            // A grid sends the tapped cell's id under this key; if the key is missing, musha1 is
            // shown instead.
            int imageResId = intent.getIntExtra("countryimage", R.drawable.musha1);
            ((ImageView)findViewById(R.id.full_image_view)).setImageResource(imageResId);
        }
    }
}
