/*
 * Retrofit callback for the video-save request of VideoAddActivity. It follows SaveAppCallback,
 * but charges against activity.points through the shared bookPrice.
 */
package com.privifen.AppRanker.activities;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the save reply for VideoAddActivity, booking 5 points for a successful save as
 * SaveAppCallback does. The activity has no hideProgress, so the HUD is dismissed here.
 */
class SaveVideoCallback implements Callback<ArrayList<ApiResponse>> {

    private final VideoAddActivity activity;

    SaveVideoCallback(VideoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<ApiResponse>> call, Response<ArrayList<ApiResponse>> response) {
        // Dismissed first so the HUD closes on every reply, whether or not the body carries a
        // message.
        activity.progressHud.dismiss();
        // An error status (no body) or an empty list has no message and books nothing.
        if (response.body() == null || response.body().isEmpty()) {
            return;
        }
        ApiResponse resp = response.body().get(0);
        activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
        activity.snackbar.show();
        if (resp.isSuccess()) {
            // With points 7.0 and usedPoints 0 this stores "2.0" and "5.0". The price lives in
            // bookPrice, so changing it there changes both screens.
            SaveAppCallback.bookPrice(activity.pointsStore, activity.userStore.getId(), activity.points, activity.usedPoints);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<ApiResponse>> call, Throwable t) {
        // Any transport failure, such as a refused connection, lands here and books nothing.
        activity.progressHud.dismiss();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.show();
    }
}
