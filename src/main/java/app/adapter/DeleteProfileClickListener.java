/*
 * Asks for confirmation before deleting a family member's profile. On YES it shows the shared
 * progress dialog and sends the member's umid to the delete service, with a DeleteProfileCallback
 * that closes the dialog and refreshes the list. NO only closes the confirmation.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.HashMap;

import app.model.FamilyMember;
import app.network.HttpRequestSender;
import app.util.AppUtils;

public class DeleteProfileClickListener implements View.OnClickListener {

    public final ProfileFamilyDetailsAdapter owner;
    public final FamilyMember item;

    public DeleteProfileClickListener(ProfileFamilyDetailsAdapter owner, FamilyMember item) {
        this.owner = owner;
        this.item = item;
    }

    //Delete
    @Override
    public void onClick(View view) {
        //alert
        AlertDialog.Builder deleteProfile = new AlertDialog.Builder(owner.context);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it, and one of
        // the two buttons must be pressed.
        deleteProfile.setCancelable(false);
        deleteProfile.setTitle("Delete Profile!");
        deleteProfile.setMessage("Are you sure?");
        //yes
        deleteProfile.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The static AppUtils.progressDialog shown here is the one DeleteProfileCallback
                // dismisses when the reply arrives, so the two classes share that state.
                AppUtils.showProgressDialog(owner.context, "Please wait...");
                AppUtils.progressDialog.show();

                HashMap<String, String> params = new HashMap<>();
                // umid is the only parameter sent, so it alone identifies the profile to delete.
                params.put("umid", item.umid);

                new HttpRequestSender(owner.context,
                        "https://members.example/ws/deleteprofile.php", params
                        , new DeleteProfileCallback(owner));
            }
        });
        //no
        deleteProfile.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        deleteProfile.create().show();
    }
}
