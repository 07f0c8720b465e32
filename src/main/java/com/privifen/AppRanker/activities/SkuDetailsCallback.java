/*
 * Handles the product query for PurchaseActivity. On an OK result with at least one product, it
 * refreshes activity.skuList and starts the purchase flow; otherwise it toasts b().
 */
package com.privifen.AppRanker.activities;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Keeps the queried product details and launches the billing flow for the first one. The outcome
 * arrives in PurchaseActivity.onPurchasesUpdated.
 */
class SkuDetailsCallback implements SkuDetailsResponseListener {

    private final PurchaseActivity activity;

    SkuDetailsCallback(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> details) {
        if (billingResult.a() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
            // Clearing before adding keeps only this query's products, so repeated queries do not
            // pile up copies in skuList.
            activity.skuList.clear();
            activity.skuList.addAll(details);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(activity.skuList.get(0))
                    .build();
            activity.billingClient.launchBillingFlow(activity, flowParams);
        } else {
            // An OK result with a null or empty list also ends here, showing whatever b() holds
            // for that result.
            Toast.makeText(activity, billingResult.b(), Toast.LENGTH_SHORT).show();
        }
    }
}
