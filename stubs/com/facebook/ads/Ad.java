// Stand-in for the Audience Network ad SDK, which this project cannot have: no network, no real ads.
package com.facebook.ads;

/** An ad that loads and can be destroyed. */
public interface Ad {

    void loadAd();

    void destroy();
}
