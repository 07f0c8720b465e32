/*
 * Routes SplashActivity on the combined result of a multi-permission check.
 */
package com.privifen.AppRanker.activities;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

/**
 * Handles the permission check of SplashActivity. With every permission granted it opens
 * DrawerActivity and closes the splash; a permanently refused one shows the settings dialog.
 */
class PermissionsListener implements MultiplePermissionsListener {

    private final SplashActivity activity;

    PermissionsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // finish() after startActivity takes the splash off the back stack, so Back from
            // DrawerActivity does not land on it again.
            activity.startActivity(new Intent(activity, DrawerActivity.class));
            activity.finish();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }
}
