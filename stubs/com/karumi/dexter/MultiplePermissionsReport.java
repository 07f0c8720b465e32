/* Stand-in for Dexter's report of a multi-permission check. */
package com.karumi.dexter;

public class MultiplePermissionsReport {
    int denied;
    int permanentlyDenied;

    MultiplePermissionsReport() {
    }

    public boolean areAllPermissionsGranted() {
        return denied == 0;
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return permanentlyDenied > 0;
    }
}
