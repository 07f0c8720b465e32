/*
 * Dismisses AppAddActivity's progress HUD when run; hideProgress posts it after a 100 ms delay.
 */
package com.privifen.AppRanker.activities;

class ProgressDismisser implements Runnable {

    private final AppAddActivity activity;

    ProgressDismisser(AppAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHud.dismiss();
    }
}
