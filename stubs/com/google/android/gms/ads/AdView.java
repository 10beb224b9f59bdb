/*
 * Stand-in for the ad service's banner view: an empty view that layouts can hold. No network;
 * loadAd keeps the request as the view's tag, so the host can see that a banner was requested.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The real class also has an AdView(Context) constructor.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setTag(request);
    }
}
