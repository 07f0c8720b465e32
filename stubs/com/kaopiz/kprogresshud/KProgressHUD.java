/* Stand-in for KProgressHUD: a title-less dialog with a spinner and two labels on a rounded panel. */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, ANNULAR_DETERMINATE }

    private final Context context;
    private String label;
    private String detailsLabel;
    private boolean cancellable = true;
    private int windowColor = 0xB0000000;
    private float dimAmount;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    // Both styles show the same indeterminate spinner here.
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    // The framework spinner runs at its own speed.
    public KProgressHUD setAnimationSpeed(int animationSpeed) {
        return this;
    }

    public KProgressHUD setWindowColor(int windowColor) {
        this.windowColor = windowColor;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        // The dialog is built only once, so label, details, colour, cancellable and dim values set
        // after the first show are not applied, unlike KProgressHUD, whose label setters update
        // the shown view.
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(windowColor);
        background.setCornerRadius(10 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackground(background);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        panel.addView(spinner);
        for (String text : new String[] { label, detailsLabel }) {
            if (text != null) {
                TextView view = new TextView(context);
                view.setText(text);
                view.setTextColor(Color.WHITE);
                view.setGravity(Gravity.CENTER);
                panel.addView(view);
            }
        }

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(panel);
        d.setCancelable(cancellable);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        return d;
    }
}
