/*
 * Click handler on the family edit screen that passes the activity to the static
 * ProfileFamilyEditActivity.showDatePicker; the chosen date is dealt with by the picker code, not
 * here.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

/**
 * Opens the birth date picker; it saves nothing.
 */
public class ProfileEditBirthDateClickListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity profileFamilyEditActivity;

    public ProfileEditBirthDateClickListener(ProfileFamilyEditActivity profileFamilyEditActivity) {
        this.profileFamilyEditActivity = profileFamilyEditActivity;
    }

    @Override
    public void onClick(View view) {
        ProfileFamilyEditActivity.showDatePicker(profileFamilyEditActivity);
    }
}
