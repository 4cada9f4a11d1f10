/*
 * Closes the dialog whose button was pressed, and serves as the Cancel action of the
 * family-profile update confirmation.
 */
package app.listeners;

import android.content.DialogInterface;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(ProfileFamilyEditActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
