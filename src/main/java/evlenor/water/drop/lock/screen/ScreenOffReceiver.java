/*
 * Locks the screen each time it turns off, when the lock preference is on.
 */
package evlenor.water.drop.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

class ScreenOffReceiver extends BroadcastReceiver {

    final ScreenController service;

    ScreenOffReceiver(ScreenController service) {
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        // Any other action reaching this receiver is ignored. getAction must be non-null for the
        // comparison.
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            String status;
            SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // A missing key means off from Android M up and on below it, matching
            // PhoneStateReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                status = prefs.getString("enable", "disable");
            } else {
                status = prefs.getString("enable", "enable");
            }
            if (status.equalsIgnoreCase("enable")) {
                LockScreenHelper.lock();
            }
        }
    }
}
