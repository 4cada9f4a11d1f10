/*
 * Handles the server reply to a change-password request sent by ChangePasswordSubmitListener. The
 * reply is parsed as a JSON object whose "error" field decides the outcome: "0" stores the new
 * password in preferences and closes the screen, while any other value only shows the server's
 * message. Each path shown, including a network error and an unparsable reply, dismisses the
 * shared progress dialog that the submit listener opened.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.ChangePasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class ChangePasswordResponseHandler implements ResultCallback {
    private final ChangePasswordActivity activity;
    /**
     * The password that was sent, kept so it is saved locally only after the server confirms the
     * change.
     */
    private final String password;

    public ChangePasswordResponseHandler(ChangePasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(this.activity.getApplicationContext(), result);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);

            String err = json.getString("error");

            if (err.equals("0")) {
                // The password is saved before the screen closes, so the stored value changes only
                // when the server reported "0".
                AppUtils.savePref(this.activity, "password", this.password);

                AppUtils.progressDialog.dismiss();

                AppUtils.showToast(this.activity.getApplicationContext(), json.getString("message"));
                this.activity.onBackPressed();
            } else {
                AppUtils.progressDialog.dismiss();

                AppUtils.showToast(this.activity.getApplicationContext(), json.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();

            // A malformed reply or a missing "error" or "message" key ends here with no toast,
            // only a logged stack trace.
            e.printStackTrace();
        }
    }

}
