/* Stand-in for AndroidX AppCompatActivity: a framework Activity with a support fragment manager,
   a toolbar action bar, and options-menu / pause / resume calls passed on to its fragments. */
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    /**
     * Passes the toolbar to the framework setActionBar; AndroidX instead builds its own support
     * action bar around it, read through getSupportActionBar, which this stub lacks.
     */
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.hasOptionsMenu()) {
                fragment.onCreateOptionsMenu(menu, getMenuInflater());
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.hasOptionsMenu() && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onResume();
        }
    }
}
