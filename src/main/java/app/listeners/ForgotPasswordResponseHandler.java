/*
 * Handles the server reply to the forgot-password request. The reply is JSON with an "error" code
 * and a "message". The message is shown in both cases, and only the code "0" closes the screen by
 * going back.
 */
package app.listeners;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordResponseHandler implements ResultCallback {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseHandler(ForgotPasswordActivity activity) {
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
            // Any other error code reopens mobile entry and the send-code button and disables
            // submit, so the flow restarts from entering the number.
            if (errorCode.equals("0")) {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(activity.getApplicationContext(), responseObject.getString("message"));
                activity.onBackPressed();
            } else {
                AppUtils.progressDialog.dismiss();
                activity.mobileInput.setEnabled(true);
                activity.sendOtpButton.setEnabled(true);
                activity.submitButton.setEnabled(false);
                AppUtils.showToast(activity.getApplicationContext(), responseObject.getString("message"));
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or lacks "error" or "message", ends here with the dialog
            // dismissed and no message for the user.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
