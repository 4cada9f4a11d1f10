/*
 * Lets the user pick a home position and shows it as latitude and longitude text. onCreate takes
 * coordinates from the intent extras when both are non-empty; otherwise onResume asks the location
 * manager, preferring GPS over network, and either applies the last known fix at once or waits for
 * one single update. Both lookup paths end in onLocationChanged, which stores the values as
 * strings in selectedLatitude and selectedLongitude and redraws the text through showLocation. The
 * confirm listener is given the activity itself, which gives it access to those public fields.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.LocationConfirmClickListener;
import app.listeners.LocationSettingsDialogListener;

/**
 * Sets the home location: the position in the extras, or else the device's, is shown as text and
 * handed back to the caller on confirm.
 */
public class SetLocationMapActivity extends AppCompatActivity implements LocationListener {
    /**
     * Empty strings mean no position yet. showLocation and onResume test only selectedLatitude for
     * this, which works because every assignment sets both fields together.
     */
    public String selectedLatitude = "", selectedLongitude = "";
    public TextView locationText;
    public Button confirmButton;
    public LocationManager locationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location_map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        locationText = (TextView) findViewById(R.id.txtLocation);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new LocationConfirmClickListener(this));
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            selectedLatitude = latitude;
            selectedLongitude = longitude;
        }
        // Runs before any lookup, so with no extras the text reads "Finding your location..."
        // until a fix arrives.
        showLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up here too, so a provider switched on in the settings is used on return.
        if (TextUtils.isEmpty(selectedLatitude)) {
            findCurrentLocation();
        }
    }

    /**
     * Uses GPS if enabled, else network. With neither, it shows a dialog whose SETTINGS button
     * goes to LocationSettingsDialogListener and returns without a lookup. A cached fix is applied
     * synchronously; otherwise a one-shot request is made with this activity as listener and a
     * null looper, which delivers the callback on the calling thread, here the main thread.
     */
    public void findCurrentLocation() {
        String provider;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location is off");
            builder.setMessage("Turn on location to set your position.");
            builder.setPositiveButton("SETTINGS", new LocationSettingsDialogListener(this));
            builder.setNegativeButton("CANCEL", null);
            builder.create().show();
            return;
        }
        // Null when the provider has no cached fix, for example just after it was switched on.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            onLocationChanged(location);
        } else {
            locationManager.requestSingleUpdate(provider, this, null);
        }
    }

    public void showLocation() {
        if (TextUtils.isEmpty(selectedLatitude)) {
            locationText.setText("Finding your location...");
        } else {
            locationText.setText("Latitude: " + selectedLatitude + "\nLongitude: " + selectedLongitude);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // String.valueOf turns the doubles into their plain text form, so a latitude of 23.05 is
        // stored as "23.05".
        selectedLatitude = String.valueOf(location.getLatitude());
        selectedLongitude = String.valueOf(location.getLongitude());
        showLocation();
    }

    /**
     * These three callbacks do nothing. A provider turned on is picked up by the lookup in the
     * next onResume.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like back and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
