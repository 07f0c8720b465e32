/* Stand-in for the AndroidX Fragment (obfuscated names: f() = activity, x() = resources,
   g() = setHasOptionsMenu, N()/R() = pause/resume, b() = options item selected). */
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

    public final Activity f() {
        return activity;
    }

    public final Resources x() {
        return activity.getResources();
    }

    public void g(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public boolean hasOptionsMenu() {
        return hasMenu;
    }

    public void N() {
    }

    public void R() {
    }

    public boolean b(MenuItem item) {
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
