/*
 * Fills the register screen's state spinner from a state list reply. When the error field is "0",
 * each state_id is appended to the activity's genderOptions and each state_name to maritalOptions,
 * in step, so index i pairs an id with its name. The spinner then shows maritalOptions and selects
 * an entry by id. An unparseable reply or a missing key dismisses the shared progress dialog and
 * skips the spinner update. onError dismisses the dialog and toasts the message.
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

public class RegisterStateResponseHandler implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterStateResponseHandler(RegisterActivity activity) {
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

                JSONArray states = result.getJSONArray("state");

                // For example, two states added to empty lists give genderOptions [id1, id2] and
                // maritalOptions [name1, name2], in the order the array lists them.
                for (int i = 0; i < states.length(); i++) {
                    JSONObject item = states.getJSONObject(i);

                    this.activity.genderOptions.add(item.getString("state_id"));
                    this.activity.maritalOptions.add(item.getString("state_name"));
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.maritalOptions);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.stateSpinner.setAdapter(dataAdapter);
            // On this screen the state id is held in cityId.
            this.activity.stateSpinner.setSelection(AppUtils.indexOfItem(this.activity.genderOptions, this.activity.cityId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
