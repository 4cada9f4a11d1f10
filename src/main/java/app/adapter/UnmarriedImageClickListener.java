/*
 * Shows an unmarried user's profile picture in ImageViewerActivity when the profile image in an
 * UnmarriedAdapter row is tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.UnmarriedUser;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

public class UnmarriedImageClickListener implements View.OnClickListener {
    public final UnmarriedAdapter adapter;
    public final UnmarriedUser user;

    public UnmarriedImageClickListener(UnmarriedAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // The uImage URL goes in as is, even when empty and even though the row then shows a
        // bundled drawable.
        intent.putExtra("imgUrl", user.uImage);
        adapter.context.startActivity(intent);
    }
}
