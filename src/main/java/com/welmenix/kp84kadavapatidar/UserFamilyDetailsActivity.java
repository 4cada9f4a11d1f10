/*
 * Loads and lists the family members of one user. onCreate sets up a vertical RecyclerView, shows
 * a progress dialog, resets AppHelper.familyMembers and posts the user_id extra to the
 * family-details endpoint. FamilyDetailsResponseListener receives this activity, so the public
 * recyclerView and adapter fields are within its reach.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FamilyDetailsAdapter;
import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.listeners.FamilyDetailsResponseListener;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import java.util.HashMap;

/**
 * Read-only family of a member found by the search, keyed by the `user_id` extra.
 */
public class UserFamilyDetailsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FamilyDetailsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_family_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.rvUserFamilyDetails);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself when the list is filled.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        AppUtils.showProgressDialog(this, "Please wait...");
        // Shows the dialog and starts the family list the listener fills.
        AppHelper.familyMembers = StringHelper.createList(AppUtils.progressDialog);
        HashMap<String, String> params = new HashMap<>();
        // A missing extra puts null in as the value, which HashMap accepts.
        params.put("user_id", getIntent().getStringExtra("user_id"));
        new HttpRequestSender(this, "https://members-portal.example/ws/usersfamilydetails.php", params,
                new FamilyDetailsResponseListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
