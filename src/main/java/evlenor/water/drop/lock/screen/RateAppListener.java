/*
 * Sends the user to the store page for this app's own package, using the market scheme with
 * getPackageName appended.
 */
package evlenor.water.drop.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements android.view.View.OnClickListener {

    final AdActivity activity;

    RateAppListener(AdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // Applied after either outcome, as in the other link listeners.
        this.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
    }
}
