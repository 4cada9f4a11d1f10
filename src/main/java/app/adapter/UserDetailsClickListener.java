/*
 * Opens UserFamilyDetailsActivity for a family member when its row in UserListAdapter is tapped,
 * using that adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.FamilyMember;

import com.welmenix.kp84kadavapatidar.UserFamilyDetailsActivity;

public class UserDetailsClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final FamilyMember member;

    public UserDetailsClickListener(UserListAdapter adapter, FamilyMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserFamilyDetailsActivity.class);
        // The member's userId is sent under the "user_id" extra, the same key that
        // MarriageDetailsClickListener uses for its own id.
        intent.putExtra("user_id", member.userId);
        adapter.context.startActivity(intent);
    }
}
