/*
 * Handles the server's reply to deleting a marriage biodata row. A JSON reply with "error" equal
 * to "0" removes the row at the stored position from the adapter's list, refreshes the list and
 * reports the new list to the hosting activity. Each handled outcome dismisses the shared progress
 * dialog before showing the server's message.
 */
package app.adapter;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class MarriageDeleteCallback implements ResultCallback {
    public final UnmarriedUsersAdapter adapter;
    public final int position;

    public MarriageDeleteCallback(UnmarriedUsersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(String response) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(adapter.context,response);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject userObj = new JSONObject(response);
            // Only "error" equal to "0" removes the row. If another removal happens first, the
            // stored position can point at a different row.
            if (userObj.getString("error").equals("0")) {
                // notifyDataSetChanged redraws every row, so rows below the removed one pick up
                // their shifted positions.
                adapter.items.remove(position);
                adapter.notifyDataSetChanged();
                ((MarriageInformationSubmitActivity) adapter.context).updateHasBiodata(adapter.items);
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(adapter.context,userObj.getString("message"));
            }else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(adapter.context,userObj.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
