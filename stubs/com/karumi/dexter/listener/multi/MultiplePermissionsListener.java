/* Stand-in for Dexter's multi-permission listener. */
package com.karumi.dexter.listener.multi;

import com.karumi.dexter.MultiplePermissionsReport;

public interface MultiplePermissionsListener {
    void onPermissionsChecked(MultiplePermissionsReport report);
}
