/*
 * On click, calls the marriage information screen's static submit method with the activity, so the
 * form's submit logic runs from this button.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriageSubmitClickListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageSubmitClickListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MarriageInformationSubmitActivity.submit(this.activity);
    }
}
