/*
 * Stops the lock while the phone rings and starts it again when the call state returns to idle, if
 * the lock preference is on.
 */
package evlenor.water.drop.lock.screen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
    final ScreenController service;

    PhoneStateReceiver(ScreenController service) {
        this.service = service;
    }

    @SuppressLint({"NewApi"})
    public void onReceive(Context context, Intent intent) {
        // The state extra must be present, since a null value throws on the equals call below. The
        // off-hook state matches neither branch and changes nothing.
        String state = intent.getStringExtra("state");
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            this.service.stopLock();
        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            String status;
            SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // Uses the same SDK-dependent default as LockToggleListener, so both read a missing
            // key the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                status = prefs.getString("enable", "disable");
            } else {
                status = prefs.getString("enable", "enable");
            }
            if (status.equalsIgnoreCase("enable")) {
                this.service.startLock();
            }
        }
    }
}
