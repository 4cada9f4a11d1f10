/*
 * Maps a shakh spinner position to the id and name at the same index of the activity's shakhIds
 * and shakhNames lists, so both lists must line up with the spinner entry for entry.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditShakhSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileEditShakhSelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shakh spinner: on this screen the shakh id is held in nativeId.
        activity.nativeId = activity.shakhIds.get(position);
        // If shakhNames is shorter than shakhIds, nativeId has already changed when this line
        // throws, and the two fields no longer match.
        activity.shakhName = activity.shakhNames.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
