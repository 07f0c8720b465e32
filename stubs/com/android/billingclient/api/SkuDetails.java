/* Stand-in for the billing library's product details: just the SKU and its type. */
package com.android.billingclient.api;

/**
 * Holds only SKU and type, unlike the library class, which is built from JSON and gives price and
 * title.
 */
public class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
