/*
 * Fills the city spinner on the person-search screen from a server reply. When "error" is "0", the
 * reply must hold result.city, an array of objects with city_id and city_name. These are appended
 * in pairs to cityIds and cityNames. As long as the reply parses, the adapter is set and the
 * progress dialog is dismissed whatever the error value.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class SearchCityResponseHandler implements ResultCallback {
    private final SearchPersonActivity activity;

    public SearchCityResponseHandler(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(this.activity.getApplicationContext(), error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);

            String err = json.getString("error");

            // Any other error value adds no entries, but the spinner is still given the current
            // lists.
            if (err.equals("0")) {
                JSONObject result = json.getJSONObject("result");

                JSONArray people = result.getJSONArray("city");

                for (int i = 0; i < people.length(); i++) {
                    JSONObject item = people.getJSONObject(i);

                    // Ids and names are appended together, so one spinner position indexes both
                    // lists.
                    this.activity.cityIds.add(item.getString("city_id"));
                    this.activity.cityNames.add(item.getString("city_name"));
                }
            }

            // The adapter wraps cityNames itself, and entries from this reply are added after any
            // the list already held.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.cityNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.citySpinner.setAdapter(dataAdapter);

            // The dialog is dismissed only after the adapter is set, so it stays up until the
            // spinner has its data.
            AppUtils.progressDialog.dismiss();
        } catch (JSONException e) {
            // A missing key or malformed reply also closes the dialog, with only a logged stack
            // trace.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
