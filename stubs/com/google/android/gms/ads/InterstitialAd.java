/*
 * Stand-in for the ad service's interstitial. No network: loadAd marks it loaded at once; show()
 * unloads it and closes it at once, calling the listener's onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Without a listener this throws NullPointerException, unlike the real class.
        listener.onAdClosed();
    }
}
