/*
 * Robolectric tests for DrawerActivity, the home screen. They cover loading and paging the app
 * list, install links and the half-point reward, the Videos section, the add menu, the drawer
 * controls and the one-time seeding of the points row. startWithApps saves each named app on the
 * backend before building the screen, then waits for the list request's progress dialog to close.
 * That way every test starts from a loaded list, and each app's link ends in its name.
 */
package com.privifen.AppRanker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.PointsDatabase;
import app.prefs.UserPrefs;

import com.privifen.AppRanker.AppHarness;
import com.privifen.AppRanker.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppHarness {

    private DrawerActivity startWithApps(String... names) throws Exception {
        for (String name : names) {
            // Every app's image points at icon.png under files.base.url; only
            // homeShowsTheFirstAppWithItsIcon uploads that file.
            api("saveAppLink.php", "image", System.getProperty("files.base.url") + "icon.png",
                    "app_name", name, "app_link", "https://apps.example/" + name);
        }
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // The latest dialog is the list request's progress, which closes on success, on an error
        // reply and on failure alike.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheFirstAppWithItsIcon() throws Exception {
        // Any real PNG serves as the upload, so one of the app's own drawables is sent.
        byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_sort.png"));
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "icon.png", RequestBody.create(MediaType.parse("image/png"), icon))
                .build();
        new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("api.base.url") + "upload_img_appranker.php").post(upload).build()).execute().close();

        DrawerActivity home = startWithApps("Notes", "Maps");
        assertEquals("Notes", text(home, R.id.txt_appname));
        assertEquals("https://apps.example/Notes", text(home, R.id.txt_Link));
        assertTrue(shows(home, "Apps Available Now "));
        ImageView image = home.findViewById(R.id.app_img);
        // The icon loads asynchronously, so the test waits for a BitmapDrawable and does not
        // assert at once.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void homeShowsTheReplyMessageOrTheMissingConnection() throws Exception {
        // With no apps, the reply's own message is shown in place of an entry.
        assertTrue(shows(startWithApps(), "No apps found"));
        System.setProperty("api.base.url", System.getProperty("api.base.url") + "missing/");
        startWithApps(); // an error reply also takes the progress away

        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        // Nothing answers on this port, so the call fails and the screen's failure text appears.
        assertTrue(shows(startWithApps(), "Check internet connection"));
    }

    @Test
    public void nextAndBackBrowseTheListUpToItsEnds() throws Exception {
        DrawerActivity home = startWithApps("Notes", "Maps");
        View next = home.findViewById(R.id.next);
        View back = home.findViewById(R.id.back);

        // Paging moves through the loaded list. At either end it toasts and keeps the current
        // entry shown.
        next.performClick();
        assertEquals("Maps", text(home, R.id.txt_appname));
        assertEquals("https://apps.example/Maps", text(home, R.id.txt_Link));
        next.performClick();
        assertEquals("this is last application link", ShadowToast.getTextOfLatestToast());
        assertEquals("Maps", text(home, R.id.txt_appname));

        back.performClick();
        assertEquals("Notes", text(home, R.id.txt_appname));
        back.performClick();
        assertEquals("Thier is no previous link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installOpensTheLinkAndEarnsHalfAPoint() throws Exception {
        DrawerActivity home = startWithApps("Notes");
        // One tap opens the link with ACTION_VIEW and adds 0.5 to the stored points, which
        // txt_point shows with its prefix.
        home.findViewById(R.id.install).performClick();

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/Notes", view.getDataString());
        assertEquals("My Points: 0.5", text(home, R.id.txt_point));
        assertEquals("0.5", new PointsDatabase(home).getPoints(new UserPrefs(home).getId()));
    }

    @Test
    public void installWithoutStoredPointsStillOpensTheLinks() throws Exception {
        new UserPrefs(RuntimeEnvironment.getApplication()).setValue("tru"); // marked seeded, no row
        api("saveVideoLink.php", "video_name", "Intro", "video_link", "https://videos.example/intro");
        DrawerActivity home = startWithApps("Notes");
        // With no row, the label shows 0.0, and install must still open each link in both
        // sections.
        assertEquals("0.0", text(home, R.id.txt_point));
        home.findViewById(R.id.install).performClick();
        assertEquals("https://apps.example/Notes", shadowOf(home).getNextStartedActivity().getDataString());

        tap(home.navigationView, "Videos");
        // Switching to Videos reuses txt_appname for the video list, so the wait ends when the
        // first video's name appears there.
        waitFor(() -> text(home, R.id.txt_appname).equals("Intro"));
        home.findViewById(R.id.install).performClick();
        assertEquals("https://videos.example/intro", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void installOnAnEmptyListOpensNothing() throws Exception {
        DrawerActivity home = startWithApps();
        // On an empty list, install must neither throw nor start anything, in either section.
        home.findViewById(R.id.install).performClick();
        tap(home.navigationView, "Videos");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        home.findViewById(R.id.install).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void videosListTheBackendsVideosAndWatchingEarnsHalfAPoint() throws Exception {
        api("saveVideoLink.php", "video_name", "Intro", "video_link", "https://videos.example/intro");
        DrawerActivity home = startWithApps();
        tap(home.navigationView, "Videos");

        // The toolbar title marks the Videos section, which the add-menu and install behaviour
        // depend on.
        assertEquals("Video's", home.toolbar.getTitle());
        waitFor(() -> text(home, R.id.txt_appname).equals("Intro"));
        home.findViewById(R.id.install).performClick();
        assertEquals("My Points: 0.5", text(home, R.id.txt_point));
        assertEquals("https://videos.example/intro", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void addMenuOpensGetPointsFromHomeAndVideoAddFromVideos() throws Exception {
        DrawerActivity home = startWithApps();
        // The same menu item opens a different screen depending on which section is shown.
        shadowOf(home).clickMenuItem(R.id.add_data);
        assertEquals(GetPointsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.navigationView, "Videos");
        shadowOf(home).clickMenuItem(R.id.add_data);
        assertEquals(VideoAddActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigationIconAndBackKeyDriveTheDrawer() throws Exception {
        DrawerActivity home = startWithApps();
        View icon = null;
        // The navigation icon is the toolbar's ImageButton child; if there are several, the last
        // one is used.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) {
                icon = home.toolbar.getChildAt(i);
            }
        }
        icon.performClick();
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
        icon.performClick();
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));

        icon.performClick();
        // Back first closes an open drawer and keeps the activity; only a second Back, with the
        // drawer closed, finishes it.
        home.onBackPressed();
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeAndAppsItemsShowHome() throws Exception {
        DrawerActivity home = startWithApps();
        for (String item : new String[]{"Home", "Apps"}) {
            // Each item is tapped after leaving for Videos, so the check is the switch back to the
            // home state.
            tap(home.navigationView, "Videos");
            tap(home.navigationView, item);
            assertEquals("Home", home.toolbar.getTitle());
            assertEquals("Install", text(home, R.id.install));
        }
    }

    @Test
    public void pointsRowIsSeededOnceAndFoundByTheStoredId() {
        DrawerActivity first = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        PointsDatabase points = new PointsDatabase(first);
        UserPrefs prefs = new UserPrefs(first);
        String id = prefs.getId();
        app.model.ApiResponse row = new app.model.ApiResponse();
        row.setId(id);
        row.setPoints("3.0");
        points.updatePoints(row);
        row.setExtra("5.0");
        points.updateUsedPoints(row);

        // The second build must neither insert a new row nor change the stored id, so the values
        // written above survive.
        Robolectric.buildActivity(DrawerActivity.class).setup();
        assertEquals(id, prefs.getId());
        assertEquals("3.0", points.getPoints(id));
        assertEquals("5.0", points.getUsedPoints(id));
        // A different id finds no row, and getPoints gives null and not a default.
        assertNull(points.getPoints(id + "9"));
    }
}
