/*
 * Opens the image viewer for the profile picture when clicked, passing the profile activity's
 * imageUrl under the extra key "imgUrl".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;
import com.welmenix.kp84kadavapatidar.ProfileActivity;

public class ProfileImageClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileImageClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("imgUrl", activity.imageUrl);
        activity.startActivity(intent);
    }
}
