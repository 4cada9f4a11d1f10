/*
 * Dials a family member's mobile number directly when its view is tapped, using the adapter's
 * context, but only when the CALL_PHONE permission has already been granted.
 */
package app.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.FamilyMember;

public class CallPermissionClickListener implements View.OnClickListener {

    public final ProfileFamilyDetailsAdapter owner;
    public final FamilyMember item;

    public CallPermissionClickListener(ProfileFamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        //check call permission
        final Intent i = new Intent(Intent.ACTION_CALL,
                Uri.parse(new StringBuilder("tel:")
                        .append(item.mobile).toString()));
        // Without CALL_PHONE the click just returns and nothing happens. The permission is not
        // requested here, and ACTION_CALL cannot start without it.
        if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            owner.context.startActivity(i);
        }
    }
}
