/*
 * Handles the result of VideoListFragment.loadData's request, filling the fragment's list and
 * count fields and showing the first video's name and link; no image is loaded. The HUD is
 * dismissed on every path.
 */
package com.privifen.AppRanker.Fragments;

import androidx.annotation.NonNull;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoListCallback implements Callback<ArrayList<ApiResponse>> {
    final VideoListFragment fragment;

    VideoListCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ArrayList<ApiResponse>> call, @NonNull Response<ArrayList<ApiResponse>> response) {
        // Reads only the first element of a successful non-null body; its code picks the branch.
        if (response.body() != null && response.isSuccessful()) {
            if (response.body().get(0).getCode().equals("result_found")) {
                fragment.progressHud.dismiss();
                // Setting appCount from the nested data list is what lets the fragment's buttons
                // move through it.
                fragment.appList = response.body().get(0).getData();
                fragment.appCount = fragment.appList.size();
                fragment.appNameText.setText(fragment.appList.get(0).getVideoName());
                fragment.linkText.setText(fragment.appList.get(0).getVideoLink());
                fragment.snackbar = Snackbar.make(fragment.linearLayout, "Apps Available Now ", Snackbar.LENGTH_LONG);
            } else {
                fragment.progressHud.dismiss();
                // Other codes show the server's message.
                fragment.snackbar = Snackbar.make(fragment.linearLayout, response.body().get(0).getMessage(), Snackbar.LENGTH_LONG);
            }
            fragment.snackbar.show();
        } else {
            // An unsuccessful response or null body closes the HUD silently.
            fragment.progressHud.dismiss();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ArrayList<ApiResponse>> call, @NonNull Throwable t) {
        // Failures of the call itself show a connection message.
        fragment.progressHud.dismiss();
        fragment.snackbar = Snackbar.make(fragment.linearLayout, "Check internet connection", Snackbar.LENGTH_LONG);
        fragment.snackbar.show();
    }
}
