/*
 * Robolectric tests that drive the app's screens from outside: the navigation drawer's rows and
 * the intents they start, the splash screen's permission dialog, the purchase screen's billing
 * states, and the back image on several screens. The helpers open and click wrap the two moves
 * most tests repeat, tapping a drawer row and answering the permission dialog, and both read
 * Robolectric's shadow state rather than the screen. Each test builds fresh activities, with any
 * data prepared through the AppHarness helpers.
 */
package com.privifen.AppRanker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.privifen.AppRanker.AppHarness;
import com.privifen.AppRanker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppHarness {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.privifen.AppRanker";

    /**
     * Taps the drawer row whose label is row, then pops the next intent the drawer started;
     * Robolectric removes it from the queue, so calling this again returns the following row's
     * intent, or null if the tap started nothing.
     */
    private static Intent open(DrawerActivity drawer, String row) {
        tap(drawer.findViewById(R.id.nav_view), row);
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * Answers the newest alert dialog, which must be the Need Permissions one, with the given
     * button; idling the main looper runs what the click posted, after which the dialog has to be
     * gone.
     */
    private static void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedCameraAsksToOpenSettings() {
        // Only INTERNET is granted, so CAMERA stays refused and the splash screen raises the
        // permission dialog that click answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        click(DialogInterface.BUTTON_POSITIVE);
        IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.privifen.AppRanker", settings.intent.getDataString());
        assertEquals(101, settings.requestCode);

        // the settings intent is also kept in the plain started list
        shadowOf(splash).clearNextStartedActivities();
        splash = Robolectric.setupActivity(SplashActivity.class);
        // The negative button must close the dialog without starting anything.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void purchaseRowOpensTheUnpaidBillingFlow() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Intent next = open(drawer, "Purchase Points");
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Purchase Points", drawer.toolbar.getTitle());

        // setup() idles the main looper (visible()), which would connect billing first.
        PurchaseActivity buy = Robolectric.buildActivity(PurchaseActivity.class, next).create().get();
        View button = buy.findViewById(R.id.btn_purchase);
        // The first click comes before the looper has run, so billing is not yet connected and the
        // screen only toasts.
        button.performClick();
        assertEquals("Billing is not ready", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the click gets past that check; its toast appears only once the looper
        // runs again, and the flow ends unpaid.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Payment not completed Purchase item", ShadowToast.getTextOfLatestToast());
        assertEquals(1, buy.skuList.size());
        assertEquals("purchase_app_rankers", buy.skuList.get(0).getSku());
        assertEquals("inapp", buy.skuList.get(0).getType());
    }

    @Test
    public void aboutRowOpensTheBannerScreen() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Intent next = open(drawer, "About");
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("Ad", ((TextView) about.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void shareRateAndReportRowsOpenTheirIntents() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Intent chooser = open(drawer, "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps its ACTION_SEND intent in a chooser, so the store link is checked on the
        // inner intent taken from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        // The same drawer serves all three rows, since open consumes each started intent before
        // the next tap.
        Intent rate = open(drawer, "Rate us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        Intent mail = open(drawer, "Report a bug");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertEquals("SchoolExam' Bug/Crash Report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backImagesFinishTheirScreens() {
        seedPoints("0");
        // AppAddActivity is given its add_value extra as the string "5.0".
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AppAddActivity.class)
                .putExtra("add_value", "5.0");
        for (Activity screen : new Activity[] {
                Robolectric.setupActivity(GetPointsActivity.class),
                Robolectric.buildActivity(AppAddActivity.class, add).setup().get(),
                Robolectric.setupActivity(VideoAddActivity.class),
                Robolectric.setupActivity(PurchaseActivity.class)}) {
            // Each back view must finish its screen; the class name is the assertion message, so a
            // failure names the screen.
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
