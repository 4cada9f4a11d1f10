/*
 * Keeps the edit activity's genderValue in step with the gender spinner. Every selection
 * overwrites it with the chosen item's string form, and a cleared selection leaves the last value
 * as it was.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditGenderSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileEditGenderSelectListener(ProfileFamilyEditActivity profileFamilyEditActivity) {
        activity = profileFamilyEditActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the selected item's text, not its position, in genderValue.
        activity.genderValue = adapterView.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
