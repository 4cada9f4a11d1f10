/*
 * Parses the city reply and appends each city's id and name to the add-family activity's parallel
 * lists, keeping both lists index-aligned. It then builds the spinner adapter over the name list
 * and selects the entry whose id matches the activity's current cityId. The lists are appended to,
 * not cleared, so a repeated call adds the entries again. Unlike the native callback, a successful
 * parse leaves the progress dialog showing.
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
 * Fills the city spinner from the JSON reply.
 */
public class FamilyAddCityCallback implements ResultCallback {
    private final ProfileFamilyAddActivity profileFamilyAddActivity;

    public FamilyAddCityCallback(ProfileFamilyAddActivity profileFamilyAddActivity) {
        this.profileFamilyAddActivity = profileFamilyAddActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray cityArray = resultObject.getJSONArray("city");
                for (int i = 0; i < cityArray.length(); i++) {
                    JSONObject jsonObject = cityArray.getJSONObject(i);
                    // Ids and names are added in the same iteration, so position i in cityIds
                    // always identifies the name at position i in cityNames.
                    profileFamilyAddActivity.cityIds.add(jsonObject.getString("city_id"));
                    profileFamilyAddActivity.cityNames.add(jsonObject.getString("city_name"));
                }
            }

            // The adapter is built even when "error" is not "0", so the spinner then shows
            // whatever the lists already held.
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(profileFamilyAddActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, profileFamilyAddActivity.cityNames);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            profileFamilyAddActivity.citySpinner.setAdapter(cityAdapter);
            // The selection index is where AppUtils.indexOfItem finds cityId in cityIds, which is
            // valid for the names because both lists share positions.
            profileFamilyAddActivity.citySpinner.setSelection(AppUtils.indexOfItem(profileFamilyAddActivity.cityIds, profileFamilyAddActivity.cityId));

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
