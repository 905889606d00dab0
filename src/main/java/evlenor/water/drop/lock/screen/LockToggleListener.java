/*
 * Toggles the lock on and off from MainActivity. The state is kept as the string "enable" or
 * "disable" in the MyPref preferences, and the button image is switched to match.
 */
package evlenor.water.drop.lock.screen;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    LockToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.activity.editor = this.activity.prefs.edit();
        // The default for a missing key depends on the platform: from Android M up the lock starts
        // off, and below M it starts on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.status = this.activity.prefs.getString("enable", "disable");
        } else {
            this.activity.status = this.activity.prefs.getString("enable", "enable");
        }
        if (this.activity.status != null) {
            if (this.activity.status.equalsIgnoreCase("enable")) {
                this.activity.editor.putString("enable", "disable");
                this.activity.editor.commit();
                this.activity.lockButton.setBackgroundResource(R.drawable.lockoff);
                this.activity.disableLock();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.activity.requestPermission();
            } else {
                this.activity.lockEnabled = true;
                this.activity.editor.putString("enable", "enable");
                this.activity.editor.commit();
                this.activity.lockButton.setBackgroundResource(R.drawable.lockon);
                this.activity.enableLock();
            }
        }
    }
}
