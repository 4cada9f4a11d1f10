/*
 * Handles the server reply listing shakh entries for the family add screen. When error is "0", it
 * appends each shakh_id and shakh_name to the activity's parallel lists. It then binds the names
 * to the shakh spinner and selects the entry matching the activity's shakhId. Request errors show
 * a toast; a malformed reply dismisses the progress dialog and is logged.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;
import com.welmenix.kp84kadavapatidar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShakhResponseCallback implements ResultCallback {
    private final ProfileFamilyAddActivity activity;

    public ShakhResponseCallback(ProfileFamilyAddActivity activity) {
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
            // Any other code skips straight to the adapter, so the spinner still gets whatever the
            // lists already contained.
            if ((error).equals("0")) {
                JSONObject result1 = obj.getJSONObject("result");
                JSONArray shakhArray = result1.getJSONArray("shakh");
                for (int i = 0; i < shakhArray.length(); i++) {
                    JSONObject shakhObject = shakhArray.getJSONObject(i);
                        activity.shakhIds.add(shakhObject.getString("shakh_id"));
                        activity.shakhNames.add(shakhObject.getString("shakh_name"));
                }
            }
            ArrayAdapter<String> shakhAdapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.shakhNames);
            shakhAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.shakhSpinner.setAdapter(shakhAdapter);
            // The match is by id within shakhIds, which works because both lists were appended in
            // lockstep above.
            activity.shakhSpinner.setSelection(AppUtils.indexOfItem(activity.shakhIds, activity.shakhId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
