/*
 * Home menu shown after Splace_Home, holding an interstitial and a native ad plus five buttons.
 * onCreate starts loading both ads, then wires the buttons. Start and my creations open
 * MainActivity and Activity_SaveImageView_august when a network is active, then try to show the
 * interstitial. Games opens a fixed web address, share sends a store link as text through a
 * chooser, and rate opens that same link for viewing. The interstitial reloads after each
 * dismissal, the native ad is bound to an inflated layout once loaded, and onDestroy destroys
 * both.
 */
package com.quatafen.augustphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Splash extends Activity
{

    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public ImageView gamesButton;
    public ImageView startButton;
    public ImageView myCreationButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public LinearLayout nativeAdContainer, nativeAdLayout;

    /**
     * Returns false with no active network, and true when it is connected or still connecting.
     */
    public boolean isNetworkConnected()
    {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Creates the ad with the interstitial_fb placement id and starts loading. displayInterstitial
     * later shows it only if that load has finished.
     */
    public final void loadInterstitialAd()
    {

        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override public void onError(Ad ad, AdError adError)
            {
                // Load failures are only logged, so displayInterstitial simply finds no loaded ad.
                Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            // Loading again after each dismissal keeps a fresh ad ready for the next button press;
            // without it, one ad could be shown only once.
            @Override public void onInterstitialDismissed(Ad ad)
            {
                interstitialAd.loadAd();
            }

            @Override public void onAdLoaded(Ad ad)
            {

            }

            @Override public void onAdClicked(Ad ad)
            {

            }

            @Override public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override public void onLoggingImpression(Ad ad)
            {

            }
        });

        interstitialAd.loadAd();

    }

    public final void loadNativeAd()
    {

        // Uses the activity as context, since the ad is later bound to views inflated in this
        // activity.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override public void onError(Ad ad, AdError adError)
            {
                Log.println(Log.ASSERT, "Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override public void onAdLoaded(Ad ad)
            {

                // Ignores callbacks for a different or released ad, so views are only ever bound
                // to the current nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Clears any earlier view binding before new views are registered below.
                nativeAd.unregisterView();

                nativeAdContainer = findViewById(R.id.native_ad_container);
                // With attachToRoot false, inflate returns the layout's own root, which is then
                // added by hand. nativeAdLayout is therefore the LinearLayout root, not the
                // container.
                nativeAdLayout = (LinearLayout) LayoutInflater.from(Splash.this).inflate(R.layout.native_ads_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdLayout);

                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Splash.this, nativeAd, true);
                // Index 0 places the AdChoices control first in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                AdIconView nativeAdIconView = nativeAdLayout.findViewById(R.id.native_ad_icon);

                TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);

                Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Only the title and the call-to-action button are passed as clickable, so taps on
                // the body, social context or sponsored label are not reported as ad clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIconView, clickableViews);

            }

            @Override public void onAdClicked(Ad ad)
            {

            }

            @Override public void onLoggingImpression(Ad ad)
            {

            }

            @Override public void onMediaDownloaded(Ad ad)
            {

            }
        });

        nativeAd.loadAd();

    }

    /**
     * Does nothing if the ad is missing or still loading, so the buttons never wait on the ad.
     */
    public final void displayInterstitial()
    {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        loadInterstitialAd();
        loadNativeAd();

        shareButton = findViewById(R.id.phshare_aug);
        startButton = findViewById(R.id.phstart_aug);
        myCreationButton = findViewById(R.id.phmycreation_aug);
        rateButton = findViewById(R.id.phrateus_aug);

        gamesButton = findViewById(R.id.games);
        gamesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri gameUri = Uri.parse("http://1237.win.qureka.com");
                Intent gameIntent = new Intent(Intent.ACTION_VIEW, gameUri);
                startActivity(gameIntent);

            }
        });

        startButton.setOnClickListener(new View.OnClickListener()
        {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view)
            {

                if (isNetworkConnected())
                {

                    // The next activity is started first; if an interstitial is loaded, it then
                    // opens over it.
                    startActivity(new Intent(Splash.this, MainActivity.class));
                    displayInterstitial();

                } else {

                    Toast.makeText(Splash.this,"इंटरनेट चालू कीजे",Toast.LENGTH_LONG).show();

                }

            }

        });

        myCreationButton.setOnClickListener(new View.OnClickListener()
        {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view)
            {

                if (isNetworkConnected()) {

                    // Same pattern as the start button: open the saved-images screen, then show
                    // the interstitial if it is ready.
                    startActivity(new Intent(Splash.this, Activity_SaveImageView_august.class));
                    displayInterstitial();

                } else {

                    Toast.makeText(Splash.this, "Please on your network connection...", Toast.LENGTH_LONG).show();

                }

            }

        });

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The subject is left empty; the text carries the store link.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.augustphotoeditor.august_15.photo.editor");
                startActivity(Intent.createChooser(sharingIntent, "Share..."));

            }

        });

        rateButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.augustphotoeditor.august_15.photo.editor"));
                startActivity(i);

            }

        });

    }

    @Override public void onDestroy()
    {
        // Releases both ads when the screen goes away. Each null check covers a destroy that comes
        // before that ad was created.
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
        if (nativeAd != null)
        {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
