/*
 * When a state is picked during registration, stores its id and name from genderOptions and
 * maritalOptions, which are read at the same position. It then starts loading that state's cities.
 * The city lists bloodGroupOptions (ids) and cityList (names) are replaced, seeded with the hint,
 * and filled later by RegisterCityResponseHandler.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;

public class RegisterStateSelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterStateSelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.cityId = this.activity.genderOptions.get(position);
        this.activity.mobileValue = this.activity.maritalOptions.get(position);

        // Replacing the lists drops the cities of any state picked earlier.
        this.activity.bloodGroupOptions = new ArrayList<>();
        this.activity.cityList = new ArrayList<>();
        // "0" is the id of the hint entry
        this.activity.bloodGroupOptions.add("0");
        // The "- Select City -" hint goes through addAndCreateMap together with cityList, and the
        // map it returns carries the parameters.
        HashMap<String, String> data = StringHelper.addAndCreateMap(this.activity.cityList, "- Select City -");
        // stateId holds the value stored by the country selection listener, so the request carries
        // both the country and the state choice.
        data.put("country_id", this.activity.stateId);
        data.put("state_id", this.activity.cityId);
        new HttpRequestSender(this.activity, "http://portal.example/ws/fetchcity.php", data,
                new RegisterCityResponseHandler(this.activity));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
