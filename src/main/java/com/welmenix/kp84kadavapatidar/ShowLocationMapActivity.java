/*
 * Displays a position passed in the latitude and longitude extras as two lines of text. If both
 * GPS and network location are off, it also shows a dialog whose SETTINGS button is handled by
 * ShowLocationSettingsListener. The device position is never read; the location manager is used
 * only for that check.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ShowLocationSettingsListener;

/**
 * Shows the position given in the `latitude` and `longitude` extras as text.
 */
public class ShowLocationMapActivity extends AppCompatActivity {
    public TextView locationText;
    public LocationManager locationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location_map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locationText = (TextView) findViewById(R.id.txtLocation);
        // A missing extra shows as the word "null", because string concatenation turns a null
        // reference into that text.
        locationText.setText("Latitude: " + getIntent().getStringExtra("latitude")
                + "\nLongitude: " + getIntent().getStringExtra("longitude"));

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The dialog appears only when both providers are disabled; either one being on is enough
        // to skip it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location is off");
            builder.setMessage("Turn on location to see where you are.");
            builder.setPositiveButton("SETTINGS", new ShowLocationSettingsListener(this));
            builder.setNegativeButton("CANCEL", null);
            builder.create().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
