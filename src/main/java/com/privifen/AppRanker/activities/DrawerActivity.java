/*
 * Hosts the main screen, which has a toolbar, a navigation drawer and a content frame that swaps
 * between list fragments. onCreate binds views, seeds the points table once through
 * insertInitialData, and wires a drawer toggle whose custom icon clicks go to
 * ToolbarNavigationListener. On first creation it also selects the home item. selectItem handles
 * every drawer choice. The home, play_app and videorank items replace the content frame, and the
 * other items start activities or the share, rate and email intents; every path ends by closing
 * the drawer. The "fals"/"tru" flag kept in UserPrefs stops the seed row from being inserted
 * twice.
 */
package com.privifen.AppRanker.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.db.PointsDatabase;
import app.prefs.UserPrefs;

import com.google.android.material.navigation.NavigationView;
import com.privifen.AppRanker.Fragments.ListFragment;
import com.privifen.AppRanker.Fragments.VideoListFragment;
import com.privifen.AppRanker.R;

public class DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the UserPrefs flag; only the exact value "fals" makes insertInitialData write the seed
     * row.
     */
    public String dataInserted = "";
    public String pendingTitle = "";
    //all class variables
    String appTitle;
    PointsDatabase pointsStore;
    Toolbar toolbar;
    UserPrefs userStore;
    FragmentTransaction fragmentTransaction;
    NavigationView navigationView;
    DrawerLayout drawerLayout;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // binding of views for interaction in class files
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        //initializing preferences and points store
        pointsStore = new PointsDatabase(getApplicationContext());
        userStore = new UserPrefs(getApplicationContext());
        // Must be read before insertInitialData, which compares this value.
        dataInserted = userStore.getValue();
        insertInitialData();

        // Drawer menu icon with listener controls opening and closing of drawer
        toolbar.setTitle(appTitle);
        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);

        // The toggle links the drawer to the toolbar; with the default indicator disabled, the
        // ic_sort icon is shown and its taps go to the listener set below instead of the toggle.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_sort, getApplicationContext().getTheme()));
        toggle.setToolbarNavigationClickListener(new ToolbarNavigationListener(this));

        navigationView.setNavigationItemSelectedListener(this);

        // Runs only on first creation; after a recreation the FragmentManager restores the shown
        // fragment, and replacing it here would discard that state.
        if (savedInstanceState == null) {
            // Marks the first menu item as checked to match the home fragment selected next.
            navigationView.getMenu().getItem(0).setChecked(true);
            selectItem(R.id.home);
        }

    }


    /**
     * Fragment items build a new fragment and commit a replace of content_frame, setting the
     * toolbar title. Activity items start the target with a slide transition. Ids not matched by
     * any case leave fragment null, so only the drawer closes.
     */
    private void selectItem(int itemId) {
        Fragment fragment = null;
        FragmentTransaction ft;
        Intent intent;

        switch (itemId) {
            case R.id.home:
                fragment = new ListFragment();
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                toolbar.setTitle("Home");
                ft.commit();

                break;
            case R.id.play_app:
                fragment = new ListFragment();
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                toolbar.setTitle("Home");
                ft.commit();

                break;
            case R.id.videorank:
                fragment = new VideoListFragment();
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                toolbar.setTitle("Video's");
                ft.commit();

                break;

            // The title is changed before PurchaseActivity covers this screen and is still shown
            // after returning.
            case R.id.purchase:
                startActivity(new Intent(DrawerActivity.this, PurchaseActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                toolbar.setTitle("Purchase Points");
                break;


            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "iCloud");
                sendIntent.putExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=com.privifen.AppRanker");
                // The chooser makes the user pick a sharing app each time instead of using a saved
                // default.
                intent = Intent.createChooser(sendIntent, "Share");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.rateus:
                intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.privifen.AppRanker"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.about:
                intent = new Intent(DrawerActivity.this, AboutActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.more:
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SchoolExam' Bug/Crash Report");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                // need this to prompts email client only
                emailIntent.setData(Uri.parse("mailto:support@mail.example"));
                // NEW_TASK starts the mail client in its own task.
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(emailIntent);
                break;
        }

        if (fragment != null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);

            fragmentTransaction.commit();
        }
        // close drawer
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Writes a ("0", "0") row and then stores "tru", so later launches skip the insert; any value
     * other than "fals" only logs.
     */
    private void insertInitialData() {
        if (dataInserted.equals("fals")) {
            pointsStore.insertPoints("0", "0");
            dataInserted = "tru";
            userStore.setValue(dataInserted);
        } else {
            Log.d("insert", "table data added already");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        selectItem(item.getItemId());
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

}
