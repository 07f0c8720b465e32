/* Stand-in for the Material Snackbar: show() shows a dark text bar at the bottom of the screen's
   content for the given duration. */
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final View view;
    private final CharSequence text;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public void show() {
        // Bars are not queued: each show adds its own bar, where Material shows one at a time.
        ViewGroup parent = findParent();
        int pad = (int) (14 * view.getResources().getDisplayMetrics().density);
        TextView bar = new TextView(view.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(pad, pad, pad, pad);
        parent.addView(bar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Any duration other than LENGTH_LONG lasts 1500 ms here; Material treats a positive value
        // as milliseconds and LENGTH_INDEFINITE as staying shown.
        parent.postDelayed(() -> parent.removeView(bar), duration == LENGTH_LONG ? 2750 : 1500);
    }

    private ViewGroup findParent() {
        ViewGroup topmost = null;
        Object current = view;
        while (current instanceof View) {
            if (current instanceof FrameLayout && ((View) current).getId() == android.R.id.content) {
                return (ViewGroup) current;
            }
            if (current instanceof ViewGroup) {
                topmost = (ViewGroup) current;
            }
            current = ((View) current).getParent();
        }
        return topmost;
    }
}
