// Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so it serves one placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private AdListener listener;

    public static class Image {
    }

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back at once on the caller's thread, unlike the real SDK, which loads over the
        // network and reports later.
        listener.onAdLoaded(this);
    }

    public void destroy() {
        listener = null;
    }

    public String getAdTitle() {
        return "Placeholder ad";
    }

    public String getAdSocialContext() {
        return "Ad stand-in";
    }

    public String getAdBody() {
        return "No ad network is reached here.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(0xFF9E9E9E));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
