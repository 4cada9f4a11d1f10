/*
 * Stores the date picked in a DatePickerDialog in the family-edit activity's birth fields and
 * shows it in birthDateView as day-month-year.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final ProfileFamilyEditActivity profileFamilyEditActivity;

    public DateSetListener(ProfileFamilyEditActivity profileFamilyEditActivity) {
        this.profileFamilyEditActivity = profileFamilyEditActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        profileFamilyEditActivity.birthDay = day;
        // DatePicker months are zero-based, so adding 1 stores 1 to 12; day 5 with month index 2
        // is stored as month 3.
        profileFamilyEditActivity.birthMonth = month + 1;
        profileFamilyEditActivity.birthYear = year;
        // Numbers are not zero-padded, so that pick is shown as "5-3-" followed by the year.
        profileFamilyEditActivity.birthDateView.setText(profileFamilyEditActivity.birthDay + "-" + profileFamilyEditActivity.birthMonth + "-" + profileFamilyEditActivity.birthYear);
    }
}
