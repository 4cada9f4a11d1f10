/*
 * Fills the resume screen's member spinner from the server's user reply. Ids and display names go
 * together into the activity's userIds and userNames. An empty user array becomes a single "No
 * member" entry with id "0". The adapter is then built over userNames.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

import java.util.ArrayList;

import app.network.ResultCallback;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the member spinner on the resume screen from the JSON reply.
 */
public class ResumeUserResponseCallback implements ResultCallback {
    private final ResumeActivity resumeActivity;

    public ResumeUserResponseCallback(ResumeActivity resumeActivity) {
        this.resumeActivity = resumeActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray userArray = resultObject.getJSONArray("user");
                // String.valueOf on a JSONArray gives its JSON text, so this matches only an array
                // with no elements, the same test as userArray.length() == 0.
                if (String.valueOf(userArray).equalsIgnoreCase("[]")) {
                    // This branch assigns fresh lists, which drops any earlier entries, while the
                    // non-empty branch below appends to the existing lists.
                    resumeActivity.userIds = new ArrayList<>();
                    resumeActivity.userNames = new ArrayList<>();
                    resumeActivity.userIds.add("0");
                    resumeActivity.userNames.add("No member");
                } else {
                    for (int i = 0; i < userArray.length(); i++) {
                        JSONObject jsonObject = userArray.getJSONObject(i);
                        resumeActivity.userIds.add(jsonObject.getString("member_umid"));
                        // The shown name joins first and last name with one space: first_name X
                        // and last_name Y give "X Y". The middle name is not used.
                        resumeActivity.userNames.add(jsonObject.getString("first_name") + " " + jsonObject.getString("last_name"));
                    }
                }
            }

            // Runs for a non-"0" error as well, so the spinner is then built from whatever
            // userNames already holds.
            ArrayAdapter<String> userAdapter = new ArrayAdapter<>(resumeActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, resumeActivity.userNames);
            userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            resumeActivity.userSpinner.setAdapter(userAdapter);

        } catch (JSONException e) {
            // A JSON failure skips setting the adapter, so the spinner keeps its previous one.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        AppUtils.showToast(resumeActivity.getApplicationContext(), result);
    }
}
