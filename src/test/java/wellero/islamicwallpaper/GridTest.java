/*
 * Runs the same three checks against each grid activity under Robolectric, with one parameter set
 * per grid. Each set names the grid, the preview activity a tap should start and the drawable ids
 * in cell order. The tests check that every cell starts the preview with its own id. They also
 * check that back, and reset or the action-bar back, finish the grid and reopen InitialActivity
 * with CLEAR_TOP and CLEAR_TASK set.
 */
package wellero.islamicwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class GridTest {
    /**
     * Each int array is the expected cell order, so for Kaba and MainActivity, which share one
     * list, kaba7 must be the last cell. The name pattern labels each run with its grid class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> grids() {
        int[] kaba = {R.drawable.kaba1, R.drawable.kaba3, R.drawable.kaba4, R.drawable.kaba5, R.drawable.kaba6,
                R.drawable.kaba8, R.drawable.kaba9, R.drawable.kaba10, R.drawable.kaba11, R.drawable.kaba12,
                R.drawable.kaba13, R.drawable.kaba14, R.drawable.kaba15, R.drawable.kaba16, R.drawable.kaba17,
                R.drawable.kaba18, R.drawable.kaba19, R.drawable.kaba20, R.drawable.kaba7};
        return Arrays.asList(new Object[][]{
                {Kaba.class, KabaDialog.class, kaba},
                {MainActivity.class, MyDialog.class, kaba},
                {Madina.class, MadinaDialog.class, new int[]{R.drawable.madina111, R.drawable.madina2,
                        R.drawable.madina7, R.drawable.madina8, R.drawable.madina5, R.drawable.madina10,
                        R.drawable.madina30, R.drawable.madina31, R.drawable.madina32, R.drawable.madina33,
                        R.drawable.madina11, R.drawable.madina12, R.drawable.macca14, R.drawable.madina1,
                        R.drawable.madina9, R.drawable.madina34, R.drawable.madina35, R.drawable.madina36}},
                {Allah.class, MyDialog.class, new int[]{R.drawable.allah1, R.drawable.allah2, R.drawable.allah3,
                        R.drawable.allah4}},
                {Quran.class, QuranDialog.class, new int[]{R.drawable.musha1, R.drawable.musha2, R.drawable.musha3,
                        R.drawable.musha4}},
                {Mosque.class, MyDialog.class, new int[]{R.drawable.mosque1, R.drawable.mosque2, R.drawable.mosque3,
                        R.drawable.mosque4}},
                {Quotes.class, MyDialog.class, new int[]{R.drawable.quotes1, R.drawable.quotes2, R.drawable.quotes3,
                        R.drawable.quotes4}},
                {Makkah.class, MyDialog.class, new int[]{R.drawable.macca1, R.drawable.macca2, R.drawable.macca3,
                        R.drawable.macca4}},
                {Eid.class, EidDialog.class, new int[]{R.drawable.eid1, R.drawable.eid2, R.drawable.eid3,
                        R.drawable.eid4}},
        });
    }

    private final AppCompatActivity grid;
    private final Class<?> preview;
    private final int[] pictures;

    public GridTest(Class<? extends AppCompatActivity> gridClass, Class<?> preview, int[] pictures) {
        // setupActivity drives the grid through create, start and resume, so its adapter and menu
        // exist before any test method runs.
        this.grid = Robolectric.setupActivity(gridClass);
        this.preview = preview;
        this.pictures = pictures;
    }

    @Test
    public void tapOpensThePreviewWithTheTappedPicture() {
        GridView gridView = grid.findViewById(R.id.grid_view);
        ListAdapter adapter = gridView.getAdapter();
        // A mismatch in cell count fails here, before any tap is tried.
        assertEquals(pictures.length, adapter.getCount());
        for (int i = 0; i < pictures.length; i++) {
            // Passing a null convertView makes getView inflate a fresh cell with both tags set,
            // which onItemClick needs. Each tap queues one started activity, which is read back
            // next.
            gridView.performItemClick(adapter.getView(i, null, gridView), i, i);
            Intent started = shadowOf(grid).getNextStartedActivity();
            assertEquals(preview.getName(), started.getComponent().getClassName());
            // A missing extra yields 0, which matches no drawable id, so the comparison fails.
            assertEquals(pictures[i], started.getIntExtra("countryimage", 0));
        }
    }

    @Test
    public void backGoesHome() {
        grid.onBackPressed();
        assertReopenedHome();
    }

    @Test
    public void resetOrTheActionBarBackGoesHome() {
        // MainActivity is driven through a view in its custom action bar, and every other grid
        // through the reset item; clickMenuItem must report true.
        if (grid instanceof MainActivity) {
            grid.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back4).performClick();
        } else {
            assertTrue(shadowOf(grid).clickMenuItem(R.id.reset));
        }
        assertReopenedHome();
    }

    private void assertReopenedHome() {
        assertTrue(grid.isFinishing());
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(InitialActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking ignores any other flags on the intent; CLEAR_TOP and CLEAR_TASK must both be
        // set.
        assertEquals(flags, started.getFlags() & flags);
    }
}
