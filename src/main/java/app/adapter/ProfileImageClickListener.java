package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

import app.model.FamilyMember;

/**
 * Opens the full-screen viewer for a family member's photo from FamilyDetailsAdapter2, under the
 * same "imgUrl" extra.
 */
public class ProfileImageClickListener implements View.OnClickListener {

    public final FamilyDetailsAdapter2 owner;
    public final FamilyMember item;

    public ProfileImageClickListener(FamilyDetailsAdapter2 Owner, FamilyMember Item) {
        owner = Owner;
        item = Item;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.context, ImageViewerActivity.class);
        i.putExtra("imgUrl", item.uimage);
        owner.context.startActivity(i);
    }
}
