/*
 * Checks the feedback form fields in a fixed order and, if they all pass, posts them with the
 * saved user id to the feedback endpoint. FeedbackResponseHandler takes the reply. Each failed
 * check sets an inline error on its own field and returns at once, so only the first problem is
 * shown and nothing is sent.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.welmenix.kp84kadavapatidar.FeedbackActivity;

import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;
import app.util.AppUtils;

public class FeedbackSubmitListener implements View.OnClickListener {
    private final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = StringHelper.getText(activity.nameInput);
        String mobile = StringHelper.getText(activity.mobileInput);
        String email = StringHelper.getText(activity.emailInput);
        String message = StringHelper.getText(activity.messageInput);

        // The checks run in this order: name, mobile present, mobile format, email present, email
        // format, message. For example, an empty name together with a bad email shows only the
        // name error.
        if (name.isEmpty()) {
            this.activity.nameInput.setError("Please enter your name.");
            return;
        }

        if (mobile.isEmpty()) {
            this.activity.mobileInput.setError("Please enter your mobile.");
            return;
        }

        // The format check comes after the emptiness check, so an empty mobile gets the "enter"
        // message rather than the "valid" one.
        if (AppUtils.isNotValidMobile(mobile)) {
            this.activity.mobileInput.setError("Please enter valid mobile.");
            return;
        }

        if (email.isEmpty()) {
            this.activity.emailInput.setError("Please enter your email.");
            return;
        }

        // The same ordering applies to email: the emptiness check runs first and the format check
        // second.
        if (AppUtils.isNotValidEmail(email)) {
            this.activity.emailInput.setError("Please enter valid email.");
            return;
        }

        if (message.isEmpty()) {
            this.activity.messageInput.setError("Please enter message.");
            return;
        }

        // The dialog is opened before the request starts and is left open for the response handler
        // to close.
        AppUtils.showProgressDialog(this.activity, "Submitting...");
        AppUtils.progressDialog.show();
        HashMap<String, String> data = new HashMap<>();
        // If no user id is saved under "user_id", an empty string is sent.
        data.put("user_id", this.activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("user_id", ""));
        data.put("name", name);
        data.put("mobile", mobile);
        data.put("email", email);
        data.put("message", message);
        new HttpRequestSender(this.activity, "https://portal.example/ws/submitfeedback.php", data,
                new FeedbackResponseHandler(this.activity));
    }
}
