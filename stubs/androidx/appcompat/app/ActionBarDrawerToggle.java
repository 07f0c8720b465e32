/* Stand-in for the AndroidX ActionBarDrawerToggle: drives the toolbar's navigation button,
   either as a drawer toggle or (indicator off) with a custom icon and click listener. */
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescRes;
    private final int closeDescRes;
    private boolean indicatorEnabled = true;
    private Drawable homeAsUpIndicator;
    private View.OnClickListener navigationClickListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar,
                                 int openDescRes, int closeDescRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
    }

    public void syncState() {
        apply();
    }

    public void setDrawerIndicatorEnabled(boolean drawerIndicatorEnabled) {
        indicatorEnabled = drawerIndicatorEnabled;
        apply();
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        homeAsUpIndicator = indicator;
        apply();
    }

    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
        apply();
    }

    private void apply() {
        if (indicatorEnabled) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
            // The description is set only when apply runs, not when the drawer later opens or
            // closes, unlike AndroidX, whose toggle listens for drawer events and swaps it then.
            toolbar.setNavigationContentDescription(drawer.isDrawerOpen(Gravity.START) ? closeDescRes : openDescRes);
            toolbar.setNavigationOnClickListener(v -> {
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            });
        } else {
            toolbar.setNavigationIcon(homeAsUpIndicator);
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }
}
