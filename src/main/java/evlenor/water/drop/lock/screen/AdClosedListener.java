/*
 * Requests a new interstitial from AdActivity each time one is closed, so another is ready for the
 * next showing.
 */
package evlenor.water.drop.lock.screen;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final AdActivity activity;

    AdClosedListener(AdActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
