/*
 * On click, reloads the resume screen by calling the static ResumeActivity.refresh with the owning
 * activity.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeRefreshListener implements View.OnClickListener {
    public final ResumeActivity activity;

    public ResumeRefreshListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResumeActivity.refresh(activity);
    }
}
