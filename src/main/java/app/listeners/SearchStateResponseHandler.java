/*
 * Fills the state spinner on the person-search screen from a server reply. When "error" is "0",
 * the reply must hold result.state, an array of objects with state_id and state_name. These are
 * appended in pairs to stateIds and stateNames, and the adapter is set as long as the reply
 * parses.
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

public class SearchStateResponseHandler implements ResultCallback {
    private final SearchPersonActivity activity;

    public SearchStateResponseHandler(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // A network error closes the progress dialog and shows the error text as a toast.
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

                JSONArray people = result.getJSONArray("state");

                for (int i = 0; i < people.length(); i++) {
                    JSONObject item = people.getJSONObject(i);

                    // Each id goes in together with its name, so one spinner position indexes both
                    // lists.
                    this.activity.stateIds.add(item.getString("state_id"));
                    this.activity.stateNames.add(item.getString("state_name"));
                }
            }

            // The adapter wraps stateNames itself, so entries from earlier calls stay ahead of new
            // ones unless the lists are reset.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.stateNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.stateSpinner.setAdapter(dataAdapter);
        } catch (JSONException e) {
            // A malformed reply or a missing key leaves the spinner unchanged and only logs the
            // stack trace.
            e.printStackTrace();
        }
    }
}
