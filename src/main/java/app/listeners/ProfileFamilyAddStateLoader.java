/*
 * Reads a state list reply and feeds the add-family screen's state spinner. When the error field
 * is "0", it appends each state's id and name to the activity's parallel stateIds and stateNames
 * lists. It then builds an adapter over stateNames and selects the entry whose id matches the
 * activity's stateId. A reply that cannot be parsed dismisses the shared progress dialog and
 * leaves the spinner untouched. A request failure dismisses the dialog and shows the message as a
 * toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;
import com.welmenix.kp84kadavapatidar.R;

import app.network.ResultCallback;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the state spinner from the JSON reply.
 */
public class ProfileFamilyAddStateLoader implements ResultCallback {
    private final ProfileFamilyAddActivity profileFamilyAddActivity;

    public ProfileFamilyAddStateLoader(ProfileFamilyAddActivity profileFamilyAddActivity) {
        this.profileFamilyAddActivity = profileFamilyAddActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            // Any other error value skips the loop but still falls through to the adapter, so the
            // spinner shows whatever the lists already held.
            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray stateArray = resultObject.getJSONArray("state");
                for (int i = 0; i < stateArray.length(); i++) {
                    JSONObject jsonObject = stateArray.getJSONObject(i);
                    profileFamilyAddActivity.stateIds.add(jsonObject.getString("state_id"));
                    profileFamilyAddActivity.stateNames.add(jsonObject.getString("state_name"));
                }
            }

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(profileFamilyAddActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, profileFamilyAddActivity.stateNames);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            profileFamilyAddActivity.stateSpinner.setAdapter(stateAdapter);
            profileFamilyAddActivity.stateSpinner.setSelection(AppUtils.indexOfItem(profileFamilyAddActivity.stateIds, profileFamilyAddActivity.stateId));

        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(profileFamilyAddActivity.getApplicationContext(), result);
    }
}
