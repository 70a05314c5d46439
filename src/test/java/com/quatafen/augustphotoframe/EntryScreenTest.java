/*
 * Drives the launcher screen under Robolectric through Screens.launch, which builds the manifest's
 * launcher activity, runs setup and idles the main looper so that posted ad loads finish first.
 * The first test checks the banner and promo panel: both the panel and the games button must send
 * a view intent to the same games page, and the close button must hide the panel. The second test
 * checks that the start button opens the menu while a network is active, and otherwise only shows
 * a toast.
 */
package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    @Test
    public void launcherShowsBannerAndPromoPanelThatOpensGamesAndCanBeClosed() {
        Splace_Home home = (Splace_Home) Screens.launch();
        assertTrue(home.getApplication() instanceof ImagesAp_august);
        LinearLayout banner = home.findViewById(R.id.banner_container);
        // The AdView must be the container's first child, so the screen has to add the banner it
        // creates into this layout.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        View panel = home.findViewById(R.id.ads_info);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.performClick();
        // getNextStartedActivity removes the intent it returns, so the games button is checked
        // against its own intent and not against the panel's intent.
        assertGamesPage(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.games_lava).performClick();
        assertGamesPage(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.ads_cancel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void startOpensMenuOnlyWhenOnline() {
        Splace_Home home = (Splace_Home) Screens.launch();
        home.findViewById(R.id.ss_starts_App).performClick();
        assertTrue(Screens.next(home) instanceof Splash);

        // With no active network info, the app sees no connection, and the same home screen is
        // clicked again.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.ss_starts_App).performClick();
        // Screens.next already consumed the earlier intent, so null here means the offline click
        // started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("इंटरनेट चालू कीजे", ShadowToast.getTextOfLatestToast());
    }

    private static void assertGamesPage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://1237.win.qureka.com", intent.getDataString());
    }
}
