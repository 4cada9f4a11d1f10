/*
 * Handles the server reply listing states for the family edit screen. With error "0", it appends
 * each state_id and state_name to the activity's stateIds and stateNames. The names then back the
 * state spinner, and the entry whose id equals the activity's stateId is selected. Request
 * failures dismiss the progress dialog and toast the message.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;
import com.welmenix.kp84kadavapatidar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateResponseCallback implements ResultCallback {
    private final ProfileFamilyEditActivity activity;

    public StateResponseCallback(ProfileFamilyEditActivity activity) {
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
                JSONArray state = result1.getJSONArray("state");
                for (int i = 0; i < state.length(); i++) {
                    JSONObject state1 = state.getJSONObject(i);
                    // Both lists are appended together, so a spinner position maps straight to the
                    // id at the same index.
                    activity.stateIds.add(state1.getString("state_id"));
                    activity.stateNames.add(state1.getString("state_name"));
                }
            }
            // The adapter is built even for a non-zero error, and the spinner then lists whatever
            // the two lists already held.
            ArrayAdapter<String> states = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.stateNames);
            states.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.stateSpinner.setAdapter(states);
            activity.stateSpinner.setSelection(AppUtils.indexOfItem(activity.stateIds, activity.stateId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
