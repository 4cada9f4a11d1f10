/*
 * Starts the OTP check of the forgot-password flow and leaves the outcome to
 * ForgotPasswordOtpListener. It relies on activity.verificationId already holding the id from the
 * earlier send.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.auth.PhoneAuthProvider;
import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

import app.base.text.helper.StringHelper;
import app.util.AppUtils;

/**
 * "Submit": signs in with the sent verification id and the entered OTP; ForgotPasswordOtpListener handles the result.
 */
public class ForgotPasswordOtpClickListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordOtpClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String otp = StringHelper.getText(activity.otpInput);

        // An empty code is rejected here, so no dialog appears and no sign-in is attempted.
        if (otp.isEmpty()) {
            this.activity.otpInput.setError("Please enter OTP.");
            return;
        }

        // The dialog is shown before the asynchronous sign-in starts.
        AppUtils.showProgressDialog(this.activity, "Verifying OTP...");
        AppUtils.progressDialog.show();
        // Passing the activity to addOnCompleteListener ties the callback to it, so the listener
        // is removed when the activity stops.
        this.activity.auth.signInWithCredential(PhoneAuthProvider.getCredential(this.activity.verificationId, otp))
                .addOnCompleteListener(this.activity, new ForgotPasswordOtpListener(this.activity));
    }
}
