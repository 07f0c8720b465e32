/* Stand-in for the ads SDK's publisher request: an empty request object built by
   PublisherAdRequest.Builder. */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
