/*
 * Reads the new password from the change-password screen and posts it to the server together with
 * the stored user id. ChangePasswordResponseHandler receives the reply and closes the progress
 * dialog opened here.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ChangePasswordActivity;

import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;
import app.util.AppUtils;

public class ChangePasswordSubmitListener implements View.OnClickListener {
    private final ChangePasswordActivity activity;

    public ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPassword = StringHelper.getText(this.activity.newPasswordInput);

        // An empty field shows an inline error, and no dialog or request is started.
        if (newPassword.isEmpty()) {
            this.activity.newPasswordInput.setError("Please enter new password.");
            return;
        }

        AppUtils.showProgressDialog(this.activity, "Submitting...");
        AppUtils.progressDialog.show();
        HashMap<String, String> data = new HashMap<>();
        data.put("actions", "Change_Password");
        // The user id is read from the "data" preferences, and an empty string is sent when none
        // is saved.
        data.put("user_id", this.activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("user_id", ""));
        data.put("new_password", newPassword);
        // Building the sender issues the request. The password is passed on so the handler can
        // store it after a successful reply.
        new HttpRequestSender(this.activity, "https://portal.example/ws/changepassword.php", data,
                new ChangePasswordResponseHandler(this.activity, newPassword));
    }
}
