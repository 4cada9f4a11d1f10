package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

/**
 * Despite its name, this click only opens the birth date picker and saves nothing.
 */
public class ProfileFamilyEditSaveListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity profileFamilyEditActivity;

    public ProfileFamilyEditSaveListener(ProfileFamilyEditActivity profileFamilyEditActivity) {
        this.profileFamilyEditActivity = profileFamilyEditActivity;
    }

    @Override
    public void onClick(View view) {
        ProfileFamilyEditActivity.showDatePicker(profileFamilyEditActivity);
    }
}
