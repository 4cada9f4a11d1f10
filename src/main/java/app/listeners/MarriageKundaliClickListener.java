/*
 * Starts picking a kundali image for the marriage form. pendingAction is set to "flagKundali"
 * first, marking the pick as the kundali one rather than the "flagMarriage" photo pick that uses
 * the same picker.
 */
package app.listeners;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriageKundaliClickListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageKundaliClickListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pendingAction = "flagKundali";
        CropImage.startPickImageActivity(this.activity);
    }
}
