/*
 * Handles a state choice on the profile edit screen. It records the state id and name by position
 * and gives the activity fresh city lists that start with a placeholder entry. It then sends a
 * city request for the current country and the chosen state, with a CityResponseCallback built on
 * the same activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileEditStateSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileEditStateSelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // State spinner: loads the cities of the selected state.
        activity.stateId = activity.stateIds.get(position);
        activity.stateName = activity.stateNames.get(position);
        // Reset the city lists, "0" is the id of the "select city" entry
        activity.cityIds = new ArrayList<>();
        // The activity receives new list objects rather than cleared ones, so cities from the
        // previous state never mix with the new request's.
        activity.cityNames = new ArrayList<>();
        activity.cityIds.add("0");
        HashMap<String, String> map = StringHelper.addAndCreateMap(activity.cityNames, "- Select City -");
        // countryId is read as the activity currently holds it; this listener never sets it.
        map.put("country_id", activity.countryId);
        map.put("state_id", activity.stateId);
        // A request goes out on every selection, including position 0.
        new HttpRequestSender(activity, "http://members.example/ws/fetchcity.php", map,
                new CityResponseCallback(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
