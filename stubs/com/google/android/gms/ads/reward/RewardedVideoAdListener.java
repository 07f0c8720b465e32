/* Stand-in for the ads SDK's rewarded video callbacks (obfuscated names kept as the app uses
   them). */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    /** Loaded. */
    void V();

    /** Started. */
    void m();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** Completed. */
    void n();

    void onRewarded(RewardItem item);

    /** Opened. */
    void R();

    /** Closed. */
    void J();

    /** Left application. */
    void P();
}
