/*
 * Places a phone call to the number shown in a TextView when the listened view is clicked. The
 * text is trimmed and put after a "tel:" prefix, and the call starts only if CALL_PHONE has
 * already been granted.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.LoginActivity;

public class CallClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final TextView phoneView;

    public CallClickListener(LoginActivity activity, TextView phoneView) {
        this.activity = activity;
        this.phoneView = phoneView;
    }

    @Override
    public void onClick(View view) {
        Intent callIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse(StringHelper.startBuilder("tel:").append(phoneView.getText().toString().trim()).toString()));
        // Without CALL_PHONE permission the click does nothing: no call starts, the permission is
        // not requested and no message is shown.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(callIntent);
    }
}
