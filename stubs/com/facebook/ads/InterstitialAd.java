/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): the served SDK loads its code from a
 * dex file at run time, which no JVM can. Only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad for one placement. Every load succeeds with a blank ad, reported on the main
 * thread unless the ad is destroyed first; show() logs that a loaded ad is shown.
 */
public class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always succeeds on the next main-loop turn and makes no request; the SDK loads over the
        // network and can report onError instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (InterstitialAd.this.destroyed) {
                    return;
                }
                InterstitialAd.this.loaded = true;
                if (InterstitialAd.this.listener != null) {
                    InterstitialAd.this.listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean show() {
        if (!this.loaded || this.destroyed) {
            return false;
        }
        // Only logs here; the SDK opens a full-screen activity.
        Log.i(TAG, "Interstitial shown for placement " + this.placementId);
        if (this.listener != null) {
            this.listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    public void destroy() {
        this.destroyed = true;
        this.listener = null;
    }
}
