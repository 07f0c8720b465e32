/* Stand-in for the Material NavigationView: inflates the XML "menu" attribute and shows one
   tappable text row per visible item, reporting taps to its listener. */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (attrs.getAttributeName(i).equals("menu")) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            popup.getMenuInflater().inflate(menuRes, menu);
        }
        // Rows are made only once here, so items later added to or changed through getMenu() never
        // appear, unlike in the Material view.
        addRows(menu);
    }

    private void addRows(Menu items) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // A true return only sets the item's checked flag; no row is highlighted, and
                // icons and headers are not shown.
                if (listener != null && listener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
