/*
 * Tests the menu screen that the launcher's start button opens, and provides openMenu, which
 * FramesListTest also uses. The ad classes post their load callbacks to the main looper, and
 * Screens idles after setup, so the interstitial and native ad have already reported loaded when
 * each test begins. The tests check that the native ad layout lands in its container with an
 * AdChoices mark, that each button opens its screen or outside page, and that the start and my
 * creation buttons only show toasts when offline.
 */
package com.quatafen.augustphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.augustphotoeditor.august_15.photo.editor.R;
import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Both the share text and the rate button must point at this store page for the app's own
     * package id.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.augustphotoeditor.august_15.photo.editor";

    static Splash openMenu() {
        Splace_Home home = (Splace_Home) Screens.launch();
        home.findViewById(R.id.ss_starts_App).performClick();
        return (Splash) Screens.next(home);
    }

    @Test
    public void nativeAdIsBoundIntoItsLayout() {
        Splash menu = openMenu();
        ViewGroup container = menu.findViewById(R.id.native_ad_container);
        // Exactly one child is expected, the inflated ad layout, so adding it twice would fail
        // here.
        assertEquals(1, container.getChildCount());
        ViewGroup adLayout = (ViewGroup) container.getChildAt(0);
        ViewGroup adChoices = adLayout.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdChoicesView);
    }

    @Test
    public void buttonsOpenTheirScreensAndPages() {
        Splash menu = openMenu();
        // InterstitialAd sets loaded only when a listener was present as its posted callback ran,
        // so this also shows that the menu set a listener before loading.
        assertTrue(menu.interstitialAd.isAdLoaded());
        menu.findViewById(R.id.phstart_aug).performClick();
        // show() clears the flag and calls displayed and then dismissed at once, so the list
        // screen's intent is already recorded when Screens.next reads it.
        assertFalse("the loaded interstitial is shown", menu.interstitialAd.isAdLoaded());
        assertTrue(Screens.next(menu) instanceof MainActivity);

        menu.findViewById(R.id.phmycreation_aug).performClick();
        assertTrue(Screens.next(menu) instanceof Activity_SaveImageView_august);

        menu.findViewById(R.id.phshare_aug).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent inside EXTRA_INTENT, so the share text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(R.id.phrateus_aug).performClick();
        assertEquals(STORE_PAGE, shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.games).performClick();
        assertEquals("http://1237.win.qureka.com", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineStartAndMyCreationOnlyToast() {
        Splash menu = openMenu();
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu.findViewById(R.id.phstart_aug).performClick();
        // This toast text matches the one the launcher shows offline, while my creation uses a
        // different message.
        assertEquals("इंटरनेट चालू कीजे", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.phmycreation_aug).performClick();
        assertEquals("Please on your network connection...", ShadowToast.getTextOfLatestToast());
        // Null means that neither offline click started any activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
