/*
 * Robolectric tests for GetPointsActivity. They cover the points label, the reward button adding
 * 0.5 to the stored points, and the add button opening AppAddActivity only at 5 points or more,
 * with the points passed as add_value. open seeds the row before building the screen, so the
 * screen starts from those points.
 */
package com.privifen.AppRanker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.db.PointsDatabase;
import app.prefs.UserPrefs;

import com.privifen.AppRanker.AppHarness;
import com.privifen.AppRanker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GetPointsTest extends AppHarness {

    private GetPointsActivity open(String points) {
        seedPoints(points);
        return Robolectric.buildActivity(GetPointsActivity.class).setup().get();
    }

    @Test
    public void rewardedAdEarnsHalfAPointAndFivePointsOpenTheAddScreen() {
        GetPointsActivity activity = open("4.5");
        TextView points = activity.findViewById(R.id.txt_points);
        assertEquals("4.5", points.getText().toString());

        activity.findViewById(R.id.btn_getpoints).performClick();
        // 4.5 + 0.5 = 5.0. The click updates both the label and the stored row before it returns.
        assertEquals("5.0", points.getText().toString());
        assertEquals("5.0", new PointsDatabase(activity).getPoints(new UserPrefs(activity).getId()));

        activity.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppAddActivity.class.getName(), add.getComponent().getClassName());
        // The extra is the current points as text, the figure AppAddActivity later charges from.
        assertEquals("5.0", add.getStringExtra("add_value"));
    }

    @Test
    public void rewardWithoutStoredPointsKeepsShowingZero() {
        // Without a row, the reward must leave the label at 0.0 and not fail.
        GetPointsActivity activity = Robolectric.buildActivity(GetPointsActivity.class).setup().get();
        activity.findViewById(R.id.btn_getpoints).performClick();
        assertEquals("0.0", ((TextView) activity.findViewById(R.id.txt_points)).getText().toString());
    }

    @Test
    public void addUnderFivePointsOnlyToasts() {
        GetPointsActivity activity = open("4.5");
        // 4.5 is just under the 5-point price, so the click must toast and start nothing.
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("please install apps from given list or earn points by watching ads",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
