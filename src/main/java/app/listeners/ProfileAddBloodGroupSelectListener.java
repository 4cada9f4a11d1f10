/*
 * Records the text of the chosen blood group item in ProfileFamilyAddActivity.bloodGroupValue on
 * every selection change, including the first selection Android reports when the spinner is laid
 * out; the last value is kept when nothing is selected.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class ProfileAddBloodGroupSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddBloodGroupSelectListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.bloodGroupValue = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
