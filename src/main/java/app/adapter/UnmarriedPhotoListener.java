package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

import app.model.UnmarriedUser;

/**
 * Opens an unmarried user's photo full screen through the "imgUrl" extra.
 */
public class UnmarriedPhotoListener implements View.OnClickListener {

    public final MarriageUsersAdapter adapter;
    public final UnmarriedUser user;

    public UnmarriedPhotoListener(MarriageUsersAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // A null or empty uImage is passed through unchanged. The viewer receives whatever value
        // is stored.
        intent.putExtra("imgUrl", user.uImage);
        adapter.context.startActivity(intent);
    }
}
