/*
 * Opens a time picker for the marriage form and writes the chosen time into the form's time text
 * after formatting it with AppUtils.formatTime.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

import app.util.AppUtils;

public class MarriageTimePickerListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageTimePickerListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is stored on the activity. It always opens at hour 0, minute 0 in 12-hour
        // mode (the false argument), whatever the time field currently shows.
        this.activity.timePickerDialog = new TimePickerDialog(this.activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                String time = AppUtils.formatTime(hourOfDay, minutes);

                activity.timeText.setText(time);
            }
        }, 0, 0, false);
        this.activity.timePickerDialog.show();
    }
}
