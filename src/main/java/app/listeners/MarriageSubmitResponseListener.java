/*
 * Handles the reply to a marriage-information submission. When error is "0" it clears the form
 * with the static resetForm and then calls finishForm on the activity; for any other value it only
 * hides the progress dialog. In both cases the server's message is toasted afterwards.
 */
package app.listeners;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MarriageSubmitResponseListener implements ResultCallback {

    public final MarriageInformationSubmitActivity activity;

    public MarriageSubmitResponseListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String error = jsonObject.getString("error");
            if (error.equals("0")) {
                AppUtils.progressDialog.dismiss();
                MarriageInformationSubmitActivity.resetForm(activity);
                activity.finishForm();
            } else {
                AppUtils.progressDialog.dismiss();
            }
            // Runs after either branch. A missing message key throws into the catch below, so no
            // toast appears.
            AppUtils.showToast(activity, jsonObject.getString("message"));
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // On a transport failure the error text is shown and the form keeps what was entered.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }
}
