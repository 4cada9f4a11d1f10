/*
 * Handles a country choice on the person search screen. It stores the country id by position and
 * replaces the state lists with fresh ones headed by the "0" entry. It then sends a state request
 * for that country, with a SearchStateResponseHandler built on the same activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;

import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchPersonActivity activity;

    public SearchCountrySelectListener(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCountryId = activity.countryIds.get(position);
        // Reset the state lists, "0" is the id of the "all states" entry
        activity.stateIds = new ArrayList<>();
        activity.stateNames = new ArrayList<>();
        activity.stateIds.add("0");
        HashMap<String, String> map = StringHelper.addAndCreateMap(activity.stateNames, "- All State -");
        map.put("country_id", activity.selectedCountryId);
        // Requested for "0" too: the state spinner's selection goes on to load the cities.
        new HttpRequestSender(activity, "https://community.example/ws/fetchstate.php", map,
                new SearchStateResponseHandler(activity));
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
