/*
 * Handles the server reply to a profile delete request. It closes the shared progress dialog and
 * shows the server's message as a toast. After a successful delete it asks the hosting activity to
 * reload the family list.
 */
package app.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.welmenix.kp84kadavapatidar.ProfileFamilyDetailsActivity;

import app.network.ResultCallback;
import app.util.AppUtils;

public class DeleteProfileCallback implements ResultCallback {
    public final ProfileFamilyDetailsAdapter owner;

    public DeleteProfileCallback(ProfileFamilyDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String response) {
        // The dialog is dismissed first in both callbacks, before any JSON parsing that could
        // throw.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(owner.context,response);
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.progressDialog.dismiss();
        try {
            JSONObject userObj = new JSONObject(response);
            // "error" equal to "0" means success, and the family list is then reloaded from the
            // server.
            if (userObj.getString("error").equals("0")) {
                // owner.context must be a ProfileFamilyDetailsActivity, or the cast on the next
                // line throws ClassCastException.
                AppUtils.showToast(owner.context,userObj.getString("message"));
                ((ProfileFamilyDetailsActivity) owner.context).loadFamilyDetails();
            } else {
                AppUtils.showToast(owner.context,userObj.getString("message"));
            }
        } catch (JSONException e) {
            // A malformed reply or a missing "error" or "message" key is only logged, and no toast
            // is shown.
            e.printStackTrace();
        }
    }
}
