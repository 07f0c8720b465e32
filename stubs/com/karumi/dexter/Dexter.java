/* Stand-in for the Dexter permission helper: check() reads the current permission states from the
   framework and reports them at once on the calling thread (the system prompt is not shown). */
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public class Dexter {
    private final Activity activity;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;
    private boolean checking;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    // Listeners are always called on the calling thread here.
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        if (checking) {
            if (errorListener != null) {
                errorListener.onError(DexterError.REQUEST_ONGOING);
            }
            return;
        }
        checking = true;
        try {
            MultiplePermissionsReport report = new MultiplePermissionsReport();
            // An empty list reports all permissions granted here, where Dexter reports
            // NO_PERMISSIONS_REQUESTED.
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    report.denied++;
                    // With no request made, this is also false for a permission never asked for,
                    // which is then counted as permanently denied.
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        report.permanentlyDenied++;
                    }
                }
            }
            if (listener != null) {
                listener.onPermissionsChecked(report);
            }
        } finally {
            checking = false;
        }
    }
}
