/*
 * Walks the app from SplashActivity to DrawerActivity the way a launch would. It then prints the
 * home screen's visible text to standard output and renders the screen to a PNG. When no
 * api.base.url is set, it starts its own BackendServer, points both base URLs at it and saves one
 * sample app so the list is not empty. Otherwise it uses the given server and seeds nothing.
 * Native graphics mode makes drawing into the Bitmap produce real pixels.
 */
package com.privifen.AppRanker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.privifen.AppRanker.activities.DrawerActivity;
import com.privifen.AppRanker.activities.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric from its launcher screen against the backend
 * stand-in (or the server named by -Dapi.base.url), prints the Home screen's texts and saves it
 * as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = null;
        if (System.getProperty("api.base.url") == null) {
            backend = BackendServer.start(0);
            String base = "http://127.0.0.1:" + backend.port() + "/";
            System.setProperty("api.base.url", base);
            System.setProperty("files.base.url", base + "images/");
            AppHarness.post(base + "saveAppLink.php", "image", "", "app_name", "Sample app",
                    "app_link", "https://apps.example/sample");
        }
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Robolectric records the started Intent and does not launch it, so the test builds
        // DrawerActivity from that same Intent itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(DrawerActivity.class, next).setup().visible().get();
        // Waits for the list request's progress dialog to close, which it does on a reply or a
        // failure.
        AppHarness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        View screen = home.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's size after visible() has attached, measured and laid
        // out the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
        // Stops only a server this run started itself; a server given through the property is left
        // running.
        if (backend != null) {
            backend.stop();
        }
    }

    private static void print(View view) {
        // Hidden subtrees are skipped entirely, and empty text views print nothing, so the output
        // holds only text a user could see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
