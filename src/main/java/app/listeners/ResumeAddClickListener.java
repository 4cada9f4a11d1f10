/*
 * Opens the resume form in add mode on click by passing the "ADD" mode string to the resume
 * screen's static openForm.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeAddClickListener implements View.OnClickListener {
    private final ResumeActivity activity;

    public ResumeAddClickListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResumeActivity.openForm(this.activity, "ADD");
    }
}
