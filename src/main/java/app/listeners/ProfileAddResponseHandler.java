/*
 * Handles the server reply after a family member profile is added. The "error" field of the JSON
 * reply decides the outcome: "0" shows the server message and closes the screen, and any other
 * value shows the message and keeps the screen open. The shared progress dialog is dismissed on
 * every path shown, including network errors and unparsable replies.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class ProfileAddResponseHandler implements ResultCallback {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddResponseHandler(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String response) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(this.activity.getApplicationContext(), response);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);

            String err = json.getString("error");
            if (err.equals("0")) {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(this.activity, json.getString("message"));
                this.activity.onBackPressed();
            } else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(this.activity, json.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            // A malformed reply or a missing key closes the dialog without any toast.
            e.printStackTrace();
        }
    }
}
