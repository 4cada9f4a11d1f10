/*
 * Opens the marriage listing screen only when the form screen's hasBiodata flag is set. Otherwise
 * it shows a toast asking the user to add biodata or to contact the admin for approval, and no
 * screen opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageActivity;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

import app.util.AppUtils;

public class MarriageViewClickListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageViewClickListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.hasBiodata) {
            this.activity.startActivity(new Intent(this.activity, MarriageActivity.class));
        } else {
            AppUtils.showToast(this.activity.getApplicationContext(),
                    "Add Biodata\n\nIf already added, Please contact to admin for approval");
        }
    }
}
