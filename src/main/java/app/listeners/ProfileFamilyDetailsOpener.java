/*
 * Opens the family details screen from the profile screen when the listened view is clicked; the
 * intent carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileActivity;
import com.welmenix.kp84kadavapatidar.ProfileFamilyDetailsActivity;

public class ProfileFamilyDetailsOpener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileFamilyDetailsOpener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ProfileFamilyDetailsActivity.class);
        activity.startActivity(intent);
    }
}
