/*
 * Base class for Robolectric tests that need a live backend. Before each test it starts a
 * BackendServer and sets the api.base.url and files.base.url properties; after each test it stops
 * the server. Static helpers post forms with OkHttp, drive the main looper until a condition
 * holds, find and tap text views, and seed the local points row. A typical test seeds points,
 * builds an activity, acts on it, then uses waitFor on what the reply shows.
 */
package com.privifen.AppRanker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.PointsDatabase;
import app.model.ApiResponse;
import app.prefs.UserPrefs;

import backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against a fresh backend stand-in on this machine, with the app's base URLs
 * pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // The URL is built from port() after start(0), so it names whatever port the server
        // actually took.
        backend = BackendServer.start(0);
        String base = "http://127.0.0.1:" + backend.port() + "/";
        // Set afresh for every test, so a test that rewrites api.base.url mid-run does not leak
        // into the next one.
        System.setProperty("api.base.url", base);
        System.setProperty("files.base.url", base + "images/");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Posts a form (name, value, name, value ...) to the backend and returns the reply. */
    public static String post(String url, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields pair up as name then value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // try-with-resources closes the response; body().string() reads the whole reply as text.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    protected String api(String path, String... fields) throws IOException {
        return post(System.getProperty("api.base.url") + path, fields);
    }

    /**
     * Runs the main looper, with its clock moving on, until the condition holds; network replies
     * and delayed posts arrive through it.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline, so a condition that never holds fails the test and does not hang
        // it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idleFor moves the looper clock on by 10 ms and runs what is due, so delayed posts
            // fire. The real sleep lets work on other threads progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the activity's window shows a text view with exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text view under root that shows this text, as a user taps a drawer row. */
    public static void tap(View root, String text) {
        find(root, text).performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares the whole CharSequence, styled text included, so a partial match
        // does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the first match wins. tap throws NullPointerException
            // when nothing matches.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Seeds the points row as DrawerActivity does, gives it these points and returns its id. */
    public static String seedPoints(String points) {
        PointsDatabase store = new PointsDatabase(RuntimeEnvironment.getApplication());
        // The row is inserted with "0" values, then only its points are replaced. The id comes
        // from UserPrefs, the same id the activities look the row up by.
        store.insertPoints("0", "0");
        ApiResponse row = new ApiResponse();
        row.setId(new UserPrefs(RuntimeEnvironment.getApplication()).getId());
        row.setPoints(points);
        store.updatePoints(row);
        return row.getId();
    }
}
