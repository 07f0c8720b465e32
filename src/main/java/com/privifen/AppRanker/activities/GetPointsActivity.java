/*
 * Shows the user's stored points, lets them earn more by watching a rewarded video ad, and opens
 * AppAddActivity once they hold enough. onCreate runs initViews (stores, views, ads SDK and ad
 * listener), then loadPoints (stored balance into pointsText and currentPoints, then the ad load),
 * then the click listeners. When a video completes, the balance grows by 0.50 in PointsDatabase
 * and the screen is refreshed from the store. pointsText and currentPoints therefore stay the
 * basis for the next reward and for the add-app check.
 */
package com.privifen.AppRanker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.db.PointsDatabase;
import app.model.ApiResponse;
import app.prefs.UserPrefs;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.privifen.AppRanker.R;

import java.util.ArrayList;

public class GetPointsActivity extends AppCompatActivity
        implements RewardedVideoAdListener {
    /**
     * Copied in initViews from the same UserPrefs value that DrawerActivity uses as its seed flag.
     */
    public String rewardFlag = "fals";
    public String pointsValue = "";
    TextView pointsText;
    UserPrefs userStore;
    Button getPointsButton,addAppButton;
    /**
     * Base for each reward; it holds 0.0 until a stored balance is read.
     */
    Double currentPoints = 0.0;
    PointsDatabase pointsStore;
    ImageView backButton;
    ArrayList<ApiResponse> apps = new ArrayList<>();
    /**
     * Ad Mob Rewarded Video Ad
     */
    private RewardedVideoAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_app_fragment);

        initViews();
        loadPoints();
        setClickListeners();

    }

    private void setClickListeners() {
        backButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(GetPointsActivity.this, R.anim.model_in);
            backButton.startAnimation(anim);
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            finish();
        });

        addAppButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(GetPointsActivity.this, R.anim.model_in);
            addAppButton.startAnimation(anim);
            // The threshold is applied to the displayed text: "4.5" shows the toast, while "5.0"
            // opens AppAddActivity with that text as add_value.
            if (Double.parseDouble(pointsText.getText().toString()) < 5.0) {
                Toast.makeText(GetPointsActivity.this, "please install apps from given list or earn points by watching ads", Toast.LENGTH_SHORT).show();
            } else {
                Animation anims = AnimationUtils.loadAnimation(GetPointsActivity.this, R.anim.model_in);
                addAppButton.startAnimation(anims);
                Intent intent = new Intent(GetPointsActivity.this, AppAddActivity.class);
                intent.putExtra("add_value", pointsText.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // showRewardedAd only plays an ad that has finished loading, so taps before then do
        // nothing.
        getPointsButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(GetPointsActivity.this, R.anim.model_in);
            getPointsButton.startAnimation(anim);
            showRewardedAd();
        });
    }

    private void loadPoints() {

        // A null from getPoints means no stored balance for this user id, so the screen shows
        // "0.0".
        if (pointsStore.getPoints(userStore.getId()) != null) {
            pointsValue = pointsStore.getPoints(userStore.getId());
            pointsText.setText(pointsValue);
            // Otherwise currentPoints keeps 0.0, matching the text shown.
            currentPoints = Double.parseDouble(pointsText.getText().toString());
        } else {
            pointsText.setText("0.0");
        }

        // loadRewardedAd requests an ad only when none is already loaded.
        loadRewardedAd();
    }

    private void initViews() {
        pointsStore = new PointsDatabase(getApplicationContext());
        userStore = new UserPrefs(getApplicationContext());
        pointsText = findViewById(R.id.txt_points);
        getPointsButton = findViewById(R.id.btn_getpoints);
        backButton = findViewById(R.id.back);
        addAppButton = findViewById(R.id.btn_add);
        rewardFlag = userStore.getValue();

        // The SDK is initialized before the rewarded instance is fetched and before any ad is
        // requested.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        // Use an activity context to get the rewarded video instance.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd in loadPoints, so load and playback events reach this
        // activity.
        rewardedAd.setRewardedVideoAdListener(this);
    }


    /**
     * Shows the rewarded ad if it is loaded.
     */
    private void showRewardedAd() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    /**
     * Loads RewardedAd.
     */
    private void loadRewardedAd() {
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new PublisherAdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Toast.makeText(this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(this, "complete", Toast.LENGTH_SHORT).show();
        ApiResponse apiResponse = new ApiResponse();
        // currentPoints comes from loadPoints, or is 0.0 when no points are stored.
        Double total = currentPoints + 0.50;
        apiResponse.setPoints(String.valueOf(total));
        apiResponse.setId(userStore.getId());
        // updatePoints takes the user id and new total packed in an ApiResponse.
        pointsStore.updatePoints(apiResponse);

        if (pointsStore.getPoints(userStore.getId()) != null) {
            pointsValue = pointsStore.getPoints(userStore.getId());
            pointsText.setText(pointsValue);
            currentPoints = Double.parseDouble(pointsText.getText().toString());
        } else {
            pointsText.setText("0.0");
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // The rewarded ad is paused and resumed with the activity so its playback follows the
        // activity lifecycle.
        rewardedAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    /**
     * Left empty. Points are credited in onRewardedVideoCompleted() instead.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
}
