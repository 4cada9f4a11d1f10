package app.listeners;

import app.util.AppUtils;

import c.e.a.a.l.b_2;
import c.e.a.a.l.f_2;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

/**
 * Receives the OTP verification result and, on success, sends the password by SMS.
 */
public class ForgotPasswordOtpListener implements b_2<Object> {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordOtpListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2<Object> result) {
        // The dialog is dismissed on both branches so it never stays open after the result
        // arrives.
        if (result.e()) {
            AppUtils.progressDialog.dismiss();
            ForgotPasswordActivity.sendPasswordBySms(activity);
        } else {
            AppUtils.progressDialog.dismiss();
            AppUtils.showToast(activity, "OTP is not verify, Please try again!");
        }
    }
}
