/*
 * Opens a date picker for the birth date on the family-add screen. It starts from the date held in
 * the activity's birthDay, birthMonth and birthYear fields, or from today when any of them is
 * zero, and the picked date comes back through the activity's dateSetListener.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

import java.util.Calendar;

public class BirthDateClickListener implements View.OnClickListener {
    public final ProfileFamilyAddActivity activity;

    public BirthDateClickListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero in any part means no date yet, so all three parts are seeded from today; a date
        // picked earlier is reopened as it was.
        if (activity.birthDay == 0 || activity.birthMonth == 0 || activity.birthYear == 0) {
            Calendar calendar = Calendar.getInstance();
            activity.birthDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months run 0 to 11 and the activity keeps them 1 to 12, so March (2) is
            // stored as 3; the 1 is subtracted again when the dialog is built.
            activity.birthMonth = calendar.get(Calendar.MONTH) + 1;
            activity.birthYear = calendar.get(Calendar.YEAR);
        }

        DatePickerDialog dialog = new DatePickerDialog(
                activity,
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                activity.dateSetListener,
                activity.birthYear, activity.birthMonth - 1, activity.birthDay);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
