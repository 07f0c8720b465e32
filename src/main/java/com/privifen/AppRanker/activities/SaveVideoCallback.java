package com.privifen.AppRanker.activities;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import h.E;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

/**
 * Handles the save reply for VideoAddActivity, booking 5 points for a successful save as
 * SaveAppCallback does. The activity has no hideProgress, so the HUD is dismissed here.
 */
class SaveVideoCallback implements d_2<ArrayList<ApiResponse>> {

    private final VideoAddActivity activity;

    SaveVideoCallback(VideoAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, E<ArrayList<ApiResponse>> response) {
        activity.progressHud.a();
        // An error status (no body) or an empty list has no message and books nothing.
        if (response.a() == null || response.a().isEmpty()) {
            return;
        }
        ApiResponse resp = response.a().get(0);
        activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
        activity.snackbar.k();
        if (resp.isSuccess()) {
            SaveAppCallback.bookPrice(activity.pointsStore, activity.userStore.getId(), activity.points, activity.addCost);
        }
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, Throwable t) {
        activity.progressHud.a();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.k();
    }
}
