/*
 * Click handler for a family row that turns the member's mobile number into an ACTION_CALL intent
 * and launches it through the owning adapter's context. The intent is built before the permission
 * check, so a click without permission creates the intent and then discards it.
 */
package app.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.model.FamilyMember;

/**
 * Dials the member's mobile directly. Without the CALL_PHONE permission the click does nothing.
 */
public class FamilyCallClickListener implements View.OnClickListener {

    public final FamilyDetailsAdapter owner;
    public final FamilyMember item;

    public FamilyCallClickListener(FamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        final Intent i = new Intent(Intent.ACTION_CALL,
                Uri.parse(new StringBuilder("tel:")
                        .append(item.mobile).toString()));
        // ACTION_CALL needs CALL_PHONE at runtime, and starting it without that permission throws
        // a SecurityException, so the method returns quietly instead.
        if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        owner.context.startActivity(i);
    }
}
