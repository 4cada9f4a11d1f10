/*
 * Shows an unmarried user's marriage photo in ImageViewerActivity when that photo in an
 * UnmarriedAdapter row is tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.UnmarriedUser;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

public class UnmarriedMarriageImageClickListener implements View.OnClickListener {
    public final UnmarriedAdapter adapter;
    public final UnmarriedUser user;

    public UnmarriedMarriageImageClickListener(UnmarriedAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // The marriageImage URL goes in as is, even when the row showed the no-image drawable
        // instead.
        intent.putExtra("imgUrl", user.marriageImage);
        adapter.context.startActivity(intent);
    }
}
