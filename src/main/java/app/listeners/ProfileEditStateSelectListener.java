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
        activity.stateId = activity.genderOptions.get(position);
        activity.stateName = activity.maritalOptions.get(position);
        // Reset the city lists (ids in bloodGroupOptions, names in stateOptions), "0" is the id of the "select city" entry
        activity.bloodGroupOptions = new ArrayList<>();
        activity.stateOptions = new ArrayList<>();
        activity.bloodGroupOptions.add("0");
        HashMap<String, String> map = StringHelper.addAndCreateMap(activity.stateOptions, "- Select City -");
        map.put("country_id", activity.countryId);
        map.put("state_id", activity.stateId);
        new HttpRequestSender(activity, "http://members.example/ws/fetchcity.php", map,
                new CityResponseCallback(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
