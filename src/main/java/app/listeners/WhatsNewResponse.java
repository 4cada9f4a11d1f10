/*
 * Turns the server's release-notes reply into ItemData entries on the activity's itemList and
 * displays them through a new WhatsNewAdapter. Each entry carries a version name and code plus
 * string arrays of bug and new-feature descriptions. When the server reports an error or the
 * request fails, the message goes into messageView and the list is not shown. Both callbacks
 * dismiss the shared progress dialog first.
 */
package app.listeners;

import android.view.View;

import app.model.ItemData;
import app.network.ResultCallback;
import app.adapter.WhatsNewAdapter;
import app.util.AppUtils;
import com.welmenix.kp84kadavapatidar.WhatsNewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsNewResponse implements ResultCallback {
    public final WhatsNewActivity activity;

    public WhatsNewResponse(WhatsNewActivity whatsNewActivity) {
        this.activity = whatsNewActivity;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        activity.messageView.setVisibility(View.VISIBLE);
        activity.messageView.setText(result);
    }

    // Parses the server's JSON list of release notes
    @Override
    public void onSuccess(String response) {
        // The dialog is dismissed before parsing, so even a malformed reply closes it.
        AppUtils.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            JSONArray bugArray, newArray;
            String errorCode = object.getString("error");
            if (errorCode.equals("0")) {
                JSONArray whatsNewArray = object.getJSONObject("result").getJSONArray("whatsNew");
                // Entries are appended to itemList without clearing it first, so each successful
                // reply adds to whatever the list already holds.
                for (int i = 0; i < whatsNewArray.length(); i++) {
                    JSONObject jsonObject = whatsNewArray.getJSONObject(i);
                    ItemData itemData = new ItemData();
                    // version_name goes into versionName and version_code into versionCode, which is the
                    // mapping WhatsNewAdapter receives.
                    itemData.versionName = jsonObject.getString("version_name");
                    itemData.versionCode = jsonObject.getString("version_code");
                    bugArray = jsonObject.getJSONArray("bug");
                    newArray = jsonObject.getJSONArray("new");
                    // Each array is sized to its JSON array, so an empty "bug" or "new" array
                    // gives a zero-length array, not null.
                    String [] bugs = new String[bugArray.length()];
                    String [] nu = new String[newArray.length()];
                    // The "desc" of each bug entry is stored in bugs and each new entry in
                    // newFeatures. For example, 2 bugs and 3 new entries give arrays of 2 and 3
                    // elements.
                    for (int j = 0; j < bugArray.length(); j++) {
                        bugs[j] = bugArray.getJSONObject(j).getString("desc");
                    }
                    itemData.bugs = bugs;
                    for (int k = 0; k < newArray.length(); k++) {
                        nu[k] = newArray.getJSONObject(k).getString("desc");
                    }
                    itemData.newFeatures = nu;
                    activity.itemList.add(itemData);
                }
                // A new adapter is built for every successful reply and replaces the one on the
                // list view.
                activity.adapter = new WhatsNewAdapter(activity, activity.itemList, false);
                activity.listView.setAdapter(activity.adapter);
                // messageView is hidden only on this path, after the list has been filled.
                activity.messageView.setVisibility(View.GONE);
            }
            else {
                activity.messageView.setVisibility(View.VISIBLE);
                activity.messageView.setText(object.getString("message"));
            }
        } catch (JSONException exp) {
            // A missing key stops the loop partway. Entries already added stay in itemList, but no
            // adapter is set and messageView is left as it was.
            exp.printStackTrace();
        }
    }
}
