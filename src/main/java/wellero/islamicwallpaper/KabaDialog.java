/*
 * Displays the Kaba image picked in the grid and sets it as the device wallpaper on request.
 * onCreate loads the resource id from the "countryimage" extra, hides the progress bar, makes the
 * wallpaper button blink and registers this activity as the listener for both buttons. In onClick
 * the wallpaper button turns the shown bitmap into the wallpaper, while the back button, like
 * system Back, finishes this affinity and restarts the Kaba grid.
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

public class KabaDialog extends AppCompatActivity implements View.OnClickListener
{
    Button setWallpaperButton, backButton;
    ProgressBar progressBar = null;
    /**
     * Overrides the default finish so Back goes the same way as the back button: the task is
     * cleared of this affinity and Kaba is started fresh.
     */
    public void onBackPressed()
    {
        finishAffinity();
        Intent intent = new Intent(KabaDialog.this, Kaba.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void onClick(View v)
    {
        if (v == this.setWallpaperButton)
        {
            // Ends the blink animation so the button stays still after the first tap.
            v.clearAnimation();
            this.progressBar.setVisibility(View.VISIBLE);
            // A 3000 ms decelerating sweep from 0 to 100; it only shows activity and is not
            // updated by setBitmap.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation.setDuration (3000); //in milliseconds
            animation.setInterpolator (new DecelerateInterpolator());
            animation.start ();
            ImageView imageView = (ImageView)findViewById(R.id.full_image_view);
            Drawable drawable = imageView.getDrawable();
            // Needs a BitmapDrawable in the image view; a non-bitmap drawable resource would make
            // this cast throw.
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try
            {
                // An IOException from setBitmap is caught and reported in a toast; no retry is
                // made.
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            }
            catch (IOException e)
            {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == this.backButton) {
            finishAffinity();
            Intent intent = new Intent(KabaDialog.this, Kaba.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_kaba_dialog);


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
        this.progressBar.setVisibility(View.INVISIBLE);

        // Alpha goes 1.0 to 0.0 in 200 ms, then back by REVERSE, for a 400 ms blink that repeats
        // until onClick calls clearAnimation.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        setWallpaperButton.startAnimation(anim);

        Intent intent = getIntent();
        if (intent != null) {
            // With no "countryimage" extra the view shows R.drawable.musha1, which is then what
            // the button would set.
            int imageResId = intent.getIntExtra("countryimage", R.drawable.musha1);
            ((ImageView)findViewById(R.id.full_image_view)).setImageResource(imageResId);
        }
    }
}
