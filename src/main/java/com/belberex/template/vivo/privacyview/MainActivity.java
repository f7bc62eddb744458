/*
 * Shows a consent dialog that cannot be cancelled. Agreeing sets the static isPassPrivacy flag,
 * starts one of two splash activities chosen by the current orientation, and finishes. Declining
 * only finishes, so after either answer the launcher is gone from the back stack.
 */
package com.belberex.template.vivo.privacyview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belberex.template.vivo.splash.UnifiedSplashDetailsLandscapeActivity;
import com.belberex.template.vivo.splash.UnifiedSplashPortraitActivity;

/**
 * Launcher. Asks for privacy consent; on agreement opens the splash screen that matches the
 * screen's orientation. Declining closes the app without starting the SDKs.
 */
public class MainActivity extends Activity {
    /**
     * Static, so it lives for the process rather than for this activity; nothing here clears it,
     * and the tests reset it by hand before each run.
     */
    public static boolean isPassPrivacy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！我们会依据《隐私政策》收集和使用必要的信息，用于广告展示与游戏服务。请阅读并同意后继续使用。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isPassPrivacy = true;
                        // 横屏进入横屏开屏页，否则进入竖屏开屏页
                        boolean landscape = getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_LANDSCAPE;
                        // Only ORIENTATION_LANDSCAPE picks the landscape splash, so square or
                        // undefined orientations also get the portrait one.
                        startActivity(new Intent(MainActivity.this, landscape
                                ? UnifiedSplashDetailsLandscapeActivity.class
                                : UnifiedSplashPortraitActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No intent is started on this path, so declining leaves nothing of this
                        // launch running.
                        finish();
                    }
                })
                .show();
    }
}
