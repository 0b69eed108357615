// Stand-in for Google Mobile Ads: an interstitial of a plain ad service with no fill. loadAd
// reports ERROR_CODE_NO_FILL on the main looper and never loads an ad, so show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView view;

    public InterstitialAd(Context context) {
        view = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        view.setAdListener(listener);
    }

    /**
     * Skips the SDK's check that an ad unit ID was set before loading.
     */
    public void loadAd(AdRequest request) {
        view.loadAd(request);
    }

    public void show() {
    }
}
