/*
 * On each click, runs the resume screen's static delete method with the activity.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeDeleteClickListener implements View.OnClickListener {
    private final ResumeActivity activity;

    public ResumeDeleteClickListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResumeActivity.delete(this.activity);
    }
}
