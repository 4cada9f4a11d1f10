/*
 * Fills the register screen's country spinner from a country list reply. When the error field is
 * "0", each country_id is appended to countryIds and each country_name to countryNames, in step,
 * so index i of one names index i of the other. The spinner then gets an adapter over countryNames
 * and a selection found from the stored id. A malformed reply dismisses the shared progress dialog
 * and leaves the spinner untouched. onError dismisses the dialog and shows the message as a toast.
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

public class RegisterCountryLoader implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterCountryLoader(RegisterActivity activity) {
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

            if (err.equals("0")) {
                JSONObject result = json.getJSONObject("result");

                JSONArray countries = result.getJSONArray("country");

                // The lists are appended to, not cleared. For example, entries with ids "a" and
                // "b" added to lists that already hold one entry land at positions 1 and 2.
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject item = countries.getJSONObject(i);

                    this.activity.countryIds.add(item.getString("country_id"));
                    this.activity.countryNames.add(item.getString("country_name"));
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.countryNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.countrySpinner.setAdapter(dataAdapter);
            // On this screen the country id is held in stateId.
            this.activity.countrySpinner.setSelection(AppUtils.indexOfItem(this.activity.countryIds, this.activity.stateId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
