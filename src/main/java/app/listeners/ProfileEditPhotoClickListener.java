/*
 * Opens the image cropper library's picker, started from the edit activity, when the photo view is
 * tapped. The picked image comes back to that activity rather than to this listener.
 */
package app.listeners;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditPhotoClickListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity activity;

    public ProfileEditPhotoClickListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImage.startPickImageActivity(activity);
    }
}
