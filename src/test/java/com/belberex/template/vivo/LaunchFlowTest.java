/*
 * Robolectric tests of the launch path. The package's launch intent opens the privacy dialog, and
 * each button is pressed through ShadowAlertDialog. Each intent an activity starts is caught and
 * then started in turn with TestSupport.start. Consent is a static flag, so it is reset before
 * each test.
 */
package com.belberex.template.vivo;

import static com.belberex.template.vivo.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.belberex.template.vivo.privacyview.MainActivity;
import com.belberex.template.vivo.splash.UnifiedSplashDetailsLandscapeActivity;
import com.belberex.template.vivo.splash.UnifiedSplashPortraitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    @Before
    public void resetConsent() {
        MainActivity.isPassPrivacy = false;
    }

    /** Launches the app as a device would and answers its privacy dialog. */
    private Activity launchAndAnswer(int button) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent, instead of naming MainActivity, makes the test
        // follow whichever activity the manifest marks as launcher.
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The dialog button delivers its click through the main looper's handler; idling runs it,
        // so startActivity and finish have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    /** The README's start command runs this: privacy, then the splash ad, then the game. */
    @Test
    public void agreeOpensPortraitSplashThenGame() throws Exception {
        Activity launcher = launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MainActivity.isPassPrivacy);
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnifiedSplashPortraitActivity.class.getName(), splash.getComponent().getClassName());

        Activity splashActivity = start(splash);
        // No ad comes, so the splash opens the game after the default fetch timeout of 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent game = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), game.getComponent().getClassName());
        // Starting the game intent checks that UnityPlayerActivity is declared and builds its view
        // without throwing.
        assertTrue(start(game) instanceof UnityPlayerActivity);
    }

    @Test
    @Config(qualifiers = "land")
    public void agreeInLandscapeOpensLandscapeSplash() throws Exception {
        // With the land qualifier the configuration reports ORIENTATION_LANDSCAPE, which takes the
        // other branch of MainActivity's choice.
        Intent splash = shadowOf(launchAndAnswer(DialogInterface.BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(UnifiedSplashDetailsLandscapeActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void declineOpensNothing() throws Exception {
        Activity launcher = launchAndAnswer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(MainActivity.isPassPrivacy);
        // A null next intent shows that the negative button started neither a splash nor the game.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
