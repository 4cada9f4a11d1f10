/*
 * Restarts start-up from a dialog button by launching a new SplashActivity and finishing the
 * current one, so the splash flow begins again in a fresh instance.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.welmenix.kp84kadavapatidar.SplashActivity;

public class SplashRetryDialogListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashRetryDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
