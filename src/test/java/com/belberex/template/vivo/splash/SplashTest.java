/*
 * Robolectric tests of both splash activities and of LoadSoActivity. Every path out of a splash
 * must start UnityPlayerActivity and finish the splash. The ad object is read from the private
 * splashAd field, and its listener is called directly for events the SDK would send. Fetch-timeout
 * waits are run by advancing the main looper's clock.
 */
package com.belberex.template.vivo.splash;

import static com.belberex.template.vivo.TestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belberex.template.vivo.LoadSoActivity;
import com.belberex.template.vivo.R;
import com.belberex.template.vivo.UnityPlayerActivity;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The next started activity must be the game, and the splash must be finishing, so back cannot
     * return to it.
     */
    private static void assertGameStarted(Activity activity) {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdWithinFetchTimeoutFromSettingsOpensGame() {
        // splash_ad_time in setting_sp sets the fetch timeout in seconds: with 5, nothing has
        // started at 4.9 s, and the game starts at exactly 5 s.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_sp", 0).edit()
                .putInt("splash_ad_time", 5).commit();
        Activity splash = Robolectric.setupActivity(UnifiedSplashPortraitActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertGameStarted(splash);
    }

    @Test
    public void readyAdIsShownAndHoldsBackUntilSkipped() throws Exception {
        Activity splash = Robolectric.setupActivity(UnifiedSplashPortraitActivity.class);
        UnifiedVivoSplashAd ad = field(splash, "splashAd");
        View adView = new View(splash);
        // Once an ad is ready, its view goes into container_splash_ad_view and back is ignored, so
        // the ad cannot be cut short.
        ad.listener.onAdReady(adView);
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertSame(container, adView.getParent());

        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        ad.listener.onAdSkip();
        // Skipping empties the ad container as well as opening the game.
        assertEquals(0, container.getChildCount());
        assertGameStarted(splash);
    }

    @Test
    public void pauseThenResumeOpensGame() {
        ActivityController<UnifiedSplashPortraitActivity> controller =
                Robolectric.buildActivity(UnifiedSplashPortraitActivity.class).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Coming back from pause opens the game at once, with no ad shown and no timeout reached.
        controller.pause().resume();
        assertGameStarted(controller.get());
    }

    @Test
    public void destroyedSplashCancelsItsAd() {
        ActivityController<UnifiedSplashPortraitActivity> controller =
                Robolectric.buildActivity(UnifiedSplashPortraitActivity.class).setup();
        controller.pause().stop().destroy();
        // Three seconds is the default fetch timeout; after destroy no timeout fires, so nothing
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void landscapeTimeOverOpensGame() throws Exception {
        Activity splash = Robolectric.setupActivity(UnifiedSplashDetailsLandscapeActivity.class);
        UnifiedVivoSplashAd ad = field(splash, "splashAd");
        // The landscape splash passes splashOrientation 2 to its ad, and onAdTimeOver is one more
        // path to the game.
        assertEquals(2, ad.params.splashOrientation);
        ad.listener.onAdTimeOver();
        assertGameStarted(splash);
    }

    @Test
    public void loadSoActivityOpensGame() {
        assertGameStarted(Robolectric.setupActivity(LoadSoActivity.class));
    }
}
