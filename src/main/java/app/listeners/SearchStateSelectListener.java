/*
 * When a state is picked on the person search screen, records its id and reloads the city list for
 * the selected country and state. The city lists are replaced with fresh ones that hold only the
 * all-cities entry. A request is then sent, and its reply is appended to those lists.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.network.HttpRequestSender;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchStateSelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchPersonActivity activity;

    public SearchStateSelectListener(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes stateIds, so the state spinner must be built from a names list kept
        // parallel to it.
        activity.selectedStateId = activity.stateIds.get(position);
        // Reset the city lists, "0" is the id of the "all cities" entry
        activity.cityIds = new ArrayList<>();
        activity.cityNames = new ArrayList<>();
        activity.cityIds.add("0");
        HashMap<String, String> map = StringHelper.addAndCreateMap(activity.cityNames, "- All City -");
        map.put("country_id", activity.selectedCountryId);
        map.put("state_id", activity.selectedStateId);
        // The response is handled by SearchCityResponseHandler, which appends to the lists reset
        // above.
        new HttpRequestSender(activity, "https://community.example/ws/fetchcity.php", map,
                new SearchCityResponseHandler(activity));
    }
    /**
     * Clearing the selection changes nothing: the state id and the city lists keep their last
     * values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
