/*
 * End-to-end test of the start path: with one app saved on the backend and both permissions
 * granted, the splash screen forwards to the drawer home and finishes. The home screen then stores
 * user prefs, holds zero points and lists the backend's app.
 */
package com.privifen.AppRanker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.db.PointsDatabase;
import app.prefs.UserPrefs;

import com.privifen.AppRanker.AppHarness;
import com.privifen.AppRanker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppHarness {

    @Test
    public void grantedPermissionsOpenHomeWithTheBackendsApps() throws Exception {
        // Saves one app through the backend's saveAppLink.php endpoint before launch, with an
        // empty image name.
        api("saveAppLink.php", "image", "", "app_name", "Notes", "app_link", "https://apps.example/notes");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        UserPrefs prefs = new UserPrefs(home);
        // After setup the home screen has left "tru" as the prefs value and a points row of "0"
        // for the stored id.
        assertEquals("tru", prefs.getValue());
        assertEquals("0", new PointsDatabase(home).getPoints(prefs.getId()));
        assertEquals("Home", home.toolbar.getTitle());
        TextView name = home.findViewById(R.id.txt_appname);
        // The name is waited for rather than read at once, since it is filled in from the backend
        // reply.
        waitFor(() -> "Notes".contentEquals(name.getText()));
        assertTrue(shows(home, "My Points: 0"));
    }
}
