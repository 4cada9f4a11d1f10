/*
 * Forwards a tap on the birth date field to RegisterActivity's static showDatePicker, passing the
 * activity this listener was built with.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterBirthDateClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterBirthDateClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity.showDatePicker(activity);
    }
}
