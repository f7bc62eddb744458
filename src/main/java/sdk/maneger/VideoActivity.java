/*
 * Loads and plays vivo rewarded videos through static methods; the Activity itself does nothing
 * beyond super.onCreate. loadVideo reads the position ID from SettingSp, creates the ad with a
 * listener that shows it as soon as it is ready, and forwards a verified reward to Unity. showVid
 * shows whatever ad is held and drops the reference, or shows a toast when none is held.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.belberex.template.vivo.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import com.belberex.template.vivo.util.SettingSp;

public class VideoActivity extends Activity {

    public static SurfaceView mView;

    public static View AdView = null;

    public static boolean isShow = false;

    public static AdParams.Builder builder;
    /**
     * Set by loadVideo and cleared by showVid; both the ready callback and showVid read it.
     */
    public static UnifiedVivoRewardVideoAd mVivoVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    
    
    public static void loadVideo(){
        String id = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_REWARD_VIDEO_POSITION_ID");
        builder = new AdParams.Builder(id);
        builder.setWxAppid("开发者自己的微信appid");
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayerActivity.act, builder.build(), new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {


            }

            // The reward goes to the Unity GameObject ADEMPTY, method ReceiveRewardFromAndroid,
            // with rewardIndex read at verify time rather than at load time.
            @Override
            public void onRewardVerify() {

                UnityPlayer.UnitySendMessage("ADEMPTY", "ReceiveRewardFromAndroid", UnityPlayerActivity.rewardIndex);
    
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

            }

            @Override
            public void onAdReady() {
                // Showing on ready means loadVideo alone plays the video; if showVid has already
                // cleared the field, this automatic show is skipped.
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(UnityPlayerActivity.act);
                }
            }

            @Override
            public void onAdClick() {

            }
        });
    
        mVivoVideoAd.loadAd();

        mVivoVideoAd.setMediaListener(mediaListener);
    }

    public static MediaListener mediaListener = new MediaListener() {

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
        public void onVideoError(VivoAdError vivoAdError) {

        }

        @Override
        public void onVideoCompletion() {

        }

        @Override
        public void onVideoCached() {

        }
    };


public static void showVid()
{
    if (mVivoVideoAd != null) {
        mVivoVideoAd.showAd(UnityPlayerActivity.act);
        // Clearing the field makes a second call show the toast instead of showing the same ad
        // again.
        mVivoVideoAd = null;
    } else {
        Toast.makeText(UnityPlayerActivity.act,"视频加载失败...",Toast.LENGTH_SHORT).show();
    }
}

    
}
