/*
 * Copies the marital spinner's selected item, as a string, into the edit activity's
 * maritalStatusValue each time the selection changes.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditMaritalSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyEditActivity activity;

    public ProfileEditMaritalSelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored value is the item's text rather than its position.
        this.activity.maritalStatusValue = parent.getSelectedItem().toString();
    }

    /**
     * An empty selection changes nothing, so maritalStatusValue keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
