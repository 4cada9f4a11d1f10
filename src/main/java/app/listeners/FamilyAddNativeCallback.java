/*
 * Reads the native-place reply and adds each entry's id and name to the activity's nativeIds and
 * nativeNames lists, keeping them in the same order. The spinner is bound to the names and
 * preselects the stored nativeId. Of the add-family lookup callbacks shown, this one alone
 * dismisses the progress dialog after a successful parse. The lists are never cleared here, so
 * calling it twice duplicates entries.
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
 * Fills the native spinner from the JSON reply.
 */
public class FamilyAddNativeCallback implements ResultCallback {
    private final ProfileFamilyAddActivity profileFamilyAddActivity;

    public FamilyAddNativeCallback(ProfileFamilyAddActivity profileFamilyAddActivity) {
        this.profileFamilyAddActivity = profileFamilyAddActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray nativeArray = resultObject.getJSONArray("native");
                for (int i = 0; i < nativeArray.length(); i++) {
                    JSONObject jsonObject = nativeArray.getJSONObject(i);
                    // One loop fills both lists, so index i means the same place in each; spinner
                    // positions rely on this.
                    profileFamilyAddActivity.nativeIds.add(jsonObject.getString("native_id"));
                    profileFamilyAddActivity.nativeNames.add(jsonObject.getString("native_name"));
                }
            }

            // The adapter is set even for a non-zero "error", showing only entries already in the
            // lists.
            ArrayAdapter<String> nativeAdapter = new ArrayAdapter<>(profileFamilyAddActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, profileFamilyAddActivity.nativeNames);
            nativeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            profileFamilyAddActivity.nativeSpinner.setAdapter(nativeAdapter);
            // The preselection index is looked up among the ids and then applied to the name list,
            // which works because the two lists share positions.
            profileFamilyAddActivity.nativeSpinner.setSelection(AppUtils.indexOfItem(profileFamilyAddActivity.nativeIds, profileFamilyAddActivity.nativeId));
            // The dialog is dismissed here, after the spinner is set, so it stays up until the
            // last of the lookup lists is in place.
            AppUtils.progressDialog.dismiss();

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
