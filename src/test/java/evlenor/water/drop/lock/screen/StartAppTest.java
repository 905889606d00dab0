/*
 * Starts the app through the launch intent the package manager resolves from the manifest, then
 * checks that the activity built is AdActivity with its interstitial loaded.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, which loads an
 * interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherOpensStartScreen() throws Exception {
        // Static setting, so it must be set before setup() runs the activity's creation.
        AppConfig.startAdUrl = "file:///nonexistent";
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("evlenor.water.drop.lock.screen");
        // The class is looked up from the intent's component, and the intent itself is handed to
        // the activity as the launcher would.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(AdActivity.class, activity.getClass());
        assertTrue(((AdActivity) activity).interstitial.isLoaded());
    }
}
