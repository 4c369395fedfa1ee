/*
 * Robolectric tests of the home screen activity, built from the package's launcher intent,
 * covering its list rows, row clicks, back-press exit, the action bar close button and the options
 * menu. JUnit creates a new test instance for each test method, so the field initializers build
 * and set up a fresh activity every time and no test inherits another's state. Toasts, started
 * activities and drawables are read back through Robolectric shadows rather than a real device.
 */
package wellero.islamicwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {
    /**
     * Resolving the intent through the package manager checks the manifest's launcher entry rather
     * than naming the class directly; the first test then asserts that the entry points at
     * InitialActivity.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("wellero.islamicwallpaper");
    /**
     * setup() drives the activity through create, start, resume and visible, so the views, action
     * bar and menu exist before any test touches them.
     */
    private final InitialActivity activity = Robolectric.buildActivity(InitialActivity.class, launch).setup().get();

    @Test
    public void launcherOpensHomeWithColouredRowsBesideTheirIcons() {
        assertEquals(InitialActivity.class.getName(), launch.getComponent().getClassName());
        ListView list = activity.findViewById(R.id.list);
        // Text colour cycles through these three by position: index 3 gets colours[0], black, and
        // index 7 gets colours[7 % 3] = colours[1], blue.
        int[] colours = {Color.BLACK, Color.BLUE, Color.RED};
        String[] titles = {"Allah Is Great", "Islamic Images", "Beautiful Mosque", "Wonderful mosque",
                "Kaba Images", "Macca Shareef", "Madina Shareef", "Eid Mubarak"};
        int[] icons = {R.drawable.allah, R.drawable.islamicpng, R.drawable.mosque, R.drawable.mq,
                R.drawable.kaba, R.drawable.macca, R.drawable.madeena, R.drawable.eid};
        assertEquals(8, list.getAdapter().getCount());
        View row = null;
        for (int i = 0; i < 8; i++) {
            // Each row after the first is a recycled one, as a scrolling list hands it back.
            row = list.getAdapter().getView(i, row, list);
            TextView text = row.findViewById(R.id.txt);
            assertEquals(titles[i], text.getText().toString());
            assertEquals(colours[i % 3], text.getCurrentTextColor());
            ImageView image = row.findViewById(R.id.img);
            // The shadow reports which resource the drawable was loaded from, so this compares
            // resources, not pixels, and fails if a recycled row kept its previous icon.
            assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachRowToastsAndStartsItsOwnScreen() {
        ListView list = activity.findViewById(R.id.list);
        Class<?>[] screens = {Allah.class, Quran.class, Mosque.class, Quotes.class, Kaba.class,
                Makkah.class, Madina.class, Eid.class};
        for (int i = 0; i < screens.length; i++) {
            // The position is passed as both position and id, and the list's click listener picks
            // the title and the target screen from it.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals("You Clicked at " + activity.titles[i], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes intents from a queue, so each pass takes exactly the
            // intent its own click started; a click that started nothing leaves null and fails
            // here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void secondBackWithinThreeSecondsExits() {
        activity.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Idling the main looper for 3000 ms runs every task due within that time, after which the
        // next press is expected to count as a first press again and not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes with no time passing after the previous one, so it falls inside the
        // window and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonExits() {
        // The close button lives in the custom action bar view, not the activity layout, so it has
        // to be found through the support action bar.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTheStorePages() {
        // clickMenuItem returns whether the activity reported the item as handled, so a menu id
        // the activity ignores fails here.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.rate));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market scheme opens the store page of this app's own package.
        assertEquals("market://details?id=wellero.islamicwallpaper", rate.getDataString());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.moreapps));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/search?q=pub:Example Apps&c=apps", more.getDataString());
    }
}
