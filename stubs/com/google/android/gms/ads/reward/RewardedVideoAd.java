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
        // Called at once on the calling thread, and a null listener throws here.
        listener.onRewardedVideoAdLoaded();
    }

    /** Shows the ad, if loaded. */
    public void show() {
        // Loaded is never cleared, so one load allows any number of shows, unlike the SDK.
        if (!loaded) {
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem("points", 1));
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
    }
}
