/*
 * On click, opens SetLocationMapActivity and passes the family-edit screen's current coordinates
 * as the "latitude" and "longitude" extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;
import com.welmenix.kp84kadavapatidar.SetLocationMapActivity;

public class MapLocationClickListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity profileFamilyEditActivity;

    public MapLocationClickListener(ProfileFamilyEditActivity profileFamilyEditActivity) {
        this.profileFamilyEditActivity = profileFamilyEditActivity;
    }

    @Override
    public void onClick(View v) {
        Intent setLocationMapIntent = new Intent(profileFamilyEditActivity, SetLocationMapActivity.class);
        // locationPrimary and locationSecondary are static fields of ProfileFamilyEditActivity,
        // read from the class rather than from the held instance. Their types decide which
        // putExtra overload runs and how the map screen has to read the values.
        setLocationMapIntent.putExtra("latitude", ProfileFamilyEditActivity.locationPrimary);
        setLocationMapIntent.putExtra("longitude", ProfileFamilyEditActivity.locationSecondary);
        profileFamilyEditActivity.startActivity(setLocationMapIntent);
    }
}
