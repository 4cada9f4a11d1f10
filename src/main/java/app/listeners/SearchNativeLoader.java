/*
 * Fills the native spinner on the person search screen from the server's native list. Ids and
 * names are appended in step to two parallel lists on the activity, and the names back the
 * spinner's adapter. No entry is preselected here.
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

public class SearchNativeLoader implements ResultCallback {
    public final SearchPersonActivity activity;

    public SearchNativeLoader(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result) {
        // In this callback the parsed data arrives through onSuccess, while onError only shows the
        // message text.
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
                JSONArray nativeArray = resultObject.getJSONArray("native");
                // Each entry adds its id and name together, so the id for spinner position i is
                // nativeIds at position i.
                for (int i = 0; i < nativeArray.length(); i++) {
                    JSONObject nativeObject = nativeArray.getJSONObject(i);
                    activity.nativeIds.add(nativeObject.getString("native_id"));
                    activity.nativeNames.add(nativeObject.getString("native_name"));
                }
            }
            // The adapter is set whatever the error code is; with a code other than "0" only
            // entries already in the lists appear.
            ArrayAdapter<String> myAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.custom_spinner_item, activity.nativeNames);
            myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.nativeSpinner.setAdapter(myAdapter);
        } catch (JSONException e) {
            // A malformed reply is only logged, and the spinner stays as it was because the
            // adapter had not been set yet.
            e.printStackTrace();
        }
    }
}
