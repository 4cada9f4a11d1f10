/*
 * Handles the server reply to a resume delete started from the row menu. Every path dismisses the
 * shared AppUtils progress dialog that the menu showed. On success, the entry at the stored
 * position is removed from the adapter's list and the activity is given the updated list.
 */
package app.adapter;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResultCallback;
import app.util.AppUtils;

public class ResumeDeleteCallback implements ResultCallback {

    public final MemberResumeAdapter adapter;
    public final int position;

    public ResumeDeleteCallback(MemberResumeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(String msg) {
        // Request failures leave the list unchanged and only show the message.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(adapter.context, msg);
    }

    /**
     * A reply whose "error" field equals "0" counts as success.
     */
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("error").equals("0")) {
                // This removes by the index captured at bind time. notifyDataSetChanged then
                // rebinds all rows, so the rows after it get their new positions.
                adapter.resumes.remove(position);
                adapter.notifyDataSetChanged();
                ((ResumeActivity)adapter.context).updateResumeList(adapter.resumes);
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(adapter.context, jsonObject.getString("message"));
            }
            else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(adapter.context, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or has no "error" field, ends here with the dialog closed
            // and no toast.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
