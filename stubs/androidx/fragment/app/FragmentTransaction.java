/* Stand-in for the AndroidX FragmentTransaction: replace, and commit, which runs at once. */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        containerIds.add(containerId);
        fragments.add(fragment);
        return this;
    }

    public int commit() {
        for (int i = 0; i < fragments.size(); i++) {
            show(containerIds.get(i), fragments.get(i));
        }
        containerIds.clear();
        fragments.clear();
        return -1;
    }

    private void show(int containerId, Fragment fragment) {
        if (manager.added.get(containerId) == fragment) {
            return;
        }
        // The fragment being replaced gets no pause, stop or destroy call, unlike AndroidX, which
        // runs a removed fragment down through those callbacks.
        manager.added.remove(containerId);
        manager.added.put(containerId, fragment);
        fragment.activity = manager.activity;
        ViewGroup container = manager.activity.findViewById(containerId);
        View view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
        container.removeAllViews();
        if (view != null) {
            container.addView(view);
        }
        if (fragment.hasOptionsMenu()) {
            manager.activity.invalidateOptionsMenu();
        }
    }
}
