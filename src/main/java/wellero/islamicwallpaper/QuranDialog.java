/*
 * Shows one image chosen by the launching intent and lets the user set it as the device wallpaper
 * or go back to the Quran screen. onCreate must run first: it makes this activity the click
 * listener for both buttons, hides the progress bar, starts the wallpaper button blinking and
 * loads the image. onClick later reads that same image back out of its view and hands its bitmap
 * to WallpaperManager.
 */
package wellero.islamicwallpaper;

import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

public class QuranDialog extends AppCompatActivity implements View.OnClickListener {
    Button setWallpaperButton;
    Button backButton;
    /**
     * This is assigned in onCreate, and onClick shows it when the wallpaper button is pressed.
     */
    ProgressBar progressBar = null;

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the clicked view is compared by identity to choose
        // the action.
        if(v==setWallpaperButton){
            // Stops the endless blink started in onCreate.
            v.clearAnimation();
            progressBar.setVisibility(View.VISIBLE);
            // This animation runs by itself for 3 seconds and does not follow the wallpaper call
            // below, which runs at once on this thread.
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
            animation.setDuration(3000); //in milliseconds
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();

            //Getting the bitmap of the shown image
                ImageView imgView = (ImageView) findViewById(R.id.full_image_view);
                // The cast needs the shown resource to be a BitmapDrawable; any other drawable
                // type would throw ClassCastException here.
                BitmapDrawable drawable = (BitmapDrawable) imgView.getDrawable();
                Bitmap bitmap = drawable.getBitmap();

            WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
            try {
                // setBitmap throws IOException if the wallpaper cannot be written, and each
                // outcome is reported with a short toast.
                wm.setBitmap(bitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }
        }
        if(v==backButton){
            // Closes this activity and those below it in the same task before a fresh Quran screen
            // starts.
            finishAffinity();
            Intent myIntent = new Intent(QuranDialog.this,Quran.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            QuranDialog.this.startActivity(myIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_dialog);

        //Setting custom action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.customdialog_action_bar_layout);
        getSupportActionBar().getCustomView();

        //Setting Click Listeners to buttons
        setWallpaperButton = (Button) findViewById(R.id.setwallpaper);
        setWallpaperButton.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        //Hiding the progress bar and making the wallpaper button blink
        progressBar = (ProgressBar) this.findViewById(R.id.circular_progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
        // Alpha goes from opaque to transparent in 200 ms and, with reverse repeat, back again
        // without end, so each blink takes 400 ms.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        setWallpaperButton.startAnimation(anim);

        //Setting images into imageview
        Intent intent = getIntent();
        if(intent != null){
            // With no "countryimage" extra, musha1 is shown.
            int countryimageId = intent.getIntExtra("countryimage",R.drawable.musha1);
            ImageView imageView = (ImageView) findViewById(R.id.full_image_view);
            imageView.setImageResource(countryimageId);
        }
    }

}
