/*
 * Edit-screen counterpart of the add-screen country listener. When a country is chosen it stores
 * the id and name, starts new state lists and requests that country's states.
 * StateResponseCallback receives the reply.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileCountrySelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both country lists are read at the spinner position, so they must stay aligned with the
        // spinner's items.
        activity.countryId = activity.countryIds.get(position);
        activity.countryName = activity.countryNames.get(position);
        // Reset the state lists, "0" is the id of the "select state" entry
        activity.stateIds = new ArrayList<>();
        // Replacing the lists drops the previous country's states before the new reply arrives.
        activity.stateNames = new ArrayList<>();
        activity.stateIds.add("0");
        HashMap<String, String> map = StringHelper.addAndCreateMap(activity.stateNames, "- Select State -");
        // country_id limits the state request to the chosen country.
        map.put("country_id", activity.countryId);
        new HttpRequestSender(activity, "http://members.example/ws/fetchstate.php", map,
                new StateResponseCallback(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
