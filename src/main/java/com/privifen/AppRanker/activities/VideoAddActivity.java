/*
 * Collects a video name and link and sends them to the server through ApiService.saveVideoLink,
 * with SaveVideoCallback handling the reply. onCreate binds views and builds the progress HUD,
 * loads the user's stored points and used points, then wires the back and add buttons. Those steps
 * rely on fields that bindViews sets, so the order must hold. A submission happens only when both
 * text fields are non-empty.
 */
package com.privifen.AppRanker.activities;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.PointsDatabase;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.UserPrefs;

import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.privifen.AppRanker.R;

public class VideoAddActivity extends AppCompatActivity {

    public RelativeLayout rootLayout;
    TextView nameInput, linkInput;
    Button addButton;
    Double points;

    Double usedPoints;
    Snackbar snackbar;
    KProgressHUD progressHud;
    UserPrefs userStore;
    PointsDatabase pointsStore;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_video_activity);
        bindViews();
        initData();
        setListeners();

    }

    /**
     * Shows the HUD before the asynchronous request is enqueued; the reply is handled later by
     * SaveVideoCallback.
     */
    private void submitVideo(String name, String video) {

        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        progressHud.show();
        service.saveVideoLink(name, video).enqueue(new SaveVideoCallback(this));
    }

    private void setListeners() {
        backButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(VideoAddActivity.this, R.anim.model_in);
            backButton.startAnimation(anim);
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            finish();
        });

        // Both empty checks run before the submit check, so both errors can appear at once, and
        // nothing is sent until both fields hold text.
        addButton.setOnClickListener(v -> {

            if (nameInput.getText().toString().equals("")) {
                nameInput.setError("Enter name of your app");
            }
            if (linkInput.getText().toString().equals("")) {
                linkInput.setError("Enter app link ");
            }
            if (!(nameInput.getText().toString().equals("")) && !(linkInput.getText().toString()
                    .equals(""))) {
                // submit the video details
                submitVideo(nameInput.getText().toString(), linkInput.getText().toString());
            }
        });
    }

    private void initData() {
        userStore = new UserPrefs(getApplicationContext());
        pointsStore = new PointsDatabase(getApplicationContext());
        // getPoints and getUsedPoints give null when no points are stored; that counts as 0.
        // Non-numeric values make Double.valueOf throw.
        String storedPoints = pointsStore.getPoints(userStore.getId());
        String storedUsedPoints = pointsStore.getUsedPoints(userStore.getId());
        // A stored "3.5" gives 3.5 here.
        points = storedPoints == null ? 0.0 : Double.valueOf(storedPoints);
        usedPoints = storedUsedPoints == null ? 0.0 : Double.valueOf(storedUsedPoints);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.linear);
        nameInput = findViewById(R.id.txt_appname);
        linkInput = findViewById(R.id.txt_Link);
        addButton = findViewById(R.id.add_link);
        backButton = findViewById(R.id.back);
        // The HUD is built during binding so it exists before any click can call submitVideo.
        initProgress();
    }

    /**
     * Not cancellable, so the HUD stays until code elsewhere dismisses it.
     */
    public void initProgress() {
        progressHud = KProgressHUD.create(VideoAddActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Downloading data")
                .setCancellable(false)
                .setAnimationSpeed(4)
                .setWindowColor(getResources().getColor(android.R.color.holo_green_dark))
                .setDimAmount(0.5f);
    }
}
