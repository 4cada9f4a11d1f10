/*
 * Records the text of the chosen marital status item in
 * ProfileFamilyAddActivity.maritalStatusValue on every selection change, so the stored value is
 * the display text, not the position; the last value is kept when nothing is selected.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class ProfileAddMaritalSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddMaritalSelectListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.maritalStatusValue = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
