/*
 * Stores the date picked in the registration date picker on the activity and shows it as
 * day-month-year.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterDateListener implements DatePickerDialog.OnDateSetListener {
    public final RegisterActivity activity;

    public RegisterDateListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.birthDay = day;
        // DatePicker months count from 0, so March arrives as 2 and is stored as 3. For example, 5
        // March 2000 shows as "5-3-2000".
        activity.birthMonth = month + 1;
        activity.birthYear = year;
        activity.birthDateView.setText(activity.birthDay+"-"+activity.birthMonth+"-"+activity.birthYear);
    }
}
