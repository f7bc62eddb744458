/*
 * Shows a vivo native express ad centered over the Unity view. loadAd goes to initAd, which tears
 * down any earlier ad view and container and then requests a new ad; the result comes back through
 * mNativeAdListener. onAdReady wraps the ad view in a fresh FrameLayout and posts adding it to
 * UnityPlayerActivity.root, while a close or a click calls destroy, which posts hiding and
 * detaching that container. The nativeExpressView and container fields are shared between these
 * callbacks and initAd, so each load replaces the state left by the one before.
 */
package sdk.maneger;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belberex.template.vivo.UnityPlayerActivity;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

//游戏全面屏广告 插屏时显示 模板
public class NativeAdAlertConfirm {
    private static String TAG;

    /**
     * Context for both the ad request and the FrameLayout built in onAdReady.
     */
    private UnityPlayerActivity gameActivity;
    public NativeAdAlertConfirm(UnityPlayerActivity activity) {
        Log.v(TAG, "NativeAdAfterStage ");
        this.gameActivity = activity;
    }

    /**
     * Replaced on each initAd call, so only the latest request is referenced.
     */
    private UnifiedVivoNativeExpressAd mNativeAdvanceAd;
    public void loadAd()
    {
        initAd();
    }

    private void initAd()
    {
        Log.v(TAG, "initAd ");
        //防止重复创建，先销毁
        if (nativeExpressView != null) {
            // Destroying the previous view and removing its container first keeps repeated loadAd
            // calls from leaving two ad views, or empty containers, on screen.
            nativeExpressView.destroy();
            if (container != null) {
                container.removeAllViews();
                UnityPlayerActivity.root.removeView(container);
            }
        }

        AdParams.Builder builder = new AdParams.Builder("YOUR_NATIVE_POSITION_ID");
        builder.setVideoPolicy(2);       // 设置视频的播放策略
        mNativeAdvanceAd = new UnifiedVivoNativeExpressAd(gameActivity, builder.build(), mNativeAdListener);
        // The request is asynchronous: nothing reaches the screen here, only later in onAdReady.
        mNativeAdvanceAd.loadAd();
    }


    /**
     * Latest ready view from onAdReady; initAd destroys it before making the next request.
     */
    private VivoNativeExpressView nativeExpressView;

    /**
     * Wrapper that onAdReady adds to root and that destroy or initAd detaches; null until the
     * first ad is ready.
     */
    private FrameLayout container = null;

    private UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView ad) {
            nativeExpressView = ad;
            nativeExpressView.setMediaListener(mediaListener);

            // Only the old container's children are cleared before the field is pointed at a new
            // container.
            if (container != null) {
                container.removeAllViews();
            }

            container = new FrameLayout(gameActivity);
            container.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(ad, layoutParams);
            // The add is posted so it runs from root's message queue; the runnable reads the
            // container field when it runs, not when it is posted.
            UnityPlayerActivity.root.post(new Runnable() {
                @Override
                public void run() {
                    UnityPlayerActivity.root.addView(container);
                }
            });
        }

        @Override
        public void onAdShow(VivoNativeExpressView ad) {
            //广告请求成功并且进行展示后回调
        }

        @Override
        public void onAdClose(VivoNativeExpressView ad) {
            //点击广告关闭按钮后回调该方法
            destroy();

        }

        // A failure is only logged; no retry is made and any current container is left as it is.
        @Override
        public void onAdFailed(VivoAdError error) {
            //广告渲染失败回调
            Log.e("NativeAdAlertConfirm", "000000" + error.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView ad) {
            //广告被点击后回调
            destroy();
        }
    };


    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e("NativeAdAlertConfirm--" , vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoCached() {
        }
    };

    /**
     * Posted to root like the add in onAdReady, so a close queued after that add removes the
     * container it added. The view and both fields are kept, so initAd still finds
     * nativeExpressView and destroys it on the next load.
     */
    protected void destroy() {
        //广告关闭的时候去销毁广告
        //需要和 container 的销毁标准一致
        UnityPlayerActivity.root.post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                    UnityPlayerActivity.root.removeView(container);
                }
            }
        });

    }
}
