package com.privifen.AppRanker.activities;

import android.util.Log;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import h.E;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

/**
 * Handles the icon upload reply for AppAddActivity. Both outcomes hide the progress first.
 */
class UploadCallback implements d_2<ArrayList<ApiResponse>> {

    private final AppAddActivity activity;

    UploadCallback(AppAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, E<ArrayList<ApiResponse>> response) {
        activity.hideProgress();

        // An error status (no body) or an empty list leaves resp null.
        ApiResponse resp = response.a() != null && !response.a().isEmpty() ? response.a().get(0) : null;
        if (resp != null) {
            resp.isSuccess();
            activity.snackbar = Snackbar.make(activity.rootLayout, resp.getMessage(), Snackbar.LENGTH_LONG);
            activity.snackbar.k();
        } else {
            Log.v("Response", String.valueOf(resp));
        }
    }

    @Override
    public void a(b_2<ArrayList<ApiResponse>> call, Throwable t) {
        // Any call failure shows the fixed "check internet" message.
        activity.hideProgress();
        activity.snackbar = Snackbar.make(activity.rootLayout, "check internet", Snackbar.LENGTH_LONG);
        activity.snackbar.k();

    }
}
