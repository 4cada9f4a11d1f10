/*
 * Opens the marriage-information details screen for one unmarried user. A tap starts
 * MarriageInformationUsersDetailsActivity from the adapter's context and passes the user's umid
 * under the "user_id" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageInformationUsersDetailsActivity;

import app.model.UnmarriedUser;

public class UnmarriedDetailsListener implements View.OnClickListener {

    public final MarriageUsersAdapter adapter;
    public final UnmarriedUser user;

    public UnmarriedDetailsListener(MarriageUsersAdapter adapter, UnmarriedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent userIntent = new Intent(adapter.context, MarriageInformationUsersDetailsActivity.class);
        userIntent.putExtra("user_id", user.umid);
        adapter.context.startActivity(userIntent);
    }
}
