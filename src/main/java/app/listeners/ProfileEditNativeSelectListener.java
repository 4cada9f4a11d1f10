/*
 * Turns a native spinner position into the entry at that index of the activity's parallel
 * nativeIds and nativeNames lists.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditNativeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileEditNativeSelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both lists must follow the spinner's order, since a position past either list's end
        // throws IndexOutOfBoundsException.
        activity.shakhId = activity.nativeIds.get(position);
        activity.nativeName = activity.nativeNames.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
