/*
 * Parameterized Robolectric tests run the same checks against every full-screen picture preview
 * activity. Each row gives a preview class, the grid screen its back button should start (or
 * null), and a picture resource to pass in. Tests open the preview with that picture under the
 * "countryimage" extra and read back which resource the image view was built from, expecting
 * musha1 when the extra is absent. They cover the initial display, setting the wallpaper through
 * the WallpaperManager shadow, and the back button.
 */
package wellero.islamicwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class PreviewTest {
    /**
     * The name pattern labels each run with the preview class in the first column.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> previews() {
        // Column order has to match the constructor: preview class, grid class or null, picture
        // resource id.
        return Arrays.asList(new Object[][]{
                {KabaDialog.class, Kaba.class, R.drawable.kaba5},
                {MadinaDialog.class, Madina.class, R.drawable.madina9},
                {QuranDialog.class, Quran.class, R.drawable.musha3},
                {EidDialog.class, Eid.class, R.drawable.eid2},
                // MyDialog serves several grids and goes back by finishing, to whichever opened it.
                {MyDialog.class, null, R.drawable.quotes4},
        });
    }

    private final Class<? extends AppCompatActivity> previewClass;
    private final Class<?> grid;
    private final int picture;

    public PreviewTest(Class<? extends AppCompatActivity> previewClass, Class<?> grid, int picture) {
        this.previewClass = previewClass;
        this.grid = grid;
        this.picture = picture;
    }

    /**
     * Each call builds and sets up a new activity, so one test can open several previews
     * independently.
     */
    private AppCompatActivity open(Intent intent) {
        return Robolectric.buildActivity(previewClass, intent).setup().get();
    }

    private AppCompatActivity open(int picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), previewClass);
        // The preview activity reads the picture id from this extra.
        return open(intent.putExtra("countryimage", picture));
    }

    private static int shownPicture(AppCompatActivity preview) {
        ImageView image = preview.findViewById(R.id.full_image_view);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is how the
        // tests tell which picture is on screen.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheGivenPictureOrMusha1UnderItsActionBar() {
        AppCompatActivity preview = open(picture);
        assertEquals(picture, shownPicture(preview));
        assertNotNull(preview.getSupportActionBar().getCustomView());
        // Before any click, the progress bar stays invisible and the set-wallpaper button carries
        // an animation; the click test expects both to change.
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.circular_progress_bar).getVisibility());
        assertNotNull(preview.findViewById(R.id.setwallpaper).getAnimation());

        // An intent with no extra must make the preview fall back to musha1.
        assertEquals(R.drawable.musha1, shownPicture(open(new Intent(RuntimeEnvironment.getApplication(), previewClass))));
    }

    @Test
    public void setWallpaperMakesTheShownPictureTheWallpaper() {
        AppCompatActivity preview = open(picture);
        View button = preview.findViewById(R.id.setwallpaper);
        button.performClick();

        // Clicking is expected to stop the button's animation and reveal the progress bar.
        assertNull(button.getAnimation());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.circular_progress_bar).getVisibility());
        ImageView image = preview.findViewById(R.id.full_image_view);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(preview);
        // assertSame requires the very bitmap object shown in the image view to reach the
        // wallpaper manager's system wallpaper slot.
        assertSame(((BitmapDrawable) image.getDrawable()).getBitmap(),
                shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonReturnsToTheGrid() {
        AppCompatActivity preview = open(picture);
        preview.findViewById(R.id.back).performClick();

        assertTrue(preview.isFinishing());
        Intent started = shadowOf(preview).getNextStartedActivity();
        // A null grid means the preview should finish without starting anything, returning to
        // whichever activity opened it.
        if (grid == null) {
            assertNull(started);
        } else {
            assertEquals(grid.getName(), started.getComponent().getClassName());
        }
    }
}
