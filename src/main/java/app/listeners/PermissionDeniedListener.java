/*
 * Handles a button on the splash screen's permission dialog: it closes the dialog, shows a short
 * "Permission Denied" toast and finishes SplashActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.welmenix.kp84kadavapatidar.SplashActivity;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    private final SplashActivity splashActivity;

    public PermissionDeniedListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The toast uses the application context and is shown before finish() closes the activity.
        Toast.makeText(splashActivity.getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
        splashActivity.finish();
    }
}
