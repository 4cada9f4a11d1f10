/*
 * Home screen with a navigation drawer, an image slider and a three-column menu grid. onCreate
 * binds the drawer, its header views, the slider and the grid. onResume fills the header with the
 * photo and name of the first member in AppHelper.profileMembers whose relationship is "self". The
 * drawer toggle handles action-bar clicks first. Menu, drawer and header clicks open
 * ProfileActivity, ChangePasswordActivity or WhatsNewActivity, or show a help dialog. Back closes
 * an open drawer before it leaves the screen.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.listeners.HelpContactClickListener;
import app.adapter.MenuAdapter;
import app.adapter.ImageSliderAdapter;
import app.model.FamilyMember;
import app.util.AppUtils;

import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    public View navHeader;
    public LinearLayout profileLayout;
    public CircleImageView profileImage;
    public TextView userName;
    public SliderView imageSlider;
    public RecyclerView menuList;
    public MenuAdapter menuAdapter;

    @Override
    public void onBackPressed() {
        // While the drawer is open on the start edge, the first back press only closes it, and a
        // second press leaves the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        navigationView = (NavigationView) findViewById(R.id.navView);
        // A null tint list makes the menu icons show in their own colors instead of the theme
        // tint.
        navigationView.setItemIconTintList(null);

        // With no Toolbar passed, the toggle drives the action bar's home button. The two strings
        // describe the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Registers the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);
        // Syncs the toggle indicator with the current drawer state
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // The header is the NavigationView's first header view, so its child views are looked up
        // there and not in the activity layout.
        navHeader = navigationView.getHeaderView(0);
        profileLayout = (LinearLayout) navHeader.findViewById(R.id.layoutProfile);
        profileImage = (CircleImageView) navHeader.findViewById(R.id.cimgUprofile);
        userName = (TextView) navHeader.findViewById(R.id.txtUname);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shuts the drawer before leaving, so it is closed when the user returns.
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        imageSlider = (SliderView) findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setSliderAdapter(new ImageSliderAdapter(MainActivity.this));

        menuList = (RecyclerView) findViewById(R.id.rvMenu);
        menuList.setHasFixedSize(true);
        // Three columns per row.
        menuList.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new MenuAdapter(MainActivity.this);
        menuList.setAdapter(menuAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the home button first
        if (drawerToggle.onOptionsItemSelected(item)) {
            // Returning true marks the click as consumed, so the superclass never sees clicks the
            // toggle took.
            return true;
        } else {
            if (item.getItemId() == R.id.action_whats_new) {
                startActivity(new Intent(MainActivity.this, WhatsNewActivity.class));
            } else if (item.getItemId() == R.id.action_help) {
                // Builds the same dialog_info view as LoginActivity's info dialog, but uses the
                // AppCompat AlertDialog and gives the contact line a HelpContactClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_info, null);
                TextView versionText = dialogView.findViewById(R.id.txtVersion);
                TextView contactText = dialogView.findViewById(R.id.txtContact);
                try {
                    // If the package lookup throws, only the trace is logged and the dialog still
                    // shows.
                    versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                builder.setView(dialogView);
                contactText.setOnClickListener(new HelpContactClickListener(MainActivity.this, contactText));
                builder.create().show();
            } else {
                // Any other menu_main item only shows a toast.
                AppUtils.showToast(MainActivity.this, "Development in progress");
            }
        }

        // Every branch except the toggle's reaches this call, so handled items still pass on to
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Opens the chosen drawer screen and shuts the drawer, as the header does.
        if (item.getItemId() == R.id.nav_profile) {
            startActivity(new Intent(MainActivity.this, ProfileActivity.class));
        } else if (item.getItemId() == R.id.nav_change_password) {
            startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class));
        }
        // Closes the drawer for every item, including items that start no screen. Returning true
        // shows the tapped item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the header reflects the current AppHelper.profileMembers each
        // time the user comes back to this screen.
        super.onResume();
        NetworkPolicy cache_policy = NetworkPolicy.NO_STORE, disk_policy = NetworkPolicy.NO_CACHE;
        RequestCreator request = null;
        MemoryPolicy cache = MemoryPolicy.NO_STORE, disk = MemoryPolicy.NO_CACHE;
        // The loop breaks on the first member whose relationship equals "self", ignoring case, so
        // any later matches are skipped. With no match, the header keeps its current image and
        // name.
        for (FamilyMember member : AppHelper.profileMembers) {
            if (member.relationship.equalsIgnoreCase("self")) {
                String url = member.uimage;
                // A null or empty uimage falls back to the default avatar drawable.
                if (!TextUtils.isEmpty(url)) {
                    // Memory and disk caches are neither read nor written, so a photo replaced at
                    // the same URL is downloaded again.
                    request = Picasso.get().load(url);
                    request.memoryPolicy(disk, cache);
                    request.networkPolicy(disk_policy, cache_policy);
                } else {
                    request = Picasso.get().load(R.drawable.img_user_profile);
                    request.memoryPolicy(disk, cache);
                    request.networkPolicy(disk_policy, cache_policy);
                }
                // The avatar also serves as the placeholder, so the header never shows an empty
                // circle while the photo loads.
                request.placeholder(R.drawable.img_user_profile);
                request.into(profileImage);
                // Hands StringHelper.appendText a builder already holding the first name and a
                // space, together with the last name and the header TextView.
                StringHelper.appendText(new StringBuilder().append(member.firstName).append(" "), member.lastName, userName);
                break;
            }
        }
    }
}
