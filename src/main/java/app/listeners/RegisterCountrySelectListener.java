/*
 * When a country is picked during registration, stores its id and name and starts loading that
 * country's states. The state lists genderOptions (ids) and maritalOptions (names) are replaced
 * with new lists. RegisterStateResponseHandler then fills them from the reply.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;

public class RegisterCountrySelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterCountrySelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // countryIds and countryNames are read at the same position, so the id and name stay
        // paired.
        this.activity.stateId = this.activity.countryIds.get(position);
        this.activity.lastNameValue = this.activity.countryNames.get(position);

        // Replacing the lists drops the states of any country picked earlier.
        this.activity.genderOptions = new ArrayList<>();
        this.activity.maritalOptions = new ArrayList<>();
        // "0" is the id of the hint entry
        this.activity.genderOptions.add("0");
        // The hint text goes through addAndCreateMap, and the map it returns holds the request
        // parameters.
        HashMap<String, String> data = StringHelper.addAndCreateMap(this.activity.maritalOptions, "- Select State -");
        data.put("country_id", this.activity.stateId);
        new HttpRequestSender(this.activity, "http://portal.example/ws/fetchstate.php", data,
                new RegisterStateResponseHandler(this.activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
