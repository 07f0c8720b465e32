/*
 * Lets the user pick, crop and upload an app icon, then send the app's icon URL, name and link to
 * the server. onCreate binds views, which also builds the progress HUD, then reads stored points,
 * then wires listeners; initData and the listeners use fields that bindViews sets, so this order
 * matters. Tapping the card opens the cropper, and its result arrives in onActivityResult. From
 * there uploadIcon compresses the image, derives iconUrl from the compressed file's name and posts
 * a multipart upload that UploadCallback handles. The add button submits through submitApp only
 * when iconUrl, name and link are all non-empty, and SaveAppCallback receives that reply.
 */
package com.privifen.AppRanker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.db.PointsDatabase;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.UserPrefs;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.privifen.AppRanker.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppAddActivity extends AppCompatActivity {

    /**
     * Public so UploadCallback can anchor its Snackbar to this layout.
     */
    public RelativeLayout rootLayout;
    TextView nameInput, linkInput;
    Button addButton;
    Double addValue;
    Double usedPoints;
    private File selectedFile;
    /**
     * Stays empty until a cropped icon has been compressed; the add button treats an empty value
     * as no icon chosen.
     */
    private String iconUrl = "";
    CardView card;
    /**
     * Package-private so UploadCallback can store each Snackbar it shows here, replacing the
     * previous one.
     */
    Snackbar snackbar;
    /**
     * Built once in initProgress, shown before each network call and dismissed later through
     * hideProgress.
     */
    KProgressHUD progressHud;
    ImageView appIcon;
    UserPrefs userStore;
    PointsDatabase pointsStore;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_link_app);
        bindViews();
        initData();
        setListeners();

    }

    private void uploadIcon(String icon) {
            // The HUD is shown before compression so the spinner covers both compression and
            // upload; the failure path below has to hide it again.
            progressHud.show();
        File file = new File(icon);
        try {
            // Compressor writes a smaller copy of the cropped file; on IOException the method
            // hides the HUD and returns before any upload, and iconUrl keeps its earlier value.
            selectedFile = new Compressor(getApplicationContext()).compressToFile(file);
            // The URL is the base (system property files.base.url, or the default) followed by the
            // compressed file's name after its last '/', so a file ending in /icon.jpg gives base
            // + icon.jpg; Glide then loads the icon from that URL rather than from the local file.
            iconUrl = System.getProperty("files.base.url", "https://files.example/images/") + String.valueOf(selectedFile).substring(String.valueOf(selectedFile).lastIndexOf("/") + 1);
            Glide.with(getApplicationContext())
                    .load(iconUrl)
                    .into(appIcon);
        } catch (IOException e) {
            e.printStackTrace();
            hideProgress();
            return;
        }
        // The file goes in a multipart part named "file" with a wildcard media type; the two
        // plain-text parts carry the file name and the computed icon URL.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("*/*"), selectedFile);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", selectedFile.getName(), requestFile);

        RequestBody name =
                RequestBody.create(MediaType.parse("text/plain"), selectedFile.getName());

        RequestBody usr = RequestBody.create(MediaType.parse("text/plain"), iconUrl);

        // The upload is asynchronous; the HUD is hidden and the result shown only when
        // UploadCallback runs.
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        // upload file Rest Service
        service.uploadImage(body, name, usr).enqueue(new UploadCallback(this));
    }

    /**
     * Shows the HUD, then enqueues the save request asynchronously; its reply goes to
     * SaveAppCallback.
     */
    private void submitApp(String icon, String name, String link) {

        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        progressHud.show();
        service.saveAppLink(icon, name, link).enqueue(new SaveAppCallback(this));
    }

    private void setListeners() {
        backButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(AppAddActivity.this, R.anim.model_in);
            backButton.startAnimation(anim);
            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            finish();
        });

        card.setOnClickListener(v -> CropImage.activity()
                .start(AppAddActivity.this));

        // Each empty input gets its own message, so all problems show at once, and the final check
        // submits only when all three are filled.
        addButton.setOnClickListener(v -> {
            if (iconUrl.equals("")) {
                Toast.makeText(AppAddActivity.this, "Please select app icon to upload", Toast.LENGTH_SHORT).show();
            }
            if (nameInput.getText().toString().equals("")) {
                nameInput.setError("Enter name of your app");
            }
            if (linkInput.getText().toString().equals("")) {
                linkInput.setError("Enter app link ");
            }
            if (!(iconUrl.equals("")) && !(nameInput.getText().toString().equals("")) && !(linkInput.getText().toString()
                    .equals(""))) {
                // submit the app details
               submitApp(iconUrl, nameInput.getText().toString(), linkInput.getText().toString());
            }
        });
    }

    private void initData() {
        // add_value is the points text GetPointsActivity passes; Double.valueOf throws if the
        // extra is absent or not numeric.
        addValue = Double.valueOf(getIntent().getStringExtra("add_value"));
        //initializing preferences and points store
        userStore = new UserPrefs(getApplicationContext());
        pointsStore = new PointsDatabase(getApplicationContext());
        // getUsedPoints gives null when no points are stored; that counts as 0.
        String storedUsedPoints = pointsStore.getUsedPoints(userStore.getId());
        usedPoints = storedUsedPoints == null ? 0.0 : Double.valueOf(storedUsedPoints);
    }

    private void bindViews() {
        card = findViewById(R.id.linear);
        nameInput = findViewById(R.id.txt_appname);
        linkInput = findViewById(R.id.txt_Link);
        addButton = findViewById(R.id.add_link);
        rootLayout = findViewById(R.id.linears);
        appIcon = findViewById(R.id.app_img);
        backButton = findViewById(R.id.back);
        initProgress();
    }

    /**
     * Package-private so the upload callback can call it; the HUD is dismissed 100 ms later by
     * ProgressDismisser on the thread whose looper created the Handler.
     */
    final void hideProgress() {
        new Handler().postDelayed(new ProgressDismisser(this), 100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the cropper are handled; other request codes only pass through to
        // super.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // On success the cropped file's path is uploaded at once. Other result codes, such as
            // a cancel, upload nothing.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Toast.makeText(getApplicationContext(), "" + resultUri, Toast.LENGTH_SHORT).show();
                uploadIcon(resultUri.getPath());

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    /**
     * The HUD cannot be cancelled by the user, so it stays up until hideProgress dismisses it.
     */
    public void initProgress() {
        progressHud = KProgressHUD.create(AppAddActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Downloading data")
                .setCancellable(false)
                .setAnimationSpeed(4)
                .setWindowColor(getResources().getColor(android.R.color.holo_green_dark))
                .setDimAmount(0.5f);
    }
}
