// Stand-in for Google Mobile Ads (AdMob): no ad network is reached here, so it serves one placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the placeholder ad unless one is loaded already. */
    public void loadAd(AdRequest request) {
        if (!loaded) {
            loaded = true;
            // Calls back synchronously; the SDK loads asynchronously.
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The placeholder closes at once. */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
