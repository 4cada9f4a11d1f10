package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

/**
 * Opens the birth date picker on the register screen when the attached view is clicked.
 */
public class RegisterButtonListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterButtonListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity.showDatePicker(activity);
    }
}
