/*
 * Opens MarriageInformationUsersDetailsActivity for one marriage record, using the context of the
 * UnmarriedUsersAdapter that built this listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.UnmarriedUser;

import com.welmenix.kp84kadavapatidar.MarriageInformationUsersDetailsActivity;

public class MarriageDetailsClickListener implements View.OnClickListener {
    public final UnmarriedUsersAdapter adapter;
    public final UnmarriedUser user;

    public MarriageDetailsClickListener(UnmarriedUsersAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MarriageInformationUsersDetailsActivity.class);
        // The extra key is "user_id", but the value is the record's umid.
        intent.putExtra("user_id", user.umid);
        adapter.context.startActivity(intent);
    }
}
