/*
 * Confirms the point picked on the map screen. When both the selected latitude and longitude are
 * non-empty, it stores them in AppUtils' pending coordinates and leaves the screen through back
 * navigation; otherwise it asks the user to pick a location.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.SetLocationMapActivity;

public class LocationConfirmClickListener implements View.OnClickListener {
    private final SetLocationMapActivity activity;

    public LocationConfirmClickListener(SetLocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.selectedLatitude) && !TextUtils.isEmpty(activity.selectedLongitude)) {
            AppUtils.pendingLatitude = (activity.selectedLatitude);
            AppUtils.pendingLongitude = (activity.selectedLongitude);
            activity.onBackPressed();
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "Please select your location");
        }
    }
}
