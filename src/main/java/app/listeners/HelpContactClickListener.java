/*
 * Places a phone call to the number shown in a help text view when it is clicked, but only if the
 * CALL_PHONE permission is already granted.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmenix.kp84kadavapatidar.MainActivity;

public class HelpContactClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final TextView phoneText;

    public HelpContactClickListener(MainActivity activity, TextView phoneText) {
        this.activity = activity;
        this.phoneText = phoneText;
    }

    @Override
    public void onClick(View v) {
        // trim removes surrounding spaces so they don't end up in the tel: URI; e.g. " 12345 "
        // becomes "tel:12345".
        String number = phoneText.getText().toString().trim();
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // Without the permission the click does nothing and no request or message is shown;
        // starting ACTION_CALL without it would throw a SecurityException.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(callIntent);
    }
}
