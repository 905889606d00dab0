/*
 * Opens MainActivity and shows an interstitial, but only when canOpenMain allows it.
 */
package evlenor.water.drop.lock.screen;

import android.content.Intent;
import android.view.View;

class OpenMainListener implements android.view.View.OnClickListener {

    final AdActivity activity;

    OpenMainListener(AdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.canOpenMain()) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.showInterstitialAd();
            // Called after startActivity so the fade-in and hold animations apply to that
            // transition.
            this.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
    }
}
