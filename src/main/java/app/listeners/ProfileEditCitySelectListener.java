/*
 * Keeps cityId and cityName on the family edit screen in step with the city spinner by reading
 * cityIds and cityNames at the same position. For example, position 2 takes the third id and the
 * third name, so both lists must follow the spinner's order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final ProfileFamilyEditActivity activity;

    public ProfileEditCitySelectListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.cityId = activity.cityIds.get(position);
        activity.cityName = activity.cityNames.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
