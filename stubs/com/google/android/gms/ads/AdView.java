/* Stand-in for the ads SDK's banner view: serves no ads, it only shows an "Ad" placeholder once
   a request is loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdRequest request;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, no ad is fetched and no listener is called; the view only shows an "Ad"
     * label.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
