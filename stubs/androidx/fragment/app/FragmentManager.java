/* Stand-in for the AndroidX FragmentManager: remembers which fragment sits in which container. */
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps at most one fragment per integer key, unlike the real manager.
 */
public class FragmentManager {
    final Activity activity;
    final Map<Integer, Fragment> added = new LinkedHashMap<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added.values());
    }
}
