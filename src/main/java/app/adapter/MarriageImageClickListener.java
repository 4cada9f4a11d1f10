/*
 * Shows a marriage record's profile picture in ImageViewerActivity when it is tapped in an
 * UnmarriedUsersAdapter row.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.UnmarriedUser;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

public class MarriageImageClickListener implements View.OnClickListener {
    public final UnmarriedUsersAdapter adapter;
    public final UnmarriedUser user;

    public MarriageImageClickListener(UnmarriedUsersAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // The value sent is the uImage field, under the same "imgUrl" key that the other viewer
        // listeners use.
        intent.putExtra("imgUrl", user.uImage);
        adapter.context.startActivity(intent);
    }
}
