package com.privifen.AppRanker.Fragments;

import androidx.annotation.NonNull;

import c.b.a.c_2;

import app.model.ApiResponse;

import com.google.android.material.snackbar.Snackbar;

import h.E;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

class ListFragmentCallback implements d_2<ArrayList<ApiResponse>> {
    final ListFragment fragment;

    ListFragmentCallback(ListFragment fragent) {
        this.fragment = fragent;
    }

    @Override
    public void a(@NonNull b_2<ArrayList<ApiResponse>> call, @NonNull E<ArrayList<ApiResponse>> response) {
        if (response.a() != null && response.c()) {
            if (response.a().get(0).getCode().equals("result_found")) {
                fragment.progressHud.a();
                fragment.appList = response.a().get(0).getData();
                fragment.appCount = fragment.appList.size();
                fragment.appNameText.setText(fragment.appList.get(0).getAppName());
                fragment.linkText.setText(fragment.appList.get(0).getAppLink());
                c_2.a(fragment.f()).a(fragment.appList.get(0).getImage()).a(fragment.appImage);
                fragment.snackbar = Snackbar.make(fragment.linearLayout, "Apps Available Now ", 0);
            } else {
                fragment.progressHud.a();
                fragment.snackbar = Snackbar.make(fragment.linearLayout, response.a().get(0).getMessage(), 0);
            }
            fragment.snackbar.k();
        } else {
            fragment.progressHud.a();
        }
    }

    @Override
    public void a(@NonNull b_2<ArrayList<ApiResponse>> call, @NonNull Throwable t) {
        fragment.progressHud.a();
        fragment.snackbar = Snackbar.make(fragment.linearLayout, "Check internet connection", 0);
        fragment.snackbar.k();
    }
}
