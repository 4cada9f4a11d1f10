/*
 * Runs the member search with the filter ids passed in the starting intent and lists the results.
 * searchUsers turns on the refresh indicator, resets users and posts the five ids.
 * SearchPersonResponseListener handles the reply and the message line, and a pull-to-refresh
 * reruns the same search through refreshList.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.UserListAdapter;
import app.listeners.SearchPersonResponseListener;
import app.listeners.SearchRefreshListener;
import app.model.FamilyMember;
import app.network.HttpRequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Members matching the filters chosen on SearchPersonActivity, with pull-to-refresh and a message
 * line for errors or an empty result.
 */
public class SearchPersonListActivity extends AppCompatActivity {
    public TextView messageText;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView userList;
    public List<FamilyMember> users;
    public UserListAdapter userAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_person_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        messageText = (TextView) findViewById(R.id.txtMessage);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srLayout);
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
        userList = (RecyclerView) findViewById(R.id.rvSearchPerson);
        // A fixed size tells RecyclerView that item changes do not resize the list view itself.
        userList.setHasFixedSize(true);
        userList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchUsers();
    }

    /**
     * A static entry point that only reruns searchUsers with the same extras.
     */
    public static void refreshList(SearchPersonListActivity activity) {
        activity.searchUsers();
    }

    /**
     * Posts the filters again into a fresh list; the adapter is rebuilt on a successful reply.
     */
    public void searchUsers() {
        // The indicator is turned on before the request; nothing in this method turns it off.
        refreshLayout.setRefreshing(true);
        users = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        // Each id is read from the intent again on every search, so a refresh repeats the original
        // filters. A missing extra puts null in the map.
        params.put("country_id", getIntent().getStringExtra("country_id"));
        params.put("state_id", getIntent().getStringExtra("state_id"));
        params.put("city_id", getIntent().getStringExtra("city_id"));
        params.put("native_id", getIntent().getStringExtra("native_id"));
        params.put("shakh_id", getIntent().getStringExtra("shakh_id"));
        new HttpRequestSender(this, "https://community.example/ws/searchperson.php", params,
                new SearchPersonResponseListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by going back; the superclass still gets every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
