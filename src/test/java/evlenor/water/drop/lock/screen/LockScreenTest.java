/*
 * Robolectric tests of the lock cycle: ScreenController's receivers react to screen-off and
 * phone-state broadcasts, the lock screen shows the battery level and its icon, and a swipe
 * unlocks with the chosen sound. Broadcasts go through the application, and the main looper is
 * idled so the receivers run before the asserts.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Registered receivers only run once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setLock(String flag) {
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("enable", flag).commit();
    }

    private ScreenActivity lockScreen() {
        return Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // null when nothing has been started since the last check, because getNextStartedActivity
        // consumes the intent it returns.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void screenOffShowsLockScreenOnlyWhenLockIsOn() {
        ServiceController<ScreenController> controller = Robolectric.buildService(ScreenController.class).create();
        ScreenController service = controller.get();
        setLock("disable");
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        // With the flag off, screen-off starts nothing.
        assertNull(nextStarted());
        setLock("enable");
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(ScreenActivity.class.getName(), nextStarted());
        // onBind hands out a LocalBinder that returns this same service instance.
        assertSame(service, ((LocalBinder) service.onBind(new Intent())).getService());
        controller.destroy();
        // After destroy the receivers are unregistered, so screen-off starts nothing.
        send(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(nextStarted());
    }

    @Test
    public void ringingClosesLockScreenAndIdleShowsItAgain() {
        Robolectric.buildService(ScreenController.class).create();
        setLock("enable");
        ScreenActivity screen = lockScreen();
        // RINGING is expected to finish the open lock screen, and IDLE to start it again while the
        // lock flag is on.
        send(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        assertTrue(screen.isFinishing());
        send(new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        assertEquals(ScreenActivity.class.getName(), nextStarted());
    }

    @Test
    public void batteryShowsBandIconAndPercent() {
        ScreenActivity screen = lockScreen();
        // Each row holds level, plugged and the expected icon: 5 gives the lowest band, 55 the
        // middle, 95 full, and plugged 2 the charging icon even at level 55.
        int[][] cases = {{5, 0, R.drawable.battery1}, {55, 0, R.drawable.battery5}, {95, 0, R.drawable.battery_full}, {55, 2, R.drawable.battery_charg}};
        for (int[] c : cases) {
            send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", c[0]).putExtra("plugged", c[1]));
            // Robolectric records the resource a bitmap came from, which identifies the icon
            // shown.
            assertEquals(c[2], shadowOf(((BitmapDrawable) screen.batteryImage.getDrawable()).getBitmap()).getCreatedFromResId());
            assertEquals(c[0] + "%", screen.batteryText.getText().toString());
        }
    }

    @Test
    public void swipeUnlocksWithChosenRingtoneUnlessPasscodeIsSet() {
        // Registers the ring_02 resource with the media shadow so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring_02), new ShadowMediaPlayer.MediaInfo());
        SettingsUtils.setRingtoneIndex(app, 2);
        LockApplication.soundEnabled = true;
        // While a passcode is set, leaving the hint page must not unlock.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("setPasscode_Enable", true).commit();
        ScreenActivity screen = lockScreen();
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        assertFalse(screen.isFinishing());
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("setPasscode_Enable", false).commit();
        // With no passcode, swiping back finishes the screen and plays the ringtone for index 2,
        // ring_02.
        pager.setCurrentItem(0);
        assertTrue(screen.isFinishing());
        assertEquals(R.raw.ring_02, shadowOf(screen.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).getState());
        // soundEnabled is static and outlives this test, so it is reset here.
        LockApplication.soundEnabled = false;
    }
}
