/*
 * Builds a directions request from the member's stored latitude and longitude strings and passes
 * it to whatever app handles the view intent. If either coordinate is missing, it shows a toast
 * instead.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.model.FamilyMember;
import app.util.AppUtils;

/**
 * ProfileFamilyDetailsAdapter version of the map click: it opens directions to the member's coordinates.
 */
public class ProfileMapClickListener implements View.OnClickListener {

    public final ProfileFamilyDetailsAdapter owner;
    public final FamilyMember item;

    public ProfileMapClickListener(ProfileFamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and empty the same, so both coordinates must be non-empty.
        // They are not parsed or range-checked.
        if (!TextUtils.isEmpty(item.latitude) &&
                !TextUtils.isEmpty(item.longitude)) {
            // The strings are appended as stored; for example 22.7 and 75.8 give a query ending in
            // daddr=22.7,75.8.
            String requestUrl = new StringBuilder("https://maps.google.com/maps?daddr=")
                    .append(item.latitude)
                    .append(",")
                    .append(item.longitude)
                    .toString();
            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
            owner.context.startActivity(i);
        } else {
            AppUtils.showToast(owner.context, "location not set");
        }
    }
}
