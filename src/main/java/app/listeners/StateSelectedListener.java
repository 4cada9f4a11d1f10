/*
 * Reacts to a state pick on the family add screen. It copies the chosen state's id and name from
 * the parallel lists by spinner position and resets the city lists to a single placeholder entry.
 * It then sends a city request for the current country and state, with FamilyAddCityCallback as
 * the reply handler.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.network.HttpRequestSender;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class StateSelectedListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public StateSelectedListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes both stateIds and stateNames, so both must line up with the spinner's
        // items.
        activity.stateId = activity.stateIds.get(i);
        activity.stateName = activity.stateNames.get(i);
        // reload the city list for the selected state
        activity.cityIds = new ArrayList<>();
        activity.cityNames = new ArrayList<>();
        // Fresh lists drop the cities of a previously chosen state. The placeholder id "0" and its
        // "- Select City -" label sit together at position 0.
        activity.cityIds.add("0");
        activity.cityNames.add("- Select City -");
        HashMap<String, String> map = new HashMap<>();
        map.put("country_id", activity.countryId);
        map.put("state_id", activity.stateId);
        new HttpRequestSender(activity, "http://community.example/ws/fetchcity.php", map, new FamilyAddCityCallback(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
