/*
 * Handles the country list reply for the add-family screen. For a reply with "error" "0", it adds
 * each country's id and name in step to the activity's parallel countryIds and countryNames lists.
 * The spinner is then bound to the names and moved to the stored countryId. Earlier entries are
 * kept because nothing clears the lists. On success the progress dialog is left open; only parse
 * failures and errors dismiss it.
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
 * Fills the country spinner on the add-family screen from the server's JSON reply.
 */
public class FamilyAddCountryCallback implements ResultCallback {
    private final ProfileFamilyAddActivity profileFamilyAddActivity;

    public FamilyAddCountryCallback(ProfileFamilyAddActivity profileFamilyAddActivity) {
        this.profileFamilyAddActivity = profileFamilyAddActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray countryArray = resultObject.getJSONArray("country");
                for (int i = 0; i < countryArray.length(); i++) {
                    JSONObject jsonObject = countryArray.getJSONObject(i);
                    // Filling both lists in one loop keeps them the same length, so a spinner
                    // position can be mapped back to its id.
                    profileFamilyAddActivity.countryIds.add(jsonObject.getString("country_id"));
                    profileFamilyAddActivity.countryNames.add(jsonObject.getString("country_name"));
                }
            }

            // This runs whether or not "error" was "0"; a non-zero reply leaves the spinner with
            // the list contents as they were.
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(profileFamilyAddActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, profileFamilyAddActivity.countryNames);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            profileFamilyAddActivity.countrySpinner.setAdapter(countryAdapter);
            // The spinner position comes from the id list, which is valid for the displayed names
            // only because the two lists stay index-aligned.
            profileFamilyAddActivity.countrySpinner.setSelection(AppUtils.indexOfItem(profileFamilyAddActivity.countryIds, profileFamilyAddActivity.countryId));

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
