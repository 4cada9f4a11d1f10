/*
 * Handles the server reply to a country lookup for the person search screen. When the error field
 * is "0", it appends each country's id and name to the activity's countryIds and countryNames
 * lists, then binds the names to the country spinner. No entry is preselected.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryResponseCallback implements ResultCallback {
    private final SearchPersonActivity activity;

    public CountryResponseCallback(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String error = obj.getString("error");
            if (error.equals("0")) {
                JSONObject result1 = obj.getJSONObject("result");
                JSONArray country = result1.getJSONArray("country");
                for (int i = 0; i < country.length(); i++) {
                    JSONObject country1 = country.getJSONObject(i);
                    // The two lists grow together, so index i of each refers to the same country.
                    activity.countryIds.add(country1.getString("country_id"));
                    activity.countryNames.add(country1.getString("country_name"));
                }
            }
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.countryNames);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.countrySpinner.setAdapter(countryAdapter);
        } catch (JSONException e) {
            // Entries appended before the bad or missing field stay in the lists, but the spinner
            // adapter is not set.
            e.printStackTrace();
        }
    }
}
