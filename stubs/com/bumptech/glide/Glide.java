/* Stand-in for the Glide image loader: loads a URL or file path on a background thread and sets
   the decoded bitmap on an ImageView on the main thread. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    // One thread, so loads finish in the order they were asked for and the latest one wins.
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private String url;

    private Glide() {
    }

    /**
     * The activity is ignored, so loads are not tied to its lifecycle as they are in Glide.
     */
    public static Glide with(Activity activity) {
        return new Glide();
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    /** Sets the URL (http(s), file: URI, or a file path) to load. */
    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /** Loads the URL into view; a null URL or a failed load leaves the view unchanged. */
    public void into(ImageView view) {
        String source = url;
        if (source == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike Glide, there is no memory or disk cache, and an earlier load into the same view
        // is not cancelled.
        EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap != null) {
                main.post(() -> view.setImageBitmap(bitmap));
            }
        });
    }

    private static InputStream open(String source) throws IOException {
        if (source.startsWith("/")) {
            return new FileInputStream(source);
        }
        return new URL(source).openStream();
    }
}
