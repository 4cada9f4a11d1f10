/*
 * Help screen that shows HelpAdapter's items in a two-column grid, with the adapter built with
 * this activity.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.HelpAdapter;
import app.util.AppUtils;

public class HowToUseActivity extends AppCompatActivity {
    public RecyclerView helpList;
    public HelpAdapter helpAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        helpList = (RecyclerView) findViewById(R.id.rvHelpOption);
        // Items do not resize the RecyclerView itself, so adapter changes can skip measuring it
        // again.
        helpList.setHasFixedSize(true);
        helpList.setLayoutManager(new GridLayoutManager(this, 2));
        helpAdapter = new HelpAdapter(this);
        helpList.setAdapter(helpAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back. Any other menu item only shows a "Development in progress" toast
        // before the superclass handles it.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else
            AppUtils.showToast(this, "Development in progress");
        return super.onOptionsItemSelected(item);
    }
}
