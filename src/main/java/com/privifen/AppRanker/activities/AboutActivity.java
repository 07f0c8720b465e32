/*
 * Shows the about screen and fills its banner ad slot. onCreate must set the layout before
 * findViewById can locate the ad view, then it initializes the mobile ads SDK and loads one
 * default ad request into that view.
 */
package com.privifen.AppRanker.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.privifen.AppRanker.R;

public class AboutActivity extends AppCompatActivity {

    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
