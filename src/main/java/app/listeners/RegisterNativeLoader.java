/*
 * Fills the register screen's native spinner from a native list reply. When the error field is
 * "0", each native_id goes to nativeIds and each native_name to nativeNames, appended in step.
 * This keeps positions lined up for RegisterNativeSelectListener, which reads both lists by index.
 * The adapter is built over nativeNames even when the error field is not "0", showing whatever the
 * lists already held. Both a successful fill and a malformed reply close the shared progress
 * dialog. onError closes it and shows a toast.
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

public class RegisterNativeLoader implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterNativeLoader(RegisterActivity activity) {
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

            if (err.equals("0")) {
                JSONObject result = json.getJSONObject("result");

                JSONArray natives = result.getJSONArray("native");

                for (int i = 0; i < natives.length(); i++) {
                    JSONObject item = natives.getJSONObject(i);

                    this.activity.nativeIds.add(item.getString("native_id"));
                    this.activity.nativeNames.add(item.getString("native_name"));
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.activity.getApplicationContext(), R.layout.custom_spinner_item, this.activity.nativeNames);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.activity.nativeSpinner.setAdapter(dataAdapter);
            // On this screen the native id is held in shakhId.
            this.activity.nativeSpinner.setSelection(AppUtils.indexOfItem(this.activity.nativeIds, this.activity.shakhId));
            // The dialog is closed only after the adapter and selection are in place, so it covers
            // the whole fill.
            AppUtils.progressDialog.dismiss();
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
