/*
 * Fills the registration shakh spinner from a server reply and preselects an entry matching
 * countryId. Parsed entries are appended to shakhIds and shakhNames as those lists stand, so
 * anything already in them stays in front.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.RegisterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class RegisterShakhResponseHandler implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterShakhResponseHandler(RegisterActivity activity) {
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

            // A non-"0" error skips the loop, but the spinner is still rebuilt from whatever the
            // lists already hold.
            if (err.equals("0")) {
                JSONObject result = json.getJSONObject("result");

                JSONArray people = result.getJSONArray("shakh");

                for (int i = 0; i < people.length(); i++) {
                    JSONObject item = people.getJSONObject(i);

                    // Each id is appended together with its name, so one spinner position indexes
                    // both lists alike.
                    this.activity.shakhIds.add(item.getString("shakh_id"));
                    this.activity.shakhNames.add(item.getString("shakh_name"));
                }
            }

            // The adapter wraps shakhNames itself, so the spinner shows exactly what the list
            // holds after the loop.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.shakhNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.shakhSpinner.setAdapter(dataAdapter);
            // The selected position comes from AppUtils.indexOfItem, which searches shakhIds for
            // countryId.
            this.activity.shakhSpinner.setSelection(AppUtils.indexOfItem(this.activity.shakhIds, this.activity.countryId));
        } catch (JSONException e) {
            // An unparsable reply, or a missing key, dismisses the progress dialog and logs the
            // stack trace.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
