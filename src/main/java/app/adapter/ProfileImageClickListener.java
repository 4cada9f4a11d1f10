package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

import app.model.FamilyMember;

/**
 * Opens the full-screen viewer for a family member's photo from ProfileFamilyDetailsAdapter, under the
 * same "imgUrl" extra.
 */
public class ProfileImageClickListener implements View.OnClickListener {

    public final ProfileFamilyDetailsAdapter owner;
    public final FamilyMember item;

    public ProfileImageClickListener(ProfileFamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.context, ImageViewerActivity.class);
        i.putExtra("imgUrl", item.uimage);
        owner.context.startActivity(i);
    }
}
