/*
 * Receives the server's reply to AppAddActivity's icon upload. Both outcomes hide the progress HUD
 * first. A reply with items shows the first item's message in a Snackbar anchored to the
 * activity's rootLayout, and a failed call shows a connectivity hint instead. Each Snackbar is
 * stored in the activity's field.
 */
package com.privifen.AppRanker.activities;

import android.util.Log;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadCallback implements Callback<ArrayList<ApiResponse>> {

    private final AppAddActivity activity;

    UploadCallback(AppAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<ApiResponse>> call, Response<ArrayList<ApiResponse>> response) {
        activity.hideProgress();

        // An error status (no body) or an empty list leaves resp null.
        ApiResponse resp = response.body() != null && !response.body().isEmpty() ? response.body().get(0) : null;
        if (resp != null) {
            activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
            activity.snackbar.show();
        } else {
            Log.v("Response", String.valueOf(resp));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<ApiResponse>> call, Throwable t) {
        activity.hideProgress();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.show();

    }
}
