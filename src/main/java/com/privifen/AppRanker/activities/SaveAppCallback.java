/*
 * Retrofit callback for the app-save request of AppAddActivity. It hides the progress and shows
 * the first reply's message in a snackbar. When that reply reports success, it charges the save
 * against the locally stored points. bookPrice is static so that SaveVideoCallback books the same
 * way. A transport failure only shows a fixed message.
 */
package com.privifen.AppRanker.activities;

import app.db.PointsDatabase;
import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the save reply for AppAddActivity. A successful save books the price of 5 points that
 * GetPointsActivity asks before it opens the screen.
 */
class SaveAppCallback implements Callback<ArrayList<ApiResponse>> {

    private final AppAddActivity activity;

    SaveAppCallback(AppAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<ApiResponse>> call, Response<ArrayList<ApiResponse>> response) {
        // Runs before the body check so the progress goes away on every reply, including error
        // statuses.
        activity.hideProgress();
        // An error status (no body) or an empty list has no message and books nothing.
        if (response.body() == null || response.body().isEmpty()) {
            return;
        }
        // Only the first element is read; any further replies in the list are ignored.
        ApiResponse resp = response.body().get(0);
        activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
        activity.snackbar.show();
        if (resp.isSuccess()) {
            // Example: addValue 5.5 and usedPoints 0 store points "0.5" and used points "5.0".
            bookPrice(activity.pointsStore, activity.userStore.getId(), activity.addValue, activity.usedPoints);
        }
    }

    /**
     * Takes the price of 5 from the points and adds it to the used points of the row with this id.
     */
    static void bookPrice(PointsDatabase pointsStore, String id, double points, double usedPoints) {
        ApiResponse booking = new ApiResponse();
        booking.setId(id);
        // String.valueOf on a double always keeps a decimal part, so 7.0 - 5 is stored as "2.0"
        // and not "2".
        booking.setPoints(String.valueOf(points - 5));
        pointsStore.updatePoints(booking);
        // The same object carries both values: points in setPoints and used points in setExtra.
        // Each value is written by its own update for the row with this id.
        booking.setExtra(String.valueOf(usedPoints + 5));
        pointsStore.updateUsedPoints(booking);
    }

    @Override
    public void onFailure(Call<ArrayList<ApiResponse>> call, Throwable t) {
        activity.hideProgress();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.show();
    }
}
