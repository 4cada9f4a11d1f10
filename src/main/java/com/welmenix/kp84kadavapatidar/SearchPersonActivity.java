/*
 * Collects the filter choices for a member search and opens SearchPersonListActivity with them.
 * onCreate seeds three of the id and name list pairs with an "All" entry and starts the shakh,
 * country and native requests, after setting the spinner listeners. The loader and listener
 * classes fill the lists and write the chosen ids into the selected*Id fields. The search button
 * only forwards those five ids as intent extras.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.listeners.CountryResponseCallback;
import app.listeners.SearchCountrySelectListener;
import app.listeners.SearchNativeLoader;
import app.listeners.SearchNativeSelectListener;
import app.listeners.SearchCitySelectListener;
import app.listeners.SearchShakhLoader;
import app.listeners.SearchShakhSelectListener;
import app.listeners.SearchStateSelectListener;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Member search filters: country, state, city, native and shakh, each starting with an "All"
 * entry whose id is "0".
 */
public class SearchPersonActivity extends AppCompatActivity {
    public Spinner countrySpinner, stateSpinner, citySpinner, nativeSpinner, shakhSpinner;
    public Button searchButton;
    /**
     * Each id list runs parallel to its name list by position.
     */
    public List<String> countryIds, countryNames, stateIds, stateNames, cityIds, cityNames;
    public List<String> nativeIds, nativeNames, shakhIds, shakhNames;
    /**
     * Every filter starts at "0", so a search before any selection passes "0" for all five.
     */
    public String selectedCountryId = "0", selectedStateId = "0", selectedCityId = "0",
            selectedNativeId = "0", selectedShakhId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_person);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        countrySpinner = (Spinner) findViewById(R.id.spCountry);
        stateSpinner = (Spinner) findViewById(R.id.spState);
        citySpinner = (Spinner) findViewById(R.id.spCity);
        nativeSpinner = (Spinner) findViewById(R.id.spNative);
        shakhSpinner = (Spinner) findViewById(R.id.spShakh);

        // The country selection loads the states, and the state selection the cities.
        countrySpinner.setOnItemSelectedListener(new SearchCountrySelectListener(this));
        stateSpinner.setOnItemSelectedListener(new SearchStateSelectListener(this));
        citySpinner.setOnItemSelectedListener(new SearchCitySelectListener(this));
        nativeSpinner.setOnItemSelectedListener(new SearchNativeSelectListener(this));
        shakhSpinner.setOnItemSelectedListener(new SearchShakhSelectListener(this));

        searchButton = (Button) findViewById(R.id.btnSearch);
        // SearchPersonListActivity reads these extras under the same keys, so the two activities
        // must keep the key names in step.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchPersonActivity.this, SearchPersonListActivity.class);
                intent.putExtra("country_id", selectedCountryId);
                intent.putExtra("state_id", selectedStateId);
                intent.putExtra("city_id", selectedCityId);
                intent.putExtra("native_id", selectedNativeId);
                intent.putExtra("shakh_id", selectedShakhId);
                startActivity(intent);
            }
        });

        // The city loader dismisses the dialog at the end of the country, state, city chain.
        AppUtils.showProgressDialog(this, "Load...");

        // shakhIds comes from StringHelper.createList, given the dialog that was just shown; the
        // "All" entry is appended to it before its request starts.
        shakhIds = StringHelper.createList(AppUtils.progressDialog);
        shakhNames = new ArrayList<>();
        shakhIds.add("0");
        shakhNames.add("- All Shakh -");
        // These three requests are sent with null parameters and none waits for another; each
        // loader fills its own pair of lists.
        new HttpRequestSender(this, "https://community.example/ws/fetchshakh.php", null, new SearchShakhLoader(this));

        countryIds = new ArrayList<>();
        countryNames = new ArrayList<>();
        countryIds.add("0");
        countryNames.add("- All Country -");
        new HttpRequestSender(this, "https://community.example/ws/fetchcountry.php", null, new CountryResponseCallback(this));

        nativeIds = new ArrayList<>();
        nativeNames = new ArrayList<>();
        nativeIds.add("0");
        nativeNames.add("- All Native -");
        new HttpRequestSender(this, "https://community.example/ws/fetchnative.php", null, new SearchNativeLoader(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the up arrow is handled, by going back; every item still reaches the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
