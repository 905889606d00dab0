/*
 * Opens the publisher search URL from AppConfig.moreAppsUrl in whatever app handles it.
 */
package evlenor.water.drop.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenUrlListener implements android.view.View.OnClickListener {

    final AdActivity activity;

    OpenUrlListener(AdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.moreAppsUrl));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the launch succeeded.
        this.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    }
}
