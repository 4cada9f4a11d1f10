/*
 * Starts picking a marriage photo for the biodata form. pendingAction is set to "flagMarriage"
 * first, marking the pick as the photo one rather than the "flagKundali" pick that uses the same
 * picker.
 */
package app.listeners;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriagePhotoClickListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriagePhotoClickListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pendingAction = "flagMarriage";
        CropImage.startPickImageActivity(this.activity);
    }
}
