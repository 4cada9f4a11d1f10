/*
 * Fills the shakh spinner on the family edit screen from the server's shakh list and preselects
 * one entry. Ids and names go into two parallel lists on the activity. The names are shown, and
 * the ids are searched to find the position to select.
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

public class ProfileShakhLoader implements ResultCallback {
    public final ProfileFamilyEditActivity activity;

    public ProfileShakhLoader(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    /**
     * The server reply is parsed here; onError only shows the text as a toast.
     */
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            String errorCode = responseObject.getString("error");
            if (errorCode.equals("0")) {
                JSONObject resultObject = responseObject.getJSONObject("result");
                JSONArray shakhArray = resultObject.getJSONArray("shakh");
                // Each entry adds its id and name together, which keeps the two lists the same
                // length and in the same order.
                for (int i = 0; i < shakhArray.length(); i++) {
                    JSONObject shakhObject = shakhArray.getJSONObject(i);
                    activity.shakhIds.add(shakhObject.getString("shakh_id"));
                    activity.shakhNames.add(shakhObject.getString("shakh_name"));
                }
            }
            // This runs whatever the error code is, so with a code other than "0" the spinner
            // shows only the entries the lists already had.
            ArrayAdapter<String> myAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.shakhNames);
            myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.shakhSpinner.setAdapter(myAdapter);
            activity.shakhSpinner.setSelection(AppUtils.indexOfItem(activity.shakhIds, activity.nativeId));
        } catch (JSONException e) {
            // An exception here happens before the adapter is set, so the spinner keeps its
            // previous content and only the dialog is dismissed.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
