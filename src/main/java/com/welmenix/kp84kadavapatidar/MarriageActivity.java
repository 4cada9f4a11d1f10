/*
 * Lists approved marriage biodata of members and filters it by gender and a birth-year range
 * chosen on spinners. The activity only wires views and keeps the filter state in public fields.
 * The listener classes read and write those fields: a picked "from" year fills the "to" spinner,
 * and the search listener runs the query into the list. A tap on the header shows or hides the
 * filter panel through the toggle listener.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MarriageUsersAdapter;
import app.listeners.MarriageGenderSelectListener;
import app.listeners.MarriageToggleClickListener;
import app.listeners.SearchClickListener;
import app.listeners.YearFromSelectListener;
import app.listeners.YearToSelectListener;
import app.model.UnmarriedUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Approved biodata of all members, filtered by gender and a birth-year range.
 */
public class MarriageActivity extends AppCompatActivity {
    /**
     * These filter values are written by the spinner listeners and read by the search. All three
     * stay empty until a spinner reports a selection.
     */
    public String gender = "", yearFrom = "", yearTo = "";
    public List<String> years;
    /**
     * Kept as a field so YearFromSelectListener can refill it after a "from" year is picked; no
     * adapter is set on it here.
     */
    public Spinner yearToSpinner;
    public List<UnmarriedUser> users;
    public MarriageUsersAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Starts true, so the filter panel counts as open until the header is first tapped.
     */
    public boolean expanded = true;
    public ImageView toggleIcon;
    public View contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toggleIcon = (ImageView) findViewById(R.id.imgArrow);
        contentLayout = findViewById(R.id.layoutFilter);
        findViewById(R.id.layoutFilterHeader).setOnClickListener(new MarriageToggleClickListener(this));

        Spinner genderSpinner = (Spinner) findViewById(R.id.spinnerGender);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, new String[]{"Male", "Female"});
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);
        genderSpinner.setOnItemSelectedListener(new MarriageGenderSelectListener(this));

        // "From" runs from the oldest year up to the current year - 18; YearFromSelectListener
        // then fills "to" from that year on.
        int endingYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 18;
        List<String> fromYears = new ArrayList<>();
        // The loop adds 41 years in ascending order, from endingYear - 40 up to and including
        // endingYear, so the first entry in the spinner is the oldest year.
        for (int year = endingYear - 40; year <= endingYear; year++) {
            fromYears.add(String.valueOf(year));
        }
        Spinner yearFromSpinner = (Spinner) findViewById(R.id.spinnerYearFrom);
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, fromYears);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearFromSpinner.setAdapter(yearAdapter);
        yearFromSpinner.setOnItemSelectedListener(new YearFromSelectListener(this));

        yearToSpinner = (Spinner) findViewById(R.id.spinnerYearTo);
        yearToSpinner.setOnItemSelectedListener(new YearToSelectListener(this));

        findViewById(R.id.btnSearch).setOnClickListener(new SearchClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.rvUnmarriedUsers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's up arrow is handled, by going back; the superclass still receives
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
