/*
 * Expands or collapses the resume member panel on click, tracked by the activity's isExpanded
 * flag. Each expand rebuilds the member ID and name lists and fetches the member list from the
 * server again, passing the reply to ResumeUserResponseCallback.
 */
package app.listeners;

import android.view.View;

import app.network.HttpRequestSender;
import app.util.AppUtils;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ResumeToggleListener implements View.OnClickListener {
    public final ResumeActivity activity;

    public ResumeToggleListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isExpanded) {
            activity.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            activity.memberLayout.setVisibility(View.GONE);
            activity.isExpanded = false;
        } else {
            // Both lists are replaced on every expand. ID "0" is the placeholder at index 0, and
            // the helper gets userNames with the text "Select name" and returns the request map.
            activity.userIds = new ArrayList<>();
            activity.userNames = new ArrayList<>();

            activity.userIds.add("0");
            HashMap<String, String> params = StringHelper.addAndCreateMap(activity.userNames, "Select name");
            // The user_id saved in preferences at login, or an empty string when none is stored.
            params.put("user_id", AppUtils.getPref(activity, "user_id", ""));

            new HttpRequestSender(activity, "https://community-portal.example/ws/fetchresumemember.php", params, new ResumeUserResponseCallback(activity));

            // The panel is shown right away, before the fetch replies.
            activity.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            activity.memberLayout.setVisibility(View.VISIBLE);
            activity.isExpanded = true;
        }
    }
}
