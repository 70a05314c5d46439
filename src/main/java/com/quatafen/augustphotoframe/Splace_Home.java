/*
 * Entry screen with a banner ad, an info panel, a games button and a start button. The info panel
 * and the games button both open the same fixed web address in a browser. The start button opens
 * Splash only when a network is active and otherwise shows a toast. The info panel's visibility
 * comes from the boolean "show" in the private preferences file Splace_Home. Its cancel button
 * hides it for this screen only.
 */
package com.quatafen.augustphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Splace_Home extends Activity
{
    public AdView bannerAd;
    public ImageView startButton;
    public ImageView gamesButton;
    public ImageView adsCancelButton;
    public RelativeLayout adsInfoLayout;
    public boolean adsShown;

    /**
     * Returns false when there is no active network, and true when it is connected or still
     * connecting.
     */
    public boolean isNetworkConnected()
    {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting();

    }

    /**
     * Same banner setup as MainActivity: the ad view goes into banner_container before loadAd,
     * errors are only logged, and onDestroy releases it.
     */
    public final void loadBannerAd()
    {

        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override public void onError(Ad ad, AdError adError)
            {
                Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
            }

            @Override public void onAdLoaded(Ad ad)
            {

            }

            @Override public void onAdClicked(Ad ad)
            {

            }

            @Override public void onLoggingImpression(Ad ad)
            {

            }
        });

        bannerAd.loadAd();

    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splace_home);

        loadBannerAd();

        // Both views must exist in the splace_home layout; they are looked up before the listeners
        // below use them.
        adsInfoLayout = findViewById(R.id.ads_info);
        adsCancelButton = findViewById(R.id.ads_cancel);

        adsInfoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri gameUri = Uri.parse("http://1237.win.qureka.com");
                Intent gameIntent = new Intent(Intent.ACTION_VIEW, gameUri);
                startActivity(gameIntent);

            }
        });

        gamesButton = findViewById(R.id.games_lava);
        gamesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Uri gameUri = Uri.parse("http://1237.win.qureka.com");
                Intent gameIntent = new Intent(Intent.ACTION_VIEW, gameUri);
                startActivity(gameIntent);

            }
        });


        startButton = findViewById(R.id.ss_starts_App);
        startButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // A connection is required before moving on. Without one, a long toast asks the
                // user to turn the internet on and the screen stays put.
                if (isNetworkConnected()) {

                    startActivity(new Intent(Splace_Home.this, Splash.class));

                } else {

                    Toast.makeText(Splace_Home.this,"इंटरनेट चालू कीजे",Toast.LENGTH_LONG).show();

                }

            }
        });


        adsCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides the panel but writes nothing to preferences, so it shows again on the next
                // onCreate while the stored flag is false.
                adsInfoLayout.setVisibility(View.GONE);

            }
        });

        // MODE_PRIVATE keeps the file to this app. A missing key gives false, so the panel is
        // visible until something stores show as true.
        SharedPreferences preferences = getSharedPreferences("Splace_Home", MODE_PRIVATE);
        adsShown = preferences.getBoolean("show", false);

        if (adsShown) {

            adsInfoLayout.setVisibility(View.GONE);

        } else {

            adsInfoLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onDestroy()
    {

        // The null check covers a destroy that happens before the banner was built.
        if (bannerAd != null)
        {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

}
