// Stand-in for Google Mobile Ads (AdMob): no ad network is reached here, so it serves one placeholder ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
