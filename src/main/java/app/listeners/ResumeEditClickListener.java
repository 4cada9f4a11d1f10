/*
 * On click, opens the resume in edit mode by calling ResumeActivity.openResume with the mode
 * string "EDIT".
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeEditClickListener implements View.OnClickListener {
    public final ResumeActivity activity;

    public ResumeEditClickListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResumeActivity.openResume(activity, "EDIT");
    }
}
