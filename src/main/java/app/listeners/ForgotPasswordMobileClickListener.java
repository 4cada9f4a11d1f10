/*
 * Validates the mobile number typed on the forgot-password screen before any OTP is requested. The
 * checks run in order, and the first failure sets an error on the input and stops.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

import app.base.text.helper.StringHelper;
import app.util.AppUtils;

/**
 * "Send OTP": checks the mobile number, keeps it for the SMS request and starts the phone verification.
 */
public class ForgotPasswordMobileClickListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordMobileClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mobile = StringHelper.getText(activity.mobileInput);

        // The emptiness check comes first, so a blank field gets its own message instead of the
        // invalid-number one.
        if (mobile.isEmpty()) {
            this.activity.mobileInput.setError("Please enter your mobile.");
            return;
        }

        if (AppUtils.isNotValidMobile(mobile)) {
            this.activity.mobileInput.setError("Please enter valid mobile.");
            return;
        }

        // activity.mobile is stored before sendOtp runs, so any code reading it later in the OTP
        // flow sees this number.
        this.activity.mobile = mobile;
        ForgotPasswordActivity.sendOtp(this.activity, mobile);
    }
}
