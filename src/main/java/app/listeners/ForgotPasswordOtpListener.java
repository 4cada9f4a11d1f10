/*
 * Handles the result of signing in with the OTP on the forgot-password screen. On success the
 * activity's sendPasswordBySms step runs; otherwise a toast asks the user to try again. The
 * progress dialog is dismissed in both cases.
 */
package app.listeners;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

public class ForgotPasswordOtpListener implements OnCompleteListener<AuthResult> {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordOtpListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> result) {
        if (result.isSuccessful()) {
            AppUtils.progressDialog.dismiss();
            ForgotPasswordActivity.sendPasswordBySms(activity);
        } else {
            AppUtils.progressDialog.dismiss();
            AppUtils.showToast(activity, "OTP is not verify, Please try again!");
        }
    }
}
