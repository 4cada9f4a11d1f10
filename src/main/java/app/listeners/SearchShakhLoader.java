/*
 * Fills the shakh spinner on the person search screen from the server's shakh list. Ids and names
 * are appended in step to two parallel lists on the activity, the names back the adapter, and
 * nothing is preselected.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchShakhLoader implements ResultCallback {
    public final SearchPersonActivity activity;

    public SearchShakhLoader(SearchPersonActivity activity) {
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
                JSONArray shakhArray = resultObject.getJSONArray("shakh");
                // Each entry adds its id and name together, so spinner position i maps to shakhIds
                // at position i.
                for (int i = 0; i < shakhArray.length(); i++) {
                    JSONObject shakhObject = shakhArray.getJSONObject(i);
                    activity.shakhIds.add(shakhObject.getString("shakh_id"));
                    activity.shakhNames.add(shakhObject.getString("shakh_name"));
                }
            }
            // The adapter is built whatever the error code is; with a code other than "0" the
            // spinner shows only entries the lists already held.
            ArrayAdapter<String> myAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.shakhNames);
            myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.shakhSpinner.setAdapter(myAdapter);
        } catch (JSONException e) {
            // A malformed reply is only logged, and the spinner keeps its earlier adapter.
            e.printStackTrace();
        }
    }
}
