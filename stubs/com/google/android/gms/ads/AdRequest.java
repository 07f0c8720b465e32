/* Stand-in for the ads SDK's banner/interstitial request: an empty request object built by
   AdRequest.Builder. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
