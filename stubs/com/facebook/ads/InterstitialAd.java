// Stand-in for the Audience Network ad SDK, which this project cannot have: no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Reports each load as done on the main thread; show() reports displayed, then dismissed. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        // Dismissed fires at once here, while the real ad waits until the user closes it.
        listener.onInterstitialDismissed(this);
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
