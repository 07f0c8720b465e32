/* Stand-in for the ads SDK's rewarded video: loading always succeeds at once, and showing plays
   no video but runs the listener through opened, started, rewarded, completed, closed. */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, PublisherAdRequest request) {
        loaded = true;
        listener.V();
    }

    /** Shows the ad, if loaded. */
    public void t() {
        if (!loaded) {
            return;
        }
        listener.R();
        listener.m();
        listener.onRewarded(new RewardItem("points", 1));
        listener.n();
        listener.J();
    }

    /** Pauses. */
    public void b(Context context) {
        paused = true;
    }

    /** Resumes. */
    public void a(Context context) {
        paused = false;
    }
}
