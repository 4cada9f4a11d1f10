/*
 * Opens ProfileFamilyEditActivity for the tapped member, identified only by its umid extra. No
 * other member data is passed, and the adapter's context starts the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

import app.model.FamilyMember;

public class EditProfileClickListener implements View.OnClickListener {

    public final ProfileFamilyDetailsAdapter owner;
    public final FamilyMember item;

    public EditProfileClickListener(ProfileFamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, ProfileFamilyEditActivity.class);
        intent.putExtra("family_umid",item.umid);
        owner.context.startActivity(intent);
    }
}
