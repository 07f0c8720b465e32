/* Stand-in for the ads SDK's rewarded video callbacks. */
package com.google.android.gms.ads.reward;

/**
 * Declares the same eight callbacks as the ads SDK interface.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoStarted();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();

    void onRewarded(RewardItem item);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();
}
