/*
 * Click handler for the forgot-password back control; it runs the activity's own back handling, so
 * this control and the system back key behave the same.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ForgotPasswordActivity;

public class ForgotPasswordBackClickListener implements View.OnClickListener {
    private final ForgotPasswordActivity activity;

    public ForgotPasswordBackClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
