/*
 * Photo button handler that starts the image cropper library's picker from the add-family
 * activity, so the pick result comes back to that activity.
 */
package app.listeners;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class FamilyAddPhotoClickListener implements View.OnClickListener {
    public final ProfileFamilyAddActivity activity;

    public FamilyAddPhotoClickListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImage.startPickImageActivity(activity);
    }
}
