package app.listeners;

import app.util.AppUtils;

import c.e.b.e_2;
import c.e.b.k.w;
import c.e.b.k.x.a_2;
import c.e.b.k.x.b_2;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

/**
 * Handles the three outcomes of the OTP send request and toggles the form controls to match.
 */
public class ForgotPasswordCallback extends b_2 {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String text, a_2 response) {
        // The text is kept on the activity for the later verification step.
        activity.savedText = text;
        AppUtils.progressDialog.dismiss();
        activity.submitButton.setEnabled(true);
        activity.mobileInput.setEnabled(false);
        activity.sendOtpButton.setEnabled(false);
    }

    @Override
    public void c(w info) {
        String otp = info.c_4;
        // An empty code leaves the progress dialog showing and the OTP field unchanged.
        if (!otp.isEmpty()) {
            AppUtils.progressDialog.dismiss();
            activity.otpInput.setText(otp);
        }
    }

    @Override
    public void d(e_2 error) {
        // On failure the mobile field and send button are re-enabled so the user can retry.
        AppUtils.progressDialog.dismiss();
        activity.submitButton.setEnabled(false);
        activity.mobileInput.setEnabled(true);
        activity.sendOtpButton.setEnabled(true);
        AppUtils.showToast(activity,error.getMessage());
    }
}
