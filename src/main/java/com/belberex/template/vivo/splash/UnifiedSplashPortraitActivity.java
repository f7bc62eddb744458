/*
 * Shows a portrait splash ad before the game starts. onCreate initialises the ad SDK, sets a
 * title-less full-screen layout and requests an ad whose position id and fetch timeout are read
 * from SettingSp. The listener then decides what happens next: onAdReady puts the returned view in
 * the container, while a load failure, a skip or the ad's time running out each start
 * UnityPlayerActivity and finish this screen. adView records that an ad is on screen and blocks
 * the back key, and isForceMain turns any resume after a pause into a jump to the game.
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

public class UnifiedSplashPortraitActivity extends Activity {
    protected static final String TAG = "logcatTag";
    /**
     * Found in initView, which onCreate calls before loadAd so the listener callbacks always see
     * it assigned.
     */
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    /**
     * Holds the ad view from onAdReady until onAdSkip or onAdTimeOver clears it; a non-null value
     * disables the back key.
     */
    private View adView;
    /**
     * Becomes true on the first onPause and is never reset, so every onResume after that leaves
     * for the game.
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
            Log.d(TAG, "onAdFailed  开屏广告加载错误，强行进入游戏!  errorCode=" + vivoAdError.getCode() + " | errorMsg=" + vivoAdError.getMsg());  //获取失败码和失败信息
            ToGameActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            adView = view; //开屏支持自定义逻辑，可以获取View自定义逻辑显示
            showAd();  //可以自己在时机合适时操作显示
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
            // Removing the view and clearing the field restores the back key; the game is started
            // whether or not a view had arrived.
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

        Log.d(TAG, "UnifiedSplashPortraitActivity.onCreate() 竖屏开屏页面进入...");

        // Both calls to getLayoutRes happen before setContentView, which is required because it
        // calls requestWindowFeature.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();
        loadAd();

    }

    /**
     * Also hides the title bar and status bar, so besides returning the layout it changes the
     * window and must run before content is set.
     */
    protected int getLayoutRes() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        return R.layout.activity_splash_new;
    }

    protected void initView() {
        mContainerView = findViewById(R.id.container_splash_ad_view);
    }

    /**
     * The text parsed is the constant "0", so the result is 0; the -1 start value and the -1
     * fallback are not reached.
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

        // Any earlier ad is destroyed before a new one replaces it, so only one is alive at a
        // time.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Rebuilding the parameters on each load picks up the current SettingSp values.
        initPortraitParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            // Emptying the container first leaves only the newest ad view in it.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    // 广告展示期间屏蔽返回键
    @Override
    public void onBackPressed() {
        // Back does nothing while an ad view is held; after skip or time-over clears it, back
        // behaves normally.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After any pause the splash no longer waits for ad callbacks; the first resume moves on
        // to the game.
        if (isForceMain) {
            ToGameActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad created in loadAd.
        if(splashAd != null){
            splashAd.destroy();
        }
    }

    private void goToLoadActivity(){
        Log.d(TAG, "ToLoadSoActivity() 跳转到健康公告页面");
        startActivity(new Intent(this, LoadSoActivity.class));
        finish();
    }

    private void initPortraitParams() {

        // The placeholder id and a timeout of 3 are used when SettingSp has no stored value.
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setWxAppid("");//微信分享功能
        builder.setSplashOrientation(1);//设置竖屏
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
        // Finishing here removes the splash from the back stack, so back from the game does not
        // return to it.
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }

    /**
     * Called first in onCreate: puts the MainActivity.isPassPrivacy flag into a VivoConfigInfo,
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

        // The controller tells the SDK what it may use: location and MAC address are refused and
        // no location or IMEI is given, while phone state, app list, external storage writing,
        // personalised recommendation, IP and IMSI are permitted.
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
        // Success and failure are only logged; loadAd runs in onCreate right after initsdk
        // returns, without waiting for this callback.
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
