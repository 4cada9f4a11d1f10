/*
 * Receives the date picked in the dialog, stores it in the add-family activity's birth fields with
 * a 1-based month, and shows it as day-month-year text.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileFamilyAddActivity activity;

    public BirthDateSetListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.birthDay = day;
        // DatePicker reports months 0 to 11, so May arrives as 4 and is stored as 5; the label
        // then reads 7-5-2001, with no zero padding.
        activity.birthMonth = month + 1;
        activity.birthYear = year;
        activity.birthDateView.setText(activity.birthDay + "-" + activity.birthMonth + "-" + activity.birthYear);
    }
}
