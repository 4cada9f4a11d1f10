/*
 * Handles the server reply that lists unmarried family members and shows their names in the
 * activity's spinner. The activity's unmarriedIds and unmarriedNames lists run in parallel, so
 * each name sits at the same index as its id. An empty member list replaces both lists with a
 * single placeholder whose id is "0". Otherwise each member is appended to the lists the activity
 * already holds. Network failures only show a toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import app.network.ResultCallback;
import app.util.AppUtils;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;
import com.welmenix.kp84kadavapatidar.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarriageUnmarriedResponse implements ResultCallback {
    public final MarriageInformationSubmitActivity activity;

    public MarriageUnmarriedResponse(MarriageInformationSubmitActivity marriageInformationSubmitActivity) {
        this.activity = marriageInformationSubmitActivity;
    }

    @Override
    public void onError(String result) {
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    // Fills the spinner with the unmarried family members from the server's reply
    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject;
        String unmarriedId, unmarriedName, errorCode;
        try {
            jsonObject = new JSONObject(response);
            errorCode = jsonObject.getString("error");
            if (errorCode.equals("0")) {
                JSONArray array = jsonObject.getJSONObject("result").getJSONArray("user");
                // An empty JSONArray prints as "[]", so this check catches a reply with no
                // members.
                if (String.valueOf(array).equalsIgnoreCase("[]")) {
                    activity.unmarriedIds = new ArrayList<>();
                    activity.unmarriedNames = new ArrayList<>();
                    activity.unmarriedIds.add("0");
                    activity.unmarriedNames.add("No unmarried family member");
                }
                else {
                    // Each user adds "first last" to the names and its id to the ids at the same
                    // index. For example, two users become entries 0 and 1 in both lists.
                    for (int i = 0; i < array.length(); i++) {
                        jsonObject = array.getJSONObject(i);
                        unmarriedId = jsonObject.getString("unmarried_umid");
                        unmarriedName = jsonObject.getString("first_name") + " " + jsonObject.getString("last_name");
                        activity.unmarriedIds.add(unmarriedId);
                        activity.unmarriedNames.add(unmarriedName);
                    }
                }
            }
            // This runs whenever the reply parses, even when error is not "0". In that case the
            // spinner shows whatever names the activity already held.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    activity.getApplicationContext(), R.layout.custom_spinner_item, activity.unmarriedNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.unmarriedSpinner.setAdapter(adapter);
        } catch (JSONException exp) {
            // A malformed reply or a missing key stops before the adapter is set, so the spinner
            // keeps its previous contents.
            exp.printStackTrace();
        }
    }
}
