/*
 * Copies the chosen blood group item's text into ProfileFamilyEditActivity.bloodGroupValue on
 * every selection change, so the stored value is the display text rather than a position; it keeps
 * its last value when nothing is selected.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditBloodGroupSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyEditActivity activity;

    public ProfileEditBloodGroupSelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The blood group text is kept in bloodGroupValue.
        this.activity.bloodGroupValue = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
