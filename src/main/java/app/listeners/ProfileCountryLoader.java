/*
 * Fills the country spinner on the family edit screen from the server's country list and
 * preselects the activity's current country. Ids and names are appended to two parallel lists on
 * the activity. The names feed the adapter, and the ids are searched to find the position to
 * select.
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

public class ProfileCountryLoader implements ResultCallback {
    public final ProfileFamilyEditActivity activity;

    public ProfileCountryLoader(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            String errorCode = responseObject.getString("error");
            if (errorCode.equals("0")) {
                JSONObject resultObject = responseObject.getJSONObject("result");
                JSONArray countryArray = resultObject.getJSONArray("country");
                // Each entry adds its id and name together, so position i in the name list shown
                // by the spinner matches position i in the id list.
                for (int i = 0; i < countryArray.length(); i++) {
                    JSONObject countryObject = countryArray.getJSONObject(i);
                    activity.countryIds.add(countryObject.getString("country_id"));
                    activity.countryNames.add(countryObject.getString("country_name"));
                }
            }
            // The adapter is built whatever the error code is; with a code other than "0" the
            // spinner shows only what the lists already held.
            ArrayAdapter<String> myAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.countryNames);
            myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.countrySpinner.setAdapter(myAdapter);
            // The position to select comes from looking up the activity's countryId in the id
            // list, which relies on the parallel order kept above.
            activity.countrySpinner.setSelection(AppUtils.indexOfItem(activity.countryIds, activity.countryId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
