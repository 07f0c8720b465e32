/* Stand-in for the ads SDK's full-screen ad: keeps its unit id and request, never shows
   anything. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdRequest request;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fetches nothing and fires no callbacks, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
