/*
 * Turns a member search reply into the list screen's contents. When the error field is "0", each
 * entry of result.user becomes a FamilyMember appended to activity.users. A new UserListAdapter is
 * then set on the list, and a message is shown only when users is empty. Any other error value
 * shows the server's message, and onError shows the failure text the same way.
 */
package app.listeners;

import android.view.View;

import app.adapter.UserListAdapter;
import app.model.FamilyMember;
import app.network.ResultCallback;

import com.welmenix.kp84kadavapatidar.SearchPersonListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersonResponseListener implements ResultCallback {
    public final SearchPersonListActivity activity;

    public SearchPersonResponseListener(SearchPersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The refresh is stopped before parsing, so a malformed reply still ends it.
        activity.refreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("error").equals("0")) {
                JSONArray userArray = jsonObject.getJSONObject("result").getJSONArray("user");
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject userObj = userArray.getJSONObject(i);
                    FamilyMember member = new FamilyMember();
                    member.umid = userObj.getString("umid");
                    member.userId = userObj.getString("userid");
                    member.firstName = userObj.getString("first_name");
                    member.lastName = userObj.getString("last_name");
                    member.areaName = userObj.getString("areaname");
                    member.address = userObj.getString("address");
                    member.mobile = userObj.getString("mobile");
                    member.uimage = userObj.getString("uimage");
                    // users is appended to and never cleared here, so earlier results stay ahead
                    // of these.
                    activity.users.add(member);
                }
                // If a key is missing partway through the array, the exception skips this step.
                // Members already added stay in users, but the old adapter remains on screen.
                activity.userAdapter = new UserListAdapter(activity, activity.users);
                activity.userList.setAdapter(activity.userAdapter);
                if (activity.users.isEmpty()) {
                    activity.messageText.setText("No member found.");
                    activity.messageText.setVisibility(View.VISIBLE);
                } else {
                    activity.messageText.setVisibility(View.GONE);
                }
            } else {
                activity.messageText.setText(jsonObject.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // The error is only logged, and messageText is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        activity.refreshLayout.setRefreshing(false);
        activity.messageText.setText(message);
        activity.messageText.setVisibility(View.VISIBLE);
    }
}
