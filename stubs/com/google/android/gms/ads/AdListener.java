package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener: the callback that InterstitialAd reports a closed ad to.
 */
public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the SDK's AdListener has more callbacks, such as onAdLoaded.
     */
    public void onAdClosed() {
    }
}
