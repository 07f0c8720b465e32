/* Stand-in for the AndroidX DrawerLayout: a FrameLayout whose side children (layout_gravity
   start/end/left/right) are drawers, hidden until opened. */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
    }

    private DrawerListener listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = ((LayoutParams) child.getLayoutParams()).gravity
                    & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
            if (side == Gravity.START || side == Gravity.END
                    || side == Gravity.LEFT || side == Gravity.RIGHT) {
                child.setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Matches the child's layout gravity exactly, so a drawer declared left is not found
            // by Gravity.START; AndroidX resolves both to an absolute side by layout direction.
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }
}
