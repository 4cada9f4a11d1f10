/*
 * Opens the marriage information form in edit mode on click by passing the "EDIT" mode string to
 * the screen's static openForm.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriageEditClickListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageEditClickListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MarriageInformationSubmitActivity.openForm(this.activity, "EDIT");
    }
}
