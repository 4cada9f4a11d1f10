/*
 * Opens the map screen for picking a location from the registration screen. It passes the
 * activity's current coordinates as the "latitude" and "longitude" extras, and uses plain
 * startActivity, so no result comes back here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.RegisterActivity;
import com.welmenix.kp84kadavapatidar.SetLocationMapActivity;

public class RegisterLocationListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterLocationListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SetLocationMapActivity.class);
        intent.putExtra("latitude", activity.locationPrimary);
        intent.putExtra("longitude", activity.locationSecondary);
        activity.startActivity(intent);
    }
}
