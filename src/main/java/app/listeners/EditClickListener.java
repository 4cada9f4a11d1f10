package app.listeners;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class EditClickListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity activity;

    public EditClickListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropImage.startPickImageActivity(activity);
    }
}
