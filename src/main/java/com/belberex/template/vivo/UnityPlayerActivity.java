package com.belberex.template.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import sdk.maneger.NativeAdAlertConfirm;

/**
 * The game screen. Its content is root, which holds the Unity player; the ad code in sdk.maneger
 * reaches this activity and root through the static fields.
 */
public class UnityPlayerActivity extends Activity {
    public static UnityPlayerActivity act;
    public static FrameLayout root;
    public static NativeAdAlertConfirm nativeAdAlertConfirm;
    // Set by the game before it asks for a rewarded video; sent back with the reward.
    public static String rewardIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        root = new FrameLayout(this);
        root.addView(new UnityPlayer(this));
        setContentView(root);
        nativeAdAlertConfirm = new NativeAdAlertConfirm(this);
    }
}
