/*
 * Screen that turns SecurityService on and off with one toggle. onCreate first draws the "off"
 * look, then scans the running services for SecurityService's class name and, when it finds it,
 * switches to the "on" look and sets serviceState to 1. Each click starts or stops the service
 * according to serviceState and flips it. A Facebook native ad fills the ad container the same way
 * FirstScreen does, and Back opens FirstScreen.
 */
package donottouch.mobilephone.antitheftalarm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    RelativeLayout MAINLAY;
    ImageView POLICELIGHTS;
    ImageView SETTINGS;

    private static final int POLL_INTERVAL = 5000000;
    private TextView SECURITY_STATUS;
    public ToggleButton TOGGLEBUTON_ONOFF;
    String timer;
    /**
     * 0 for off and 1 for on; it is set only by the scan in onCreate and by the toggle click, so a
     * change made elsewhere shows up only in a new instance of this screen.
     */
    int serviceState;
    Handler handler = new Handler();
    TextView SERVICETIME;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;

    private void showNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID_MAIN");
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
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
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        nativeAd.loadAd();
    }

    Typeface tf;
    Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showNativeAd();
        myHandler = new Handler();

        // Has to run after setContentView and before the toggle and status views below are used,
        // or they would be null.
        init();

        TOGGLEBUTON_ONOFF.setBackgroundResource(R.drawable.serveiceoff);
        SECURITY_STATUS.setText("Click to Activate");
        SECURITY_STATUS.setTextColor(Color.parseColor("#000000"));

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The string has to match SecurityService's fully qualified class name; moving or
            // renaming that class makes the scan miss it and leaves the toggle showing "off".
            if ("donottouch.mobilephone.antitheftalarm.SecurityService".equals(service.service.getClassName())) {
                TOGGLEBUTON_ONOFF.setBackgroundResource(R.drawable.serviceon);
                SECURITY_STATUS.setText("Click to Deactivate");
                SECURITY_STATUS.setTextColor(Color.parseColor("#000000"));
                serviceState = 1;

            }
        }

        TOGGLEBUTON_ONOFF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trusts serviceState rather than checking again, so the view and the service stay
                // in step only while this screen alone starts and stops it.
                if (serviceState == 0) {
                    TOGGLEBUTON_ONOFF.setBackgroundResource(R.drawable.serviceon);
                    SECURITY_STATUS.setTextColor(Color.parseColor("#000000"));
                    SECURITY_STATUS.setText("Mobile Security is activated");
                    Intent i = new Intent(MainActivity.this, SecurityService.class);
                    i.putExtra("name", "SurvivingwithAndroid");
                    startService(i);
                    serviceState = 1;
                } else {
                    TOGGLEBUTON_ONOFF.setBackgroundResource(R.drawable.serveiceoff);
                    SECURITY_STATUS.setTextColor(Color.parseColor("#000000"));
                    SECURITY_STATUS.setText("Mobile Security is Deactivated");
                    Intent i = new Intent(MainActivity.this, SecurityService.class);
                    stopService(i);
                    serviceState = 0;
                }
            }
        });


    }

    //Initialize variables
    public void init() {
        // Looks up every view this screen holds; all ids come from activity_main.
        TOGGLEBUTON_ONOFF = findViewById(R.id.toggle_OnOFF);
        SECURITY_STATUS = findViewById(R.id.textview_status);
        POLICELIGHTS = findViewById(R.id.image_bg);
        MAINLAY = findViewById(R.id.layout);
        SETTINGS = findViewById(R.id.settings);
        SERVICETIME = findViewById(R.id.textview_servicetime);
    }


    @Override
    protected void onDestroy() {
        // nativeAd is made in onCreate, so it is not null here.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Opens FirstScreen without finishing this screen.
        Intent intent = new Intent(this, FirstScreen.class);
        startActivity(intent);
    }
}
