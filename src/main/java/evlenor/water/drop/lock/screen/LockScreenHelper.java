/*
 * Static meeting point where ScreenController stores itself as service and ScreenActivity stores
 * itself as screen.
 */
package evlenor.water.drop.lock.screen;

import android.content.Intent;

/**
 * Shows the lock screen from the running ScreenController and closes the one on screen.
 */
class LockScreenHelper {
    static ScreenController service;
    static ScreenActivity screen;

    static void lock() {
        // service must already be set; NEW_TASK is needed because a Service is not an Activity
        // context.
        service.startActivity(new Intent(service, ScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void unlock() {
        if (screen != null) {
            screen.finish();
        }
    }
}
