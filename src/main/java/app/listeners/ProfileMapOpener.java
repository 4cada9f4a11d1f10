/*
 * Opens a map app with directions to the profile's stored position when clicked, or shows a short
 * message when the position is missing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.ProfileActivity;

public class ProfileMapOpener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileMapOpener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both coordinates must be non-empty. For latitude 23.02 and longitude 72.57 the link ends
        // in "daddr=23.02,72.57", and the ACTION_VIEW intent lets the system pick the app that
        // handles it.
        if(!TextUtils.isEmpty(activity.latitude) && !TextUtils.isEmpty(activity.longitude)){
            String mapLink = StringHelper.startBuilder("https://maps.google.com/maps?daddr=").
                    append(activity.latitude).append(",").append(activity.longitude).toString();
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapLink));
            activity.startActivity(mapIntent);
        }else{
            AppUtils.showToast(activity.getApplicationContext(), "location not set");
        }
    }
}
