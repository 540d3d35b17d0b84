/*
 * Home screen with two buttons, one for MainActivity and one for SettingsActivity, each placed
 * behind an AdMob interstitial. A click stores its target in id, then shows the interstitial if
 * one is loaded, or else opens the target at once; onAdClosed reads id to finish the trip. Beside
 * that it loads a Facebook interstitial, with this activity as the listener, that is shown as soon
 * as it loads, and a Facebook native ad that is inflated into the ad container. Back opens
 * MoreApps, and onDestroy destroys both Facebook ads.
 */
package donottouch.mobilephone.antitheftalarm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class FirstScreen extends AppCompatActivity implements InterstitialAdListener {
    /**
     * AdMob interstitial that sits in front of both buttons; it is made and first requested in
     * onCreate.
     */
    InterstitialAd interstitialAd;
    ImageView SETTINGSZONE;
    ImageView SECURITY;

    /**
     * Target after the interstitial closes: 1 means MainActivity, 2 means SettingsActivity, and
     * the initial 0 opens nothing. Each click sets it before calling show.
     */
    int id;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    public static final String innerstialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    /**
     * Because this activity is the listener, onAdLoaded below shows the interstitial as soon as
     * loading finishes.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(this.getApplicationContext(),
                innerstialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }


    /**
     * Views are built only once the ad loads; on error nothing is added and the container stays
     * empty.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(FirstScreen.this);

                // Inflated with attachToRoot false so the layout params come from the container,
                // then added by hand.
                adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_home, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);

                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(FirstScreen.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button take clicks; the other views only
                // display.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Builds a new request each time; it is called at startup, after an ad loads and after an ad
     * closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Asks for a new ad first, so one can be ready for the next button press, then
                // goes on to the stored target.
                requestNewInterstitial();

                if (id == 1) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else if (id == 2) {

                    startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                }
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                requestNewInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        requestNewInterstitial();

        loadInterstitialAdFB();
        showNativeAd();
        SECURITY = findViewById(R.id.button_startsecurit);
        SECURITY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 1;
                // When no ad is ready yet, the user goes straight to the target with no ad shown.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {

                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
            }
        });

        SETTINGSZONE = findViewById(R.id.button_settings);
        SETTINGSZONE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {

                    startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts MoreApps without finishing this screen, so the activity stays in the back stack.
        startActivity(new Intent(getApplicationContext(), MoreApps.class));
    }

    @Override
    protected void onDestroy() {
        // Both Facebook ads are made in onCreate, so they are not null here.
        interstitialAd_fb.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * Facebook interstitial callback: shows the ad the moment it loads.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd_fb.show();
    }


    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
