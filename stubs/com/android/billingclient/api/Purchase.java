/* Stand-in for the billing library's purchase record; the stand-in client never makes one. */
package com.android.billingclient.api;

/**
 * Has no members, unlike the library class, which carries the purchase data.
 */
public class Purchase {
}
