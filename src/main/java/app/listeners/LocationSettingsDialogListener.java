/*
 * Dialog button handler for the set-location map screen that sends the user to the system location
 * source settings. The dialog and button index are ignored, so every button wired to it does the
 * same.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.welmenix.kp84kadavapatidar.SetLocationMapActivity;

public class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    private final SetLocationMapActivity activity;

    public LocationSettingsDialogListener(SetLocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
