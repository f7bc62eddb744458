/*
 * Shows a landscape splash ad before the game starts. onCreate initialises the ad SDK, applies a
 * title-less full-screen layout and requests an ad whose position id and fetch timeout come from
 * SettingSp. From then on the listener drives the flow: onAdReady puts the returned view in the
 * container, while a load failure, a skip or the end of the ad's time each open
 * UnityPlayerActivity and finish this one. adView marks an ad on screen and blocks the back key,
 * and isForceMain makes any resume after a pause go straight to the game.
 */
package com.belberex.template.vivo.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belberex.template.vivo.LoadSoActivity;
import com.belberex.template.vivo.R;
import com.belberex.template.vivo.UnityPlayerActivity;
import com.belberex.template.vivo.privacyview.MainActivity;
import com.belberex.template.vivo.util.SettingSp;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnifiedSplashDetailsLandscapeActivity extends Activity {
    protected static final String TAG = "logcatTag";
    /**
     * Looked up in initView, which onCreate runs before loadAd so that the ad callbacks find it
     * set.
     */
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    /**
     * Set by onAdReady and cleared by onAdSkip and onAdTimeOver; onBackPressed reads a non-null
     * value as an ad on screen.
     */
    private View adView;
    /**
     * Set on the first pause and never cleared, so every later resume sends the user to the game.
     */
    private boolean isForceMain = false;
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        // 开屏广告展示成功
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        // 加载失败，直接进入游戏
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed  开屏广告加载错误，强行进入游戏!  errorCode=" + vivoAdError.getCode() + " | errorMsg=" + vivoAdError.getMsg()); //获取失败码和失败信息
            ToGameActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            adView = view; //开屏支持自定义逻辑，可以获取View自定义逻辑显示
            showAd(); //可以自己在时机合适时操作显示
        }

        // 开屏广告点击
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        // 开屏广告跳过回调，移除广告后跳转到游戏页面
        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Detaching and clearing the view lets onBackPressed fall through again; the game
            // starts whether or not a view was shown.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            ToGameActivity();
        }

        // 开屏广告时间结束回调，移除广告后跳转到游戏页面
        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            ToGameActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initsdk();
        Log.d(TAG, "UnifiedSplashDetailsLandscapeActivity.onCreate() 横屏开屏页面进入...");

        // getLayoutRes is evaluated twice here, both times before setContentView, which its
        // requestWindowFeature call must precede.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();
        loadAd();

    }

    /**
     * Configures the window as well as returning the layout, so it has side effects and must only
     * be called before content is set.
     */
    public int getLayoutRes() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        return R.layout.activity_splash_new;

    }

    protected void initView() {
        mContainerView = findViewById(R.id.container_splash_ad_view);
    }

    /**
     * The parsed text is the constant "0", so this returns 0 and neither the empty branch nor the
     * -1 fallback is reached.
     */
    private int getInputFloorPrice() {
        try {
            int floorPrice = -1;
            final String inputText = "0";
            if (!TextUtils.isEmpty(inputText)) {
                floorPrice = Integer.parseInt(inputText);
            }
            return floorPrice;
        } catch (NumberFormatException nfe) {
            // 解析失败时使用-1
        }

        return -1;
    }

    protected void loadAd() {

        // Destroying the previous ad first keeps one live UnifiedVivoSplashAd per activity.
        if (splashAd != null) {
            splashAd.destroy();
        }

        // Parameters are rebuilt on each load, so current SettingSp values are read every time.
        initLandscapeParams();

        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }


    protected void showAd() {
        if (adView != null) {
            // Clearing the container before adding keeps only the latest ad view in it.
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    // 广告展示期间屏蔽返回键
    @Override
    public void onBackPressed() {
        // The back key is ignored while an ad view is held and works again once skip or time-over
        // clears it.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: 开屏页面被恢复");
        // Once paused, the splash stops waiting for ad callbacks; the next resume goes straight to
        // the game.
        if (isForceMain) {
            ToGameActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: 开屏页面被暂停 ， isForceMain=true");
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad created in loadAd.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void initLandscapeParams() {

        // Falls back to the placeholder id and a timeout of 3 when SettingSp holds no value.
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setSplashOrientation(2);//横屏
        builder.setWxAppid("");//微信分享功能
        // 底价
        int floorPrice = getInputFloorPrice();
        builder.setFloorPrice(floorPrice);

        adParams = builder.build();
    }

    private void ToLoadSoActivity() {
        Log.d(TAG, "ToLoadSoActivity() 跳转到健康公告页面");
        startActivity(new Intent(this, LoadSoActivity.class));
        finish();
    }

    private void ToGameActivity() {
        Log.d(TAG, "ToGameActivity() 跳转到游戏页面");
        // Finishing the splash keeps it out of the back stack beneath the game.
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }

    /**
     * Runs first in onCreate: reads the privacy flag from MainActivity into a VivoConfigInfo,
     * reports privacy consent to VivoUnionSDK, then initialises the ad SDK.
     */
    public void initsdk() {
        VivoConfigInfo info = new VivoConfigInfo();
        info.setPassPrivacy(MainActivity.isPassPrivacy);
        onPrivacyAgreed(this);
        /**
         * 初始化广告
         */
        InitVivoAdSdk();
    }

    void onPrivacyAgreed(Context context) {
        VivoUnionSDK.onPrivacyAgreed(this);
    }

    private void InitVivoAdSdk() {
        final String mediaId = "YOUR_VIVO_MEDIA_ID";

        // The controller limits what the SDK may use: location and MAC address are refused and no
        // location or IMEI is supplied, while phone state, app list, external storage writing,
        // personalised recommendation, IP and IMSI are allowed.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(mediaId)
                .setDebug(false)
                .setCustomController(new VCustomController() {

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseIp() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseMac() {
                        return false;
                    }
                })
                .build();
        // The result is only logged here; onCreate calls loadAd right after initsdk returns,
        // without waiting for this callback.
        VivoAdManager.getInstance().init(this.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "vivoAdSdk广告成功初始化！");
            }

            @Override
            public void failed(VivoAdError error) {
                Log.e(TAG, "vivoAdSdk广告初始化失败！ failed: " + error.getMsg());
            }
        });
    }
}
