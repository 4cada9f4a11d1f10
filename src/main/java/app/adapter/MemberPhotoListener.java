/*
 * Opens a member's photo full screen. A tap builds an explicit intent for ImageViewerActivity,
 * passes the photo URL under the "imgUrl" extra, and starts it from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

import app.model.ContentResult;

public class MemberPhotoListener implements View.OnClickListener {

    public final MemberResumeAdapter adapter;
    public final ContentResult member;

    public MemberPhotoListener(MemberResumeAdapter adapter, ContentResult member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        intent.putExtra("imgUrl", member.photoUrl);
        adapter.context.startActivity(intent);
    }
}
