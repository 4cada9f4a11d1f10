/*
 * When a country is chosen on the add-family screen, stores its id and name, starts new state
 * lists and requests that country's states. The reply goes to ProfileFamilyAddStateLoader.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.network.HttpRequestSender;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileAddCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyAddActivity activity;

    public ProfileAddCountrySelectListener(ProfileFamilyAddActivity activity) {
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
        // country_id is added to the map returned by addAndCreateMap and limits the request to the
        // chosen country.
        map.put("country_id", activity.countryId);
        // The sender is not kept; only the loader passed in handles the reply.
        new HttpRequestSender(activity, "https://community.example/ws/fetchstate.php", map,
                new ProfileFamilyAddStateLoader(activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
