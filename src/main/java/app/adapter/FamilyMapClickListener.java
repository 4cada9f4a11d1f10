/*
 * Opens a maps directions view toward a family member's stored coordinates, or shows a toast when
 * either coordinate is missing. The owning adapter supplies the context for both the intent and
 * the toast.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.model.FamilyMember;
import app.util.AppUtils;

public class FamilyMapClickListener implements View.OnClickListener {

    public final FamilyDetailsAdapter owner;
    public final FamilyMember item;

    public FamilyMapClickListener(FamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so both coordinates must be non-null and
        // non-empty to open the map.
        if (!TextUtils.isEmpty(item.latitude) &&
                !TextUtils.isEmpty(item.longitude)) {
            // For latitude "23.0" and longitude "72.5" the daddr destination becomes "23.0,72.5";
            // the values are appended without any parsing or range check.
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
