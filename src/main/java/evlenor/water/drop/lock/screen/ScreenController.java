/*
 * Background service that, from onCreate to onDestroy, listens for screen-off and phone-state
 * broadcasts. It publishes itself through LockScreenHelper so those receivers can open or close
 * the lock screen, while startLock and stopLock only forward to the helper.
 */
package evlenor.water.drop.lock.screen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock is on: shows the lock screen on screen-off and hides it while a call rings.
 */
public class ScreenController extends Service {
    private ScreenOffReceiver screenOffReceiver;
    private PhoneStateReceiver phoneStateReceiver;

    public void onCreate() {
        super.onCreate();
        // Set before the receivers are registered, since LockScreenHelper.lock starts the activity
        // from this service.
        LockScreenHelper.service = this;
        this.screenOffReceiver = new ScreenOffReceiver(this);
        registerReceiver(this.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        this.phoneStateReceiver = new PhoneStateReceiver(this);
        registerReceiver(this.phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
    }

    public void onDestroy() {
        unregisterReceiver(this.screenOffReceiver);
        unregisterReceiver(this.phoneStateReceiver);
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    void stopLock() {
        LockScreenHelper.unlock();
    }

    void startLock() {
        LockScreenHelper.lock();
    }
}
