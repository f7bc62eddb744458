// Stand-in for the vivo ad SDK, which is not available here: the part its stand-in ads share.
// No ad server can be reached, so every request fails once its fetch timeout has passed; ready,
// click, close and video events belong to the server and the player, and never come from here.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class StandInAd {
    private static final String TAG = "VivoAd";
    public final Activity activity;
    public final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail(new VivoAdError(408, "no ad within " + params.fetchTimeout + " s: no ad server can be reached"));
        }
    };

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** Posts the failure on the main thread after the fetch timeout, at once when none was set. */
    public void loadAd() {
        Log.i(TAG, getClass().getSimpleName() + " requested for " + params.positionId);
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, params.fetchTimeout * 1000L);
    }

    protected void show(Activity host) {
        Log.i(TAG, getClass().getSimpleName() + " shown on " + host);
    }

    protected abstract void fail(VivoAdError error);

    /** Cancels what is pending. */
    public void destroy() {
        handler.removeCallbacks(timeout);
    }
}
