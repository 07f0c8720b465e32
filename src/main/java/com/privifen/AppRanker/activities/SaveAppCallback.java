package com.privifen.AppRanker.activities;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import h.E;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

/**
 * Handles the save reply for AppAddActivity. A successful save books the price of 5 points that
 * GetPointsActivity asks before it opens the screen.
 */
class SaveAppCallback implements d_2<ArrayList<ApiResponse>> {

    private final AppAddActivity activity;

    SaveAppCallback(AppAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, E<ArrayList<ApiResponse>> response) {
        activity.hideProgress();

        ApiResponse resp = response.a().get(0);
        activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
        activity.snackbar.k();
        if (resp.isSuccess()) {
            ApiResponse booking = new ApiResponse();
            booking.setId(activity.userStore.getId());
            booking.setPoints(String.valueOf(activity.addValue - 5));
            activity.pointsStore.updatePoints(booking);
            booking.setExtra(String.valueOf(activity.currentPoints + 5));
            activity.pointsStore.updateUsedPoints(booking);
        }
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, Throwable t) {
        activity.hideProgress();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.k();
    }
}
