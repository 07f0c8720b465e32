/* Stand-in for the AndroidX Fragment: its activity and resources, an options menu, pause and
   resume, and the view it makes for its container. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;
    private boolean hasMenu;

    public final Activity getActivity() {
        return activity;
    }

    public final Resources getResources() {
        // Before the fragment is attached this throws NullPointerException, unlike AndroidX, which
        // throws IllegalStateException.
        return activity.getResources();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public boolean hasOptionsMenu() {
        return hasMenu;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
