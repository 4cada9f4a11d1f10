package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.FamilyMember;

/**
 * Dials the member's mobile directly. ACTION_CALL needs the CALL_PHONE permission, and this
 * listener does not check it first.
 */
public class CallClickListener2 implements View.OnClickListener {

    public final FamilyDetailsAdapter owner;
    public final FamilyMember item;

    public CallClickListener2(FamilyDetailsAdapter Owner, FamilyMember Item) {
        owner = Owner;
        item = Item;
    }

    @Override
    public void onClick(View view) {
        final Intent i = new Intent(Intent.ACTION_CALL,
                Uri.parse(new StringBuilder("tel:")
                        .append(item.mobile).toString()));
        owner.context.startActivity(i);
    }
}
