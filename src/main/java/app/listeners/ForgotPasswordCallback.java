/*
 * Reacts to the stages of Firebase phone-number verification on the forgot-password screen. Each
 * stage dismisses the shared progress dialog and switches the screen's controls. Once a code is
 * sent, its id is stored and only submit stays usable; on failure the number can be edited and a
 * code requested again.
 */
package app.listeners;

import app.util.AppUtils;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

public class ForgotPasswordCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSent(String text, PhoneAuthProvider.ForceResendingToken response) {
        // Kept on the activity because the verification id is delivered only through this
        // callback.
        activity.verificationId = text;
        AppUtils.progressDialog.dismiss();
        activity.submitButton.setEnabled(true);
        activity.mobileInput.setEnabled(false);
        activity.sendOtpButton.setEnabled(false);
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential info) {
        // When verification completes by itself, the received code is written into the OTP field
        // so the user does not have to type it.
        String otp = info.getSmsCode();
        if (!otp.isEmpty()) {
            AppUtils.progressDialog.dismiss();
            activity.otpInput.setText(otp);
        }
    }

    @Override
    public void onVerificationFailed(FirebaseException error) {
        AppUtils.progressDialog.dismiss();
        activity.submitButton.setEnabled(false);
        activity.mobileInput.setEnabled(true);
        activity.sendOtpButton.setEnabled(true);
        AppUtils.showToast(activity,error.getMessage());
    }
}
