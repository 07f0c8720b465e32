/* Stand-in for the billing library's result: a response code and a debug message. */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** Response code. */
    public int a() {
        return responseCode;
    }

    /** Debug message. */
    public String b() {
        return debugMessage;
    }
}
