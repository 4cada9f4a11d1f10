/*
 * Keeps cityId and cityName on the add-family screen in step with the city spinner by reading
 * cityIds and cityNames at the same position. For example, position 2 takes the third id and the
 * third name, so both lists must follow the spinner's order.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class ProfileAddCitySelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddCitySelectListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.cityId = activity.cityIds.get(i);
        activity.cityName = activity.cityNames.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
