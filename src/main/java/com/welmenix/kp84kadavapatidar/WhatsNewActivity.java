/*
 * Shows release notes in a vertical list, with a separate text view for messages. onCreate shows a
 * progress dialog, starts a fresh itemList and requests the what's-new endpoint with no
 * parameters. WhatsNewResponse receives this activity and can reach its public fields:
 * messageView, listView, itemList and adapter.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WhatsNewAdapter;
import app.base.text.helper.StringHelper;
import app.listeners.WhatsNewResponse;
import app.model.ItemData;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import java.util.List;

/**
 * Release notes per app version, filled by WhatsNewResponse.
 */
public class WhatsNewActivity extends AppCompatActivity {
    public TextView messageView;
    public RecyclerView listView;
    public List<ItemData> itemList;
    public WhatsNewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        messageView = (TextView) findViewById(R.id.txtMessage);
        listView = (RecyclerView) findViewById(R.id.rvWhatsNew);
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        AppUtils.showProgressDialog(this, "Please wait...");
        // Shows the dialog; the response dismisses it on both paths.
        itemList = StringHelper.createList(AppUtils.progressDialog);
        // Null params: nothing is posted with the request.
        new HttpRequestSender(this, "https://community.example/ws/whatsnew.php", null, new WhatsNewResponse(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
