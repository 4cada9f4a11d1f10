/*
 * Hands a tap on the submit button to ResumeActivity's static submit, passing the activity this
 * listener was built with.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeSubmitClickListener implements View.OnClickListener {
    private final ResumeActivity activity;

    public ResumeSubmitClickListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResumeActivity.submit(this.activity);
    }
}
