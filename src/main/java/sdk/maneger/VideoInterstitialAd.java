/*
 * Shows a vivo interstitial video ad, falling back to the native ad from NativeAdAlertConfirm when
 * the interstitial request fails. show builds the ad, attaches a media listener that plays it once
 * the video is cached, then starts the load; closing or a video error clears the stored reference.
 * Every call makes a new ad and overwrites the previous reference.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.belberex.template.vivo.UnityPlayerActivity;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VideoInterstitialAd extends Activity {
    private static final  String TAG = "InterstialActivity";
    private  static FrameLayout mFrameLayout;
    public static boolean isClick = false;

    public static UnifiedVivoInterstitialAd mVivoInterstitialAd;
    private static VivoNativeAd mVivoNativeAd;
    /**
     * Latest ad from show; set to null on close or video error, not after a successful display.
     */
    private static UnifiedVivoInterstitialAd mInterstitialVideoAd;

    public  static  AdParams imageAdParams;
    public  static  AdParams videoAdParams;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    public static void show(){
        AdParams.Builder builder = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Falls back to the native ad; the call is posted to root because loadAd can
                // remove views from root.
                Log.d("2023--Interstia","onAdFailed-----" + vivoAdError.toString());

                UnityPlayerActivity.root.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a NativeAdAlertConfirm instance the failure ends with the log
                        // line alone.
                        if(UnityPlayerActivity.nativeAdAlertConfirm != null) {
                            UnityPlayerActivity.nativeAdAlertConfirm.loadAd();//触发播放游戏全面屏
                        }
                    }
                });
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                // 关闭后释放广告对象
                mInterstitialVideoAd = null;
            }
        };
        // Kept in a final local so onVideoCached shows this ad even after the field is cleared or
        // replaced by a later show call.
        final UnifiedVivoInterstitialAd ad = new UnifiedVivoInterstitialAd(UnityPlayerActivity.act, builder.build(), adListener);
        mInterstitialVideoAd = ad;
        // 设置视频播放的监听器
        mInterstitialVideoAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) { // 视频播放失败
                mInterstitialVideoAd = null;

            }

            @Override
            public void onVideoCompletion() {

            }

            // This is the only place the ad is shown; onAdReady does nothing.
            @Override
            public void onVideoCached() { // 当缓存成功的时候，可以播放

                ad.showVideoAd(UnityPlayerActivity.act);
                }
                

        });
        mInterstitialVideoAd.loadVideoAd(); // 一定要先加载好再播放，不能边下载边播放


    }

    public static void handlerBidding(int ecpm)
    {

    }
    
}
