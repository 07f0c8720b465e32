/*
 * Receives the billing client's setup result for PurchaseActivity. It acts only on failure, so a
 * successful setup leaves the next step to the purchase button.
 */
package com.privifen.AppRanker.activities;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Reports a billing setup that did not succeed. On success the client is ready and the purchase
 * button goes on to query the product.
 */
class BillingConnectionListener implements BillingClientStateListener {

    private final PurchaseActivity activity;

    BillingConnectionListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Every value of a() other than BillingResponseCode.OK ends here. The text shown is b(),
        // and nothing retries the connection.
        if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(activity, billingResult.b(), Toast.LENGTH_SHORT).show();
        }
    }
}
