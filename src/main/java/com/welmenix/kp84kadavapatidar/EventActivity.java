/*
 * Shows a pull-to-refresh list of events loaded from a web service. onCreate binds the views, then
 * calls fetchEvents, which reloadEvents also reaches from a static context. Each fetch turns on
 * the refresh spinner, starts a fresh events list and posts a request. Its callback parses the
 * JSON reply into EventItem objects and installs a new EventAdapter. Request errors and
 * server-reported errors go to messageText, while a JSON parse failure is only logged.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.EventRefreshListener;
import app.network.HttpRequestSender;
import app.network.ResultCallback;
import app.adapter.EventAdapter;
import app.model.EventItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity extends AppCompatActivity {
    /**
     * Visible only for request errors and server messages, and hidden again after a successful
     * load.
     */
    public TextView messageText;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView eventList;
    /**
     * Replaced by a new empty list on every fetch, so repeated refreshes never append rows to an
     * earlier load.
     */
    public List<EventItem> events;
    public EventAdapter eventAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        messageText = (TextView) findViewById(R.id.txtMessage);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srLayout);
        refreshLayout.setOnRefreshListener(new EventRefreshListener(this));
        eventList = (RecyclerView) findViewById(R.id.rvEvent);
        // Rows do not change the RecyclerView's own size, so item updates can skip a full
        // re-layout of the list.
        eventList.setHasFixedSize(true);
        eventList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Called only after every view is bound, because fetchEvents and its callback use
        // refreshLayout, messageText and eventList.
        fetchEvents();
    }

    /**
     * Static route into fetchEvents for callers that hold the activity, such as the refresh
     * listener built in onCreate.
     */
    public static void reloadEvents(EventActivity view) {
        view.fetchEvents();
    }

    public final void fetchEvents() {
        refreshLayout.setRefreshing(true);
        events = new ArrayList<>();
        // Sends no parameters (null). The anonymous callback below handles both failure and
        // success, and each path turns the spinner off.
        new HttpRequestSender(this, "http://community.example/ws/fetchevent.php", null, new ResultCallback() {
            @Override
            public void onError(String message) {
                refreshLayout.setRefreshing(false);
                messageText.setText(message);
                messageText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                try {
                    JSONObject result = new JSONObject(response);
                    // Success is the string "0" in "error", and any other value takes the message
                    // branch. getString throws JSONException if the key is absent, which lands in
                    // the catch below.
                    String error = result.getString("error");
                    if (error.equals("0")) {
                        // Events sit under result.event. For example, a reply whose array holds
                        // three objects yields three EventItem rows, in array order.
                        JSONArray dataArr = result.getJSONObject("result").getJSONArray("event");
                        for (int i = 0; i < dataArr.length(); i++) {
                            JSONObject jsonObject = dataArr.getJSONObject(i);
                            EventItem event_item = new EventItem();

                            jsonObject.getString("event_id");
                            event_item.name = jsonObject.getString("event_name");
                            jsonObject.getString("event_title");
                            event_item.description = jsonObject.getString("event_desc");
                            event_item.address = jsonObject.getString("event_address");
                            event_item.date = jsonObject.getString("event_date");
                            event_item.month = jsonObject.getString("event_month");
                            event_item.year = jsonObject.getString("event_year");
                            jsonObject.getString("city_id");
                            jsonObject.getString("city_name");
                            jsonObject.getString("state_id");
                            jsonObject.getString("state_name");
                            jsonObject.getString("country_id");
                            jsonObject.getString("country_name");
                            event_item.latitude = jsonObject.getString("latitude");
                            event_item.longitude = jsonObject.getString("longitude");
                            event_item.image = jsonObject.getString("event_image");
                            events.add(event_item);
                        }
                        // A new adapter is built for every successful load and replaces whatever
                        // adapter the list had.
                        eventAdapter = new EventAdapter(EventActivity.this, events);
                        eventList.setAdapter(eventAdapter);
                        messageText.setVisibility(View.GONE);
                    } else {
                        // For a server-side failure, the reply's message is shown and the list
                        // keeps its previous adapter.
                        String message = result.getString("message");
                        messageText.setText(message);
                        messageText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged. The spinner is already off, and messageText
                    // keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
