/*
 * Click listener for the navigation icon in the DrawerActivity toolbar. It toggles the start-side
 * drawer of activity.drawerLayout.
 */
package com.privifen.AppRanker.activities;

import android.view.Gravity;
import android.view.View;

/**
 * Handles taps on the toolbar's navigation icon: opens the drawer when it is closed and closes it
 * when it is open.
 */
class ToolbarNavigationListener implements View.OnClickListener {

    private final DrawerActivity activity;

    ToolbarNavigationListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Gravity.START follows the layout direction, so in right-to-left layouts this toggles the
        // right-hand drawer.
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawer(Gravity.START);
        } else {
            activity.drawerLayout.openDrawer(Gravity.START);
        }
    }
}
