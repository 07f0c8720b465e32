/* Stand-in for the billing library's client. It never takes payment: connecting and product
   queries succeed, but every purchase flow ends as "not paid" (USER_CANCELED). */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the billing library, nothing reaches the store here: connecting and product queries
 * always succeed on the main thread, and every purchase flow reports USER_CANCELED with null
 * purchases.
 */
public class BillingClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * The context is ignored here.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        mainHandler.post(() -> {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(sku, params.getType()));
            }
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
        });
    }

    /** Reports the flow as launched; the purchase listener then hears that nothing was paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "Payment not completed"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }
}
