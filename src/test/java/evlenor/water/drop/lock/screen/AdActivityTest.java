/*
 * Robolectric tests that drive AdActivity through its buttons, its back dialog and the
 * promoted-app download. start points AppConfig.startAdUrl at a file URL before the activity is
 * built, so the background read hits a local file or fails at once. ColorPickerActivityTest also
 * uses the settle and answerBack helpers.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AdActivity start(String appsUrl) {
        // Set before setup, because onCreate starts the read that uses this URL.
        AppConfig.startAdUrl = appsUrl;
        return Robolectric.buildActivity(AdActivity.class).setup().get();
    }

    /** Runs the main looper until the background read and image loads have had their turn. */
    static void settle(long millis) throws InterruptedException {
        // Real waiting is needed because the read runs on its own thread; idling between sleeps
        // runs whatever that thread has posted with runOnUiThread.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Presses back and answers the dialog it opens. */
    static AlertDialog answerBack(Activity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the button runs its listener, and idling lets the dismiss or finish take effect
        // before the caller asserts.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void startOpensMainOncePerBurstThenShowsAndReloadsInterstitial() {
        // The missing file makes the apps read fail, so no dialog gets in the way.
        AdActivity activity = start("file:///nonexistent");
        int[] closed = {0};
        // Counts ad-closed calls and keeps the normal handling by calling super.
        activity.interstitial.setAdListener(new AdClosedListener(activity) {
            public void onAdClosed() {
                closed[0]++;
                super.onAdClosed();
            }
        });
        View startButton = activity.findViewById(R.id.start);
        startButton.performClick();
        startButton.performClick();
        // Two quick clicks start MainActivity only once, because the second falls inside
        // canOpenMain's one-second window.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, closed[0]);
        // After the ad closes, the interstitial is expected to be loaded again for the next tap.
        assertTrue(activity.interstitial.isLoaded());
        // Advancing the looper by one second moves the clock canOpenMain reads past its window, so
        // the third click opens MainActivity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreOpenTheStoreOrToastWithoutOne() {
        AdActivity activity = start("file:///nonexistent");
        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=evlenor.water.drop.lock.screen", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.more).performClick();
        assertEquals(AppConfig.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, which each listener turns into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.more).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExit() {
        AdActivity activity = start("file:///nonexistent");
        // No only closes the dialog; Yes then finishes the activity.
        assertFalse(answerBack(activity, AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        answerBack(activity, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promotedAppsShowInGridAndOpenTheirStorePage() throws Exception {
        File icon1 = folder.newFile("a.png");
        File icon2 = folder.newFile("b.png");
        // Real 8 by 8 PNGs, so the image loader can decode the icons from their file URLs.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon1);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon2);
        File json = folder.newFile("apps.json");
        Files.writeString(json.toPath(), "[{\"package\":\"com.example.one\",\"icon\":\"file://" + icon1 + "\"},"
                + "{\"package\":\"com.example.two\",\"icon\":\"file://" + icon2 + "\"}]");
        AdActivity activity = start(json.toURI().toString());
        // One second covers the JSON read, the UI hand-off and both icon loads.
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getChildAt(1);
        // A hidden progress bar and a drawable that has been set show that the second icon
        // finished loading.
        assertEquals(View.GONE, second.findViewById(R.id.pb).getVisibility());
        assertNotNull(((ImageView) second.findViewById(R.id.appicon)).getDrawable());
        second.performClick();
        assertEquals("market://details?id=com.example.two", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreadableAppsUrlShowsNoDialog() throws Exception {
        // The file cannot be opened, so loadApps returns before posting anything to the UI thread.
        start("file:///nonexistent/apps.json");
        settle(300);
        // 300 ms is enough for the failing read, and no dialog may have appeared.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
