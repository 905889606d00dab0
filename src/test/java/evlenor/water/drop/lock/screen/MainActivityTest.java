/*
 * Drives MainActivity under Robolectric and judges the lock toggle, help button and sound controls
 * only by their side effects: the "enable" string in the "MyPref" preferences, the resource the
 * lock button's background came from, and the services and activities the shadow activity records.
 * Each test builds a fresh activity through start(), so preferences written before that call are
 * what the activity reads at creation.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The only permission the toggle asks for; granting it on the shadow application before
     * start() lets a click skip the request.
     */
    private static final String PHONE = "android.permission.READ_PHONE_STATE";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the activity writes, so the test reads its stored flag directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    private MainActivity start() {
        // setup() runs the whole create, start and resume sequence, so anything started there is
        // already recorded when the test begins.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertLock(MainActivity activity, String flag, int image) {
        // The default "unset" tells a key that was never written apart from one stored as
        // "disable".
        assertEquals(flag, prefs.getString("enable", "unset"));
        assertEquals(image, shadowOf(activity.lockButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void toggleOnWithPermissionStartsService() {
        shadowOf(app).grantPermissions(PHONE);
        MainActivity activity = start();
        // With nothing started before the click, the service checked below can only have come from
        // the toggle.
        assertNull(shadowOf(activity).getNextStartedService());
        activity.lockButton.performClick();
        assertLock(activity, "enable", R.drawable.lockon);
        assertEquals(ScreenController.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void toggleOnAsksPermissionAndOnlyAGrantTurnsItOn() {
        MainActivity activity = start();
        activity.lockButton.performClick();
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Results are fed straight into the callback; a denial must leave the flag unwritten, the
        // button off and no service started.
        activity.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertLock(activity, "unset", R.drawable.lockoff);
        assertNull(shadowOf(activity).getNextStartedService());
        activity.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertLock(activity, "enable", R.drawable.lockon);
        assertEquals(ScreenController.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lockOnAtStartRunsServiceAndToggleOffStopsIt() {
        // commit() writes synchronously, so the flag is in place before the activity reads it.
        prefs.edit().putString("enable", "enable").commit();
        MainActivity activity = start();
        assertEquals(ScreenController.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        activity.lockButton.performClick();
        assertLock(activity, "disable", R.drawable.lockoff);
        // Turning the lock off stores "disable" rather than removing the key, and stops the same
        // service.
        assertEquals(ScreenController.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void helpOpensHelpScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.help).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The help screen's text is expected as the first and only child of the content view.
        assertEquals(help.getString(R.string.help_text), ((TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getText());
    }

    @Test
    public void soundAndRingtoneAreChosenHere() {
        MainActivity activity = start();
        ((CheckBox) activity.findViewById(R.id.sound)).performClick();
        // soundEnabled is a static field, so it outlives this activity and must be reset below.
        assertTrue(LockApplication.soundEnabled);
        ((Spinner) activity.findViewById(R.id.ringtone)).setSelection(2);
        // Running the main looper lets the spinner's selection callback fire before the stored
        // index is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Spinner position 2 is stored as index 3, so positions are saved one higher.
        assertEquals(3, SettingsUtils.getRingtoneIndex(activity));
        LockApplication.soundEnabled = false;
    }
}
