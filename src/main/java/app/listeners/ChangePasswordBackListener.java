/*
 * Wires a back button on the change-password screen so that a click acts like the system back key
 * being pressed.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ChangePasswordActivity;

public class ChangePasswordBackListener implements View.OnClickListener {
    private final ChangePasswordActivity activity;

    public ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
