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
        if (!TextUtils.isEmpty(activity.selectedLocation) && !TextUtils.isEmpty(activity.selectedLocationTitle)) {
            AppUtils.pendingText = (activity.selectedLocation);
            AppUtils.pendingTitle = (activity.selectedLocationTitle);
            activity.onBackPressed();
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "Please select your location");
        }
    }
}
