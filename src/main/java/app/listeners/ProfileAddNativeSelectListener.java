/*
 * Keeps nativeId and nativeName on the add-family screen in step with the native spinner by
 * reading nativeIds and nativeNames at the same position. For example, position 1 takes the second
 * id and name, so both lists must follow the spinner's order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class ProfileAddNativeSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddNativeSelectListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.nativeId = activity.nativeIds.get(i);
        activity.nativeName = activity.nativeNames.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
