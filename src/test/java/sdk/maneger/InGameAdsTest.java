/*
 * Robolectric tests of the in-game ad helpers in sdk.maneger. Each test runs after a fresh
 * UnityPlayerActivity has set the static act, root and nativeAdAlertConfirm fields. Shows are
 * counted from the VivoAd log lines, rewards are read from the Unity log, and ad objects are read
 * from private static fields with TestSupport.field. A failed request is posted to the main
 * looper, so its effects appear only after idle().
 */
package sdk.maneger;

import static com.belberex.template.vivo.TestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.belberex.template.vivo.UnityPlayerActivity;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's ads, run on a real UnityPlayerActivity; server and player events go to the ad's listeners. */
@RunWith(RobolectricTestRunner.class)
public class InGameAdsTest {
    @Before
    public void startGame() {
        // Creating the activity resets the statics the helpers read, including
        // nativeAdAlertConfirm, which one test sets to null.
        Robolectric.setupActivity(UnityPlayerActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times an ad of the given type has been shown on the game screen. */
    private static long shownOnGame(Class<?> adType) {
        // Matches the exact text an ad logs when shown, host included, so shows on any other
        // activity are not counted.
        String shown = adType.getSimpleName() + " shown on " + UnityPlayerActivity.act;
        return ShadowLog.getLogsForTag("VivoAd").stream().filter(log -> log.msg.equals(shown)).count();
    }

    private static UnifiedVivoNativeExpressAd nativeAd() throws Exception {
        // The native ad is held in a private field of the game's NativeAdAlertConfirm and stays
        // null until that helper first loads.
        return field(UnityPlayerActivity.nativeAdAlertConfirm, "mNativeAdvanceAd");
    }

    @Test
    public void rewardedVideoShowsWhenReadyAndSendsRewardToGame() {
        // With no video_position_id in setting_sp the built-in default id is used. The setting is
        // read on every loadVideo, so the second load uses reward-7.
        VideoActivity.loadVideo();
        assertEquals("YOUR_REWARD_VIDEO_POSITION_ID", VideoActivity.mVivoVideoAd.params.positionId);
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_sp", 0).edit()
                .putString("video_position_id", "reward-7").commit();
        UnityPlayerActivity.rewardIndex = "3";
        VideoActivity.loadVideo();
        UnifiedVivoRewardVideoAd ad = VideoActivity.mVivoVideoAd;
        assertEquals("reward-7", ad.params.positionId);
        assertSame(UnityPlayerActivity.act, ad.activity);

        // Ready shows the video on the game, and verifying the reward sends the stored
        // rewardIndex, 3, to ADEMPTY.ReceiveRewardFromAndroid.
        ad.listener.onAdReady();
        assertEquals(1, shownOnGame(UnifiedVivoRewardVideoAd.class));
        ad.listener.onRewardVerify();
        assertEquals("UnitySendMessage ADEMPTY.ReceiveRewardFromAndroid(3)",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void showVidShowsALoadedVideoOnce() {
        VideoActivity.loadVideo();
        // showVid shows a loaded video without waiting for onAdReady. A second call, with nothing
        // new loaded, shows nothing and toasts 视频加载失败... instead.
        VideoActivity.showVid();
        assertEquals(1, shownOnGame(UnifiedVivoRewardVideoAd.class));
        assertNull(ShadowToast.getLatestToast());
        VideoActivity.showVid();
        assertEquals(1, shownOnGame(UnifiedVivoRewardVideoAd.class));
        assertEquals("视频加载失败...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownOnceCachedAndFallsBackToNativeAd() throws Exception {
        VideoInterstitialAd.show();
        UnifiedVivoInterstitialAd ad = field(VideoInterstitialAd.class, "mInterstitialVideoAd");
        assertEquals(0, shownOnGame(UnifiedVivoInterstitialAd.class));
        // The interstitial shows only once its video is cached.
        ad.mediaListener.onVideoCached();
        assertEquals(1, shownOnGame(UnifiedVivoInterstitialAd.class));

        // No ad server: the request fails, and the full-screen native ad is asked for instead.
        assertNull(nativeAd());
        // idle() runs the failure that the load posted; only after that does the native ad object
        // exist.
        idle();
        assertNotNull(nativeAd());
    }

    @Test
    public void interstitialWithoutFallbackOnlyLogsFailure() throws Exception {
        vivoVideoInters.show();
        UnifiedVivoInterstitialAd ad = field(vivoVideoInters.class, "mInterstitialVideoAd");
        idle();
        // vivoVideoInters logs its failure under its own tag and, unlike VideoInterstitialAd,
        // leaves the native ad untouched.
        assertFalse(ShadowLog.getLogsForTag("2023--vivoVideoInters22").isEmpty());
        assertNull(nativeAd());

        ad.mediaListener.onVideoCached();
        assertEquals(1, shownOnGame(UnifiedVivoInterstitialAd.class));
    }

    @Test
    public void laterInterstitialStillShowsAfterEarlierOneCloses() throws Exception {
        // For both interstitial helpers, a close from an older ad must not stop the newer ad from
        // showing once it is cached. That gives one show per class, two in all.
        for (Class<?> type : new Class<?>[] {VideoInterstitialAd.class, vivoVideoInters.class}) {
            type.getMethod("show").invoke(null);
            UnifiedVivoInterstitialAd earlier = field(type, "mInterstitialVideoAd");
            type.getMethod("show").invoke(null);
            UnifiedVivoInterstitialAd later = field(type, "mInterstitialVideoAd");
            earlier.listener.onAdClose();
            later.mediaListener.onVideoCached();
        }
        assertEquals(2, shownOnGame(UnifiedVivoInterstitialAd.class));
    }

    @Test
    public void interstitialFailureWithoutNativeAdIsOnlyLogged() {
        // With no native helper, VideoInterstitialAd logs its failure under 2023--Interstia and
        // does not throw.
        UnityPlayerActivity.nativeAdAlertConfirm = null;
        VideoInterstitialAd.show();
        idle();
        assertFalse(ShadowLog.getLogsForTag("2023--Interstia").isEmpty());
    }

    @Test
    public void nativeAdIsCentredOnRootUntilClosedOrClicked() throws Exception {
        NativeAdAlertConfirm alert = UnityPlayerActivity.nativeAdAlertConfirm;
        // The same flow runs once with a close and once with a click; both must take the ad's
        // wrapper off root.
        for (boolean close : new boolean[] {true, false}) {
            alert.loadAd();
            VivoNativeExpressView view = new VivoNativeExpressView(UnityPlayerActivity.act);
            nativeAd().listener.onAdReady(view);
            idle();
            // The ad view sits centred in its own FrameLayout, and that wrapper is what is added
            // to and removed from root.
            FrameLayout container = (FrameLayout) view.getParent();
            assertSame(UnityPlayerActivity.root, container.getParent());
            assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);

            if (close) {
                nativeAd().listener.onAdClose(view);
            } else {
                nativeAd().listener.onAdClick(view);
            }
            idle();
            assertNull(container.getParent());
        }
    }

    @Test
    public void secondNativeLoadRemovesTheEarlierAd() throws Exception {
        NativeAdAlertConfirm alert = UnityPlayerActivity.nativeAdAlertConfirm;
        alert.loadAd();
        VivoNativeExpressView first = new VivoNativeExpressView(UnityPlayerActivity.act);
        nativeAd().listener.onAdReady(first);
        idle();

        alert.loadAd();
        // A new loadAd takes the earlier view down at once, before any ready event or idle.
        assertNull(first.getParent());
        VivoNativeExpressView second = new VivoNativeExpressView(UnityPlayerActivity.act);
        nativeAd().listener.onAdReady(second);
        idle();
        assertSame(UnityPlayerActivity.root, second.getParent().getParent());
    }
}
