/*
 * Handles the server reply to a city lookup for the family edit screen. When the error field is
 * "0", it appends each city's id and name to the activity's parallel cityIds and cityNames lists.
 * It then binds the names to the city spinner and selects the entry whose id matches the
 * activity's cityId. A network failure dismisses the shared progress dialog and shows the message
 * as a toast.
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

public class CityResponseCallback implements ResultCallback {
    private final ProfileFamilyEditActivity activity;

    public CityResponseCallback(ProfileFamilyEditActivity activity) {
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
            // Any other code skips the loop, but the adapter below is still built, so the spinner
            // then shows whatever the two lists already held.
            if ((error).equals("0")) {
                JSONObject result1 = obj.getJSONObject("result");
                JSONArray city = result1.getJSONArray("city");
                for (int i = 0; i < city.length(); i++) {
                    JSONObject city1 = city.getJSONObject(i);
                        // Ids and names are added in the same step, so position i in one list
                        // always describes the same city as position i in the other; the selection
                        // lookup below depends on that.
                        activity.cityIds.add(city1.getString("city_id"));
                        activity.cityNames.add(city1.getString("city_name"));
                }
            }
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.cityNames);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.citySpinner.setAdapter(cityAdapter);
            activity.citySpinner.setSelection(AppUtils.indexOfItem(activity.cityIds, activity.cityId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
