/* Stand-in for the ads SDK entry point: initialization does nothing, and each call hands out a
   fresh stand-in rewarded video ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, where the SDK starts up with the app id.
     */
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
