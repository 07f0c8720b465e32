/*
 * Downloads a list of app entries from the server and shows one entry at a time, with its name,
 * link and image, while the user steps through it with next and back buttons. onCreateView runs
 * bindViews, loadPoints and setupClickListeners in that order. Binding creates the views, stores
 * and progress HUD the other two use, and loadPoints starts the request. The list arrives later
 * through ListFragmentCallback, which writes straight into this fragment's package-visible fields,
 * so until then appCount is 0 and every button only shows a toast or does nothing. Each install
 * click credits 0.5 points in the local PointsDatabase, keyed by the id from UserPrefs, and
 * refreshes the label.
 */
package com.privifen.AppRanker.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.privifen.AppRanker.R;
import com.privifen.AppRanker.activities.GetPointsActivity;

import app.db.PointsDatabase;
import app.model.ApiResponse;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.UserPrefs;

import java.util.ArrayList;

import retrofit2.Call;

public class ListFragment extends Fragment {
    /**
     * Inflated layout; set in onCreateView before bindViews looks up any child view.
     */
    View rootView;
    ImageView appImage, backButton, nextButton;
    TextView appNameText, linkText, pointsText, usedPointsText;
    Button installButton;
    KProgressHUD progressHud;
    /**
     * Starts empty in bindViews and is replaced whole by the callback with the server's nested
     * data list.
     */
    ArrayList<ApiResponse> appList;
    /**
     * Size of appList as set by the callback; it stays 0 until data arrives, and every index read
     * is checked against it.
     */
    int appCount =0;
    /**
     * Position of the entry on screen; once data is loaded, the next and back handlers keep it
     * between 0 and appCount - 1.
     */
    int currentIndex = 0;
    private InterstitialAd interstitialAd;
    public String statusFlag = "fals";
    public String pointsValue = "";
    public String usedPointsValue = "";
    public AdView adView;
    Snackbar snackbar;
    PointsDatabase pointsStore;
    /**
     * Cached numeric copy of the stored points and the base for each 0.5 credit; it changes only
     * when the stored value reads back non-null.
     */
    Double points = 0.0;
    /**
     * Anchor view for the snackbars the callback shows.
     */
    RelativeLayout linearLayout;
    /**
     * Supplies the user id that keys both points and used points in pointsStore.
     */
    UserPrefs userManager;

    // load ads function for banner ad and interstitial ad
    private void loadAds() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The banner gets its own request; adView must already be bound, which is why loadAds runs
        // last in bindViews.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
    }

    // setup all click listeners etc. for buttons and textviews
    private void setupClickListeners() {
        nextButton.setOnClickListener(view -> {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.model_in);
            nextButton.startAnimation(animation);
            // Increments first and checks afterwards. With appCount 3 and index 2, the index
            // becomes 3, fails the range test and is stepped back to 2 with a toast, so it never
            // stays past the last entry. With no data, 0 becomes 1 and returns to 0 the same way.
            currentIndex = currentIndex + 1;
            if(currentIndex < appCount){
                appNameText.setText(appList.get(currentIndex).getAppName());
                linkText.setText(appList.get(currentIndex).getAppLink());
                // Glide fetches the image URL in the background and fills appImage when it
                // arrives.
                Glide.with(getActivity()).load(appList.get(currentIndex).getImage()).into(appImage);
            } else if (currentIndex == appCount || currentIndex > appCount) {
                currentIndex = currentIndex -1;
                Toast.makeText(getActivity(),"this is last application link",Toast.LENGTH_SHORT).show();
            }
        });

        // opens the current link and adds 0.5 to the stored points
        installButton.setOnClickListener(view -> {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.model_in);
            installButton.startAnimation(animation);

            if(currentIndex < appCount){
                // ACTION_VIEW on the parsed link lets whichever installed app handles that URI
                // open it.
                Uri webpage = Uri.parse(appList.get(currentIndex).getAppLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);

                ApiResponse pointResponse = new ApiResponse();
                // The new total comes from the cached points field, not from a fresh read, so the
                // store is read back below to keep the cache in step: 1.0 becomes 1.5, then 2.0 on
                // the next click.
                double pointsToSet = points + 0.5;
                pointResponse.setPoints(String.valueOf(pointsToSet));
                pointResponse.setId(userManager.getId());
                pointsStore.updatePoints(pointResponse);
                // A null read leaves the label at a bare 0.0 and leaves points unchanged.
                if(pointsStore.getPoints(userManager.getId()) != null){
                    pointsValue = pointsStore.getPoints(userManager.getId());
                    pointsText.setText("My Points: " + pointsValue);
                    points = Double.parseDouble(pointsValue);
                }
                else {
                    pointsText.setText("0.0");
                }
            } else if(currentIndex >= appCount && appCount > 0){

                // Falls back to the last entry's link when the index is past the end but the list
                // is non-empty; this branch credits no points.
                Uri webpage = Uri.parse(appList.get(appCount - 1).getAppLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
                Log.d("last_value","end of array list");
            }
        });

        // function for back button setup
        backButton.setOnClickListener(view -> {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),R.anim.model_in);
            backButton.startAnimation(animation);
            // Only decrements above 0, so the index never goes negative; at 0 a toast is shown
            // instead.
            if(currentIndex > 0){
                currentIndex = currentIndex -1;
                appNameText.setText(appList.get(currentIndex).getAppName());
                linkText.setText(appList.get(currentIndex).getAppLink());
                Glide.with(getActivity()).load(appList.get(currentIndex).getImage()).into(appImage);
            }
            else{
                Toast.makeText(getActivity(),"Thier is no previous link",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * loadData only enqueues the request, so the stored points below are read and shown right
     * away, before the list arrives.
     */
    private void loadPoints(){
        loadData();
        if(pointsStore.getPoints(userManager.getId()) != null){
            pointsValue = pointsStore.getPoints(userManager.getId());
            pointsText.setText("My Points: " + pointsValue);
            points = Double.parseDouble(pointsValue);
        }
        else {
            pointsText.setText("0.0");
        }
        // Used points are only displayed; unlike points, no numeric copy is kept.
        if(pointsStore.getUsedPoints(userManager.getId()) != null){
            usedPointsValue = pointsStore.getUsedPoints(userManager.getId());
            usedPointsText.setText("Used Points: " + usedPointsValue);
        }
        else {
            usedPointsText.setText("0.0");
        }
    }

    /**
     * Must run after rootView is inflated. It also creates appList, pointsStore, userManager and
     * the HUD, which loadPoints and the click handlers rely on.
     */
    private void bindViews() {
        appImage = rootView.findViewById(R.id.app_img);
        backButton = rootView.findViewById(R.id.back);
        nextButton = rootView.findViewById(R.id.next);
        pointsText = rootView.findViewById(R.id.txt_point);
        linearLayout = rootView.findViewById(R.id.linear);
        appNameText = rootView.findViewById(R.id.txt_appname);
        linkText = rootView.findViewById(R.id.txt_Link);
        installButton = rootView.findViewById(R.id.install);
        usedPointsText = rootView.findViewById(R.id.txt_used_points);
        appList = new ArrayList<>();
        pointsStore = new PointsDatabase(getActivity());
        userManager = new UserPrefs(getActivity());

        // Lets the host activity call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        initProgressHud();
        // The Mobile Ads SDK is initialized before the banner and interstitial requests are made.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        adView = rootView.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadAds();
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed with the fragment; the null check covers the case where
        // adView is not yet bound.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_list, container, false);
        bindViews();
        loadPoints();
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the add_data menu through the activity's inflater rather than the one passed
        // in.
        getActivity().getMenuInflater().inflate(R.menu.add_data, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only add_data is handled here, opening GetPointsActivity with a slide transition; the
        // superclass result is returned in every case.
        if (item.getItemId() == R.id.add_data) {
            Intent postIntent = new Intent(getActivity(), GetPointsActivity.class);
            startActivity(postIntent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadData() {
        // A new service is built from ApiClient's Retrofit instance on each call.
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The HUD is shown before the call is queued; ListFragmentCallback dismisses it on every
        // outcome.
        progressHud.show();
        Call<ArrayList<ApiResponse>> call = apiService.getData("data");
        call.enqueue(new ListFragmentCallback(this));
    }

    public void initProgressHud()
    {
        // Not cancellable, so the HUD stays until the callback dismisses it. loadData needs this
        // to have run first, which bindViews ensures.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE).setLabel("Please wait")
                .setDetailsLabel("Downloading data")
                .setCancellable(false)
                .setAnimationSpeed(4)
                .setWindowColor(getResources().getColor(android.R.color.holo_green_dark))
                .setDimAmount(0.5f);
    }
}
