/*
 * Handles the server's reply to a resume submission while AppUtils.progressDialog is showing.
 * Success, server error, JSON failure and network error all dismiss that dialog, so it has to be
 * showing before the request is sent.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

import app.network.ResultCallback;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server's JSON reply to a resume submission.
 */
public class ResumeResponseCallback implements ResultCallback {
    private final ResumeActivity resumeActivity;

    public ResumeResponseCallback(ResumeActivity resumeActivity) {
        this.resumeActivity = resumeActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            // On "0" the form is cleared and the resume list reloaded before the server message
            // appears; any other error leaves the entered form data in place.
            if (object.getString("error").equals("0")) {
                AppUtils.progressDialog.dismiss();
                ResumeActivity.clearForm(resumeActivity);
                resumeActivity.loadResumes();
                AppUtils.showToast(resumeActivity, object.getString("message"));
            } else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(resumeActivity, object.getString("message"));
            }

        } catch (JSONException e) {
            // A malformed reply only dismisses the dialog and shows the user no message.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(resumeActivity.getApplicationContext(), result);
    }
}
