/*
 * Shows the splash layout and, as soon as the activity is created, asks Dexter for the internet
 * and camera permissions. Grant and denial results go to PermissionsListener, which receives this
 * activity. showPermissionDialog is package-private so other classes in the package can call it.
 * Its dialog can open this app's system settings page. Errors raised by Dexter itself only show a
 * toast.
 */
package com.privifen.AppRanker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.privifen.AppRanker.R;

public class SplashActivity extends AppCompatActivity {

    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        "android.permission.INTERNET",
                        "android.permission.CAMERA"
                )

                .withListener(new PermissionsListener(this))
                .withErrorListener(error -> Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show())
                .onSameThread()
                .check();
    }

    final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The dialog is cancelled before settings open, so it is gone when the user returns.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        requestPermissions();


    }
}
