/*
 * Robolectric tests for AppAddActivity and VideoAddActivity against the backend set up by
 * AppHarness. They cover cropping and uploading an icon, saving an app or a video for 5 points,
 * field validation, and refused, failed and error replies. appScreen passes add_value the way the
 * points screen does. submit fills the name and link fields, which both screens share by id, and
 * clicks add_link.
 */
package com.privifen.AppRanker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import app.db.PointsDatabase;
import app.network.ApiClient;
import app.network.ApiService;

import com.privifen.AppRanker.AppHarness;
import com.privifen.AppRanker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddScreensTest extends AppHarness {
    /**
     * Built on the application context, so it reads the points that the screens book.
     */
    private final PointsDatabase db = new PointsDatabase(RuntimeEnvironment.getApplication());

    private static AppAddActivity appScreen() {
        // add_value "5.5" is the points figure the screen charges, so a successful save leaves 5.5
        // - 5 = 0.5.
        Intent intent = new Intent().putExtra("add_value", "5.5");
        return Robolectric.buildActivity(AppAddActivity.class, intent).setup().get();
    }

    private static void submit(Activity screen, String name, String link) {
        field(screen, R.id.txt_appname).setText(name);
        field(screen, R.id.txt_Link).setText(link);
        screen.findViewById(R.id.add_link).performClick();
    }

    private static TextView field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static File photo(Activity screen) throws Exception {
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80x60 JPEG in the cache dir; its content does not matter, only that it decodes as
            // an image.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    @Test
    public void croppedIconIsUploadedThenTheAppIsAddedForFivePoints() throws Exception {
        String id = seedPoints("0");
        AppAddActivity screen = appScreen();
        // Tapping the icon area starts the cropper for a result and does not open it. The request
        // code checked next is the one onActivityResult matches.
        screen.findViewById(R.id.linear).performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode);
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());

        File photo = photo(screen);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // The crop screen asks for a file itself. Answering with the photo's file Uri makes it
        // finish with RESULT_OK and the cropped result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        // Handing the crop result back to the add screen starts the upload; "Image uploaded"
        // appears once the reply has been handled.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, cropped);
        waitFor(() -> shows(screen, "Image uploaded"));

        String name = cropped.getData().getLastPathSegment();
        // The server stores the upload under the cropped Uri's last segment below files.base.url,
        // and the bytes it serves must equal the cached copy.
        Request get = new Request.Builder().url(System.getProperty("files.base.url") + name).build();
        try (Response icon = new OkHttpClient().newCall(get).execute()) {
            assertEquals(200, icon.code());
            byte[] sent = Files.readAllBytes(new File(screen.getCacheDir(), "images/" + name).toPath());
            assertArrayEquals(sent, icon.body().bytes());
        }

        submit(screen, "Notes", "https://apps.example/notes");
        waitFor(() -> shows(screen, "App added successfully"));
        String list = api("getData.php", "data", "data");
        assertTrue(list, list.contains("Notes") && list.contains("images/" + name));
        // Points go 5.5 - 5 = 0.5, and used points go 0 + 5 = 5.0.
        assertEquals("0.5", db.getPoints(id));
        assertEquals("5.0", db.getUsedPoints(id));
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingIsSent() throws Exception {
        seedPoints("7.0");
        AppAddActivity app = appScreen();
        submit(app, "", "");
        // The app screen checks for an icon first and toasts, yet the loop below shows that both
        // fields still get their error text.
        assertEquals("Please select app icon to upload", ShadowToast.getTextOfLatestToast());
        VideoAddActivity video = Robolectric.setupActivity(VideoAddActivity.class);
        submit(video, "", "");
        for (Activity screen : new Activity[] {app, video}) {
            assertEquals("Enter name of your app", field(screen, R.id.txt_appname).getError().toString());
            assertEquals("Enter app link ", field(screen, R.id.txt_Link).getError().toString());
        }
        // No progress dialog was created, and both backend lists still answer "no_result", so no
        // save request went out.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(api("getData.php", "data", "data").contains("no_result"));
        assertTrue(api("getVideoData.php", "data", "data").contains("no_result"));
    }

    @Test
    public void videoIsAddedForFivePoints() throws Exception {
        // Seeded at 7.0, so a save leaves 7.0 - 5 = 2.0, with used points at 0 + 5 = 5.0.
        String id = seedPoints("7.0");
        VideoAddActivity screen = Robolectric.setupActivity(VideoAddActivity.class);
        submit(screen, "Talk", "https://videos.example/talk");
        waitFor(() -> shows(screen, "Video added successfully"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(api("getVideoData.php", "data", "data").contains("Talk"));
        assertEquals("2.0", db.getPoints(id));
        assertEquals("5.0", db.getUsedPoints(id));
    }

    @Test
    public void refusedSaveBooksNothingAndFailedCallSaysCheckInternet() {
        String id = seedPoints("0");
        AppAddActivity app = appScreen();
        // Calls the service directly with empty values, so the backend's refusal reaches
        // SaveAppCallback. Its message is shown, but isSuccess is false and nothing is booked.
        ApiClient.getRetrofit().create(ApiService.class).saveAppLink("", "", "").enqueue(new SaveAppCallback(app));
        waitFor(() -> shows(app, "Missing app name or link"));
        assertEquals("0", db.getPoints(id));
        assertEquals("0", db.getUsedPoints(id));

        // Set before the video screen is built and submits, so its save fails at connection and
        // takes the onFailure path.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        VideoAddActivity video = Robolectric.setupActivity(VideoAddActivity.class);
        submit(video, "Talk", "https://videos.example/talk");
        waitFor(() -> shows(video, "check internet"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void screensOpenWithoutStoredPointsAndOutlastAnErrorReply() throws Exception {
        // No seedPoints call: both screens must open with no points row at all.
        AppAddActivity app = appScreen();
        VideoAddActivity video = Robolectric.setupActivity(VideoAddActivity.class);
        // An extra path segment makes each later call get an error reply with no usable body.
        // onActivityResult is then called directly with the raw photo to start the upload.
        System.setProperty("api.base.url", System.getProperty("api.base.url") + "missing/");

        app.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(app))));
        // The only check is that the progress closes, which needs the null-body return in the
        // callbacks.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        submit(video, "Talk", "https://videos.example/talk");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
