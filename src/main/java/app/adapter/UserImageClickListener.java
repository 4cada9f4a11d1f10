/*
 * Shows a family member's profile picture in ImageViewerActivity when the picture in a
 * UserListAdapter row is tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.FamilyMember;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

public class UserImageClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final FamilyMember member;

    public UserImageClickListener(UserListAdapter adapter, FamilyMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        // The uimage URL is passed as is, even when empty and even though the row then shows the
        // bundled profile drawable.
        intent.putExtra("imgUrl", member.uimage);
        adapter.context.startActivity(intent);
    }
}
