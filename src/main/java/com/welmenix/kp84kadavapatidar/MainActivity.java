package com.welmenix.kp84kadavapatidar;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h;
import b.b.k.i;
import b.b.m.a.d_2;

import app.common.core.HelpContactClickListener;
import app.adapter.MenuAdapter;
import app.adapter.ImageSliderAdapter;
import app.model.FamilyMember;
import app.util.AppUtils;
import c.g.a.g;
import c.h.a.q;
import c.h.a.r;
import c.h.a.u;
import c.h.a.y;

import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Home screen with navigation drawer, image slider, a three-column menu grid and the signed-in
 * user's header.
 */
public class MainActivity extends i implements NavigationView.a_2 {
    public DrawerLayout drawerLayout;
    public b.b.k.b_2 drawerToggle;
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
        // Back closes an open drawer first and only leaves the screen when it is closed.
        if (drawerLayout.n(Gravity.START))
            drawerLayout.b(Gravity.START);
        else
            f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        w().h(true);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        navigationView = (NavigationView) findViewById(R.id.navView);
        navigationView.setItemIconTintList(null);

        drawerToggle = new b.b.k.b_2(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Registers the toggle as a drawer listener
        if (drawerLayout.u == null) {
            drawerLayout.u = new ArrayList<>();
        }
        drawerLayout.u.add(drawerToggle);
        // Syncs the toggle indicator with the current drawer state
        drawerToggle.e(drawerToggle.b.n(Gravity.START) ? 1 : 0);
        if (drawerToggle.e) {
            d_2 arrowDrawable = drawerToggle.c_4;
            int nContentDescRes = drawerToggle.b
                    .n(Gravity.START) ? drawerToggle.g : drawerToggle.f;
            // The warning is logged at most once, because h is set straight after.
            if (!drawerToggle.h && !drawerToggle.a.d()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
                        + " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.h = true;
            }
            // The content description switches with drawer state, matching the open and close
            // strings.
            drawerToggle.a.b(arrowDrawable, nContentDescRes);
        }

        navigationView.setNavigationItemSelectedListener(this);

        // The header is the first child of the navigation view's internal container, so it must
        // exist in the layout.
        navHeader = navigationView.h_3.c_4.getChildAt(0);
        profileLayout = (LinearLayout) navHeader.findViewById(R.id.layoutProfile);
        profileImage = (CircleImageView) navHeader.findViewById(R.id.cimgUprofile);
        userName = (TextView) navHeader.findViewById(R.id.txtUname);
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer before opening the profile, so it is shut on return.
                drawerLayout.b(Gravity.START);
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        imageSlider = (SliderView) findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(c.g.a.b_2.WORM);
        imageSlider.setSliderTransformAnimation(g.SIMPLETRANSFORMATION);
        imageSlider.setSliderAdapter(new ImageSliderAdapter(MainActivity.this));

        menuList = (RecyclerView) findViewById(R.id.rvMenu);
        menuList.setHasFixedSize(true);
        menuList.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new MenuAdapter(MainActivity.this);
        menuList.setAdapter(menuAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle handle the home button first
        if (item != null && item.getItemId() == android.R.id.home && drawerToggle.e) {
            drawerToggle.f();
            return true;
        } else {
            // Both the "What's new" and the help branches fall through to the super call.
            if (item.getItemId() == R.id.action_whats_new) {
                startActivity(new Intent(MainActivity.this, WhatsNewActivity.class));
            } else if (item.getItemId() == R.id.action_help) {
                h.a_2 builder = new h.a_2(MainActivity.this);
                View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_info, null);
                TextView versionText = dialogView.findViewById(R.id.txtVersion);
                TextView contactText = dialogView.findViewById(R.id.txtContact);
                try {
                    versionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                AlertController.b_2 p = builder.a;
                p.t = dialogView;
                p.s = 0;
                p.u = false;
                contactText.setOnClickListener(new HelpContactClickListener(MainActivity.this, contactText));
                builder.a().show();
            } else {
                AppUtils.showToast(MainActivity.this, "Development in progress");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Images bypass caches, so a changed profile photo shows on each resume.
        r cache_policy = r.NO_STORE, disk_policy = r.NO_CACHE;
        y request = null;
        q cache = q.NO_STORE, disk = q.NO_CACHE;
        // Refreshed on every resume, from the shared member list, using the first entry whose
        // relation is "self".
        for (FamilyMember member : c.e.a.a.d.n.r.i_2) {
            if (member.relation.equalsIgnoreCase("self")) {
                String url = member.imageUrl;
                if (!TextUtils.isEmpty(url)) {
                    request = u.d().f(url);
                    request.c(disk, cache);
                    request.d(disk_policy, cache_policy);
                } else {
                    // Without a URL the default avatar is loaded, and it also serves as the
                    // loading placeholder.
                    request = u.d().e(R.drawable.img_user_profile);
                    request.c(disk, cache);
                    request.d(disk_policy, cache_policy);
                }
                request.e(R.drawable.img_user_profile);
                request.b(profileImage, null);
                // Displays the name, a space, then the surname.
                c.b.a.a.a_2.h(new StringBuilder().append(member.name).append(" "), member.surname, userName);
                break;
            }
        }
    }
}
