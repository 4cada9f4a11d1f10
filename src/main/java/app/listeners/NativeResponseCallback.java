/*
 * Handles the server reply listing native places for the family edit screen. When error is "0", it
 * appends each native_id and native_name to the activity's parallel lists. It then binds the names
 * to the native spinner, preselects an entry and dismisses the progress dialog. An error response
 * is toasted, and a malformed one is logged after the dialog closes.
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

public class NativeResponseCallback implements ResultCallback {
    private final ProfileFamilyEditActivity activity;

    public NativeResponseCallback(ProfileFamilyEditActivity activity) {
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
                JSONArray nativeA = result1.getJSONArray("native");
                for (int i = 0; i < nativeA.length(); i++) {
                    JSONObject nativeObject = nativeA.getJSONObject(i);
                    activity.nativeIds.add(nativeObject.getString("native_id"));
                    activity.nativeNames.add(nativeObject.getString("native_name"));
                }
            }
            // The adapter is built even when error is not "0", so the spinner shows whatever the
            // lists held before.
            ArrayAdapter<String> nativeAdapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.nativeNames);
            nativeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.nativeSpinner.setAdapter(nativeAdapter);
            activity.nativeSpinner.setSelection(AppUtils.indexOfItem(activity.nativeIds, activity.shakhId));
            // The dialog is dismissed only after the spinner is bound, so on success it covers the
            // whole parse-and-bind step.
            AppUtils.progressDialog.dismiss();
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
