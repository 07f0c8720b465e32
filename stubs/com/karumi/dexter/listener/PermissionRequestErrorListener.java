/* Stand-in for Dexter's error listener. */
package com.karumi.dexter.listener;

public interface PermissionRequestErrorListener {
    void onError(DexterError error);
}
