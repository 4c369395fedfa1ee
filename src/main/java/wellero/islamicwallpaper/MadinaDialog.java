/*
 * Shows the Madina image picked in the grid and can make it the device wallpaper. onCreate reads
 * the image id from the "countryimage" extra, hides the progress bar, starts the button blink and
 * sets this activity as both buttons' click listener. onClick separates the buttons by reference;
 * the wallpaper button applies the displayed bitmap, the back button clears the task's matching
 * activities and reopens Madina.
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

public class MadinaDialog extends AppCompatActivity implements View.OnClickListener
{
    Button setWallpaperButton, backButton;
    ProgressBar progressBar = null;
    public void onClick(View v)
    {
        if (v == this.setWallpaperButton)
        {
            // Clears the infinite blink begun in onCreate.
            v.clearAnimation();
            this.progressBar.setVisibility(View.VISIBLE);
            // Runs the bar 0 to 100 in 3000 ms, slowing toward the end; its timing does not depend
            // on setBitmap.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation.setDuration (3000); //in milliseconds
            animation.setInterpolator (new DecelerateInterpolator());
            animation.start ();
            ImageView imageView = (ImageView)findViewById(R.id.full_image_view);
            Drawable drawable = imageView.getDrawable();
            // Works only while the image view holds a BitmapDrawable, which a bitmap resource
            // gives; other drawable kinds throw ClassCastException.
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try
            {
                // setBitmap may throw IOException, which is caught and shown as a failure toast.
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            }
            catch (IOException e)
            {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
        if (v == this.backButton) {
            // System Back is not overridden here, so only this button clears the affinity and
            // starts Madina anew; plain Back just finishes this activity.
            finishAffinity();
            Intent intent = new Intent(MadinaDialog.this, Madina.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_madina_dialog);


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

        // 200 ms fade out then a reversed fade in, 400 ms per blink, repeating without end.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        setWallpaperButton.startAnimation(anim);

        Intent intent = getIntent();
        if (intent != null) {
            // R.drawable.musha1 is shown when no "countryimage" extra was sent.
            int imageResId = intent.getIntExtra("countryimage", R.drawable.musha1);
            ((ImageView)findViewById(R.id.full_image_view)).setImageResource(imageResId);
        }
    }
}
