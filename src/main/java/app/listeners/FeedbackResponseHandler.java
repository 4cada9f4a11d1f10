/*
 * Handles the server reply to a feedback submission. The "error" field of the JSON reply decides
 * whether the screen closes or stays open. The shared AppUtils progress dialog is dismissed on
 * every path, including transport and parse failures.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.FeedbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class FeedbackResponseHandler implements ResultCallback {
    private final FeedbackActivity activity;

    public FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // A transport failure shows its error text as a toast after the dialog closes.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(this.activity.getApplicationContext(), error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);

            String err = json.getString("error");

            // Only "0" counts as success; any other value, e.g. "1", keeps the screen open and
            // only shows the server message.
            if (err.equals("0")) {
                AppUtils.progressDialog.dismiss();

                AppUtils.showToast(this.activity.getApplicationContext(), json.getString("message"));
                // Going back leaves the feedback screen after the success toast has been queued.
                this.activity.onBackPressed();
            } else {
                AppUtils.progressDialog.dismiss();

                AppUtils.showToast(this.activity.getApplicationContext(), json.getString("message"));
            }
        } catch (JSONException e) {
            // Malformed JSON, or a missing "error" or "message" key, ends here: the dialog closes
            // but no toast is shown.
            AppUtils.progressDialog.dismiss();

            e.printStackTrace();
        }
    }
}
