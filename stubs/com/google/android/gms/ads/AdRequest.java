// Stand-in for Google Mobile Ads (AdMob): no ad network is reached here, so it serves one placeholder ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
