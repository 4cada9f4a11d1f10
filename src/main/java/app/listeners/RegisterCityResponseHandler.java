/*
 * Fills the register screen's city spinner from a city list reply. When the error field is "0", it
 * appends each city's city_id to the activity's bloodGroupOptions and its city_name to cityList.
 * The two lists grow in step, so index i of one pairs with index i of the other. It then sets an
 * adapter over cityList and selects an entry by id. A JSON failure dismisses the shared progress
 * dialog and skips the spinner update. onError dismisses the dialog and shows the message as a
 * toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.RegisterActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class RegisterCityResponseHandler implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterCityResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(this.activity.getApplicationContext(), error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);

            String err = json.getString("error");

            // Other error values still reach the adapter step, with the lists unchanged.
            if (err.equals("0")) {
                JSONObject result = json.getJSONObject("result");

                JSONArray cities = result.getJSONArray("city");

                for (int i = 0; i < cities.length(); i++) {
                    JSONObject item = cities.getJSONObject(i);

                    this.activity.bloodGroupOptions.add(item.getString("city_id"));
                    this.activity.cityList.add(item.getString("city_name"));
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.cityList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.citySpinner.setAdapter(dataAdapter);
            // On this screen the city id is held in nativeId.
            this.activity.citySpinner.setSelection(AppUtils.indexOfItem(this.activity.bloodGroupOptions, this.activity.nativeId));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
