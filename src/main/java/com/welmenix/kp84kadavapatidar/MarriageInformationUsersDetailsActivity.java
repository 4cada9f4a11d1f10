/*
 * Loads and lists detail entries for one user. The id arrives as the "user_id" intent extra and is
 * posted to a web service under the key "umid". The reply goes to MarriageUsersDetailsCallback,
 * which is given this activity and can reach its public list, adapter and RecyclerView fields.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.model.UnmarriedUser;
import app.network.HttpRequestSender;
import app.listeners.MarriageUsersDetailsCallback;
import app.adapter.UnmarriedAdapter;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

public class MarriageInformationUsersDetailsActivity extends AppCompatActivity {
    public List<UnmarriedUser> unmarriedUsers;
    public UnmarriedAdapter usersAdapter;
    public RecyclerView usersRecyclerView;
    /**
     * Starts empty but is replaced by the intent extra, which is null when the extra is absent;
     * that value goes into the request map unchanged.
     */
    public String umid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage_information_users_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without an intent nothing is loaded and the screen closes itself through onBackPressed
        // below.
        if (getIntent() != null) {
            umid = getIntent().getStringExtra("user_id");
            usersRecyclerView = findViewById(R.id.rvUnmarriedUserDetails);
            usersRecyclerView.setHasFixedSize(true);
            usersRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // Must run before the next line, because StringHelper.createList is passed
            // AppUtils.progressDialog, the dialog created here.
            AppUtils.showProgressDialog(this, "Wait...");
            unmarriedUsers = StringHelper.createList(AppUtils.progressDialog);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("umid", umid);
            // The sender instance is not stored; creating it is the only step this screen takes to
            // send the request.
            new HttpRequestSender(this, "https://members-portal.example/ws/fetchunmarriedusersdetails.php", hashMap, new MarriageUsersDetailsCallback(this));
            // Returning here skips the onBackPressed meant for the no-intent case.
            return;
        }
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow acts as back; the superclass result is still returned for every
        // item.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
