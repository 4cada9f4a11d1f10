/*
 * Turns the reply to the own-biodata fetch into UnmarriedUser rows and shows them in
 * usersRecyclerView through an UnmarriedUsersAdapter wired to MarriageEditListener. Each row keeps
 * the fields the edit form needs, such as umid, heights, birth details and image paths. Both
 * callbacks dismiss the shared progress dialog first.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.UnmarriedUsersAdapter;
import app.model.UnmarriedUser;
import app.network.ResultCallback;
import app.util.AppUtils;

/**
 * Fills the own biodata list from the fetchmarriageinfo.php reply.
 */
public class MarriageInfoResponseListener implements ResultCallback {
    private final MarriageInformationSubmitActivity activity;

    public MarriageInfoResponseListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Dismissing before parsing means the dialog closes even when the reply is not valid JSON.
        AppUtils.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(result);
            // Only "0" fills the list; any other value skips the loop, still installs an adapter
            // over the existing and possibly empty list, and shows no message.
            if (object.getString("error").equals("0")) {
                JSONArray userArray = object.getJSONObject("result").getJSONArray("unmarriedUser");
                // Rows are appended to activity.unmarriedUsers, which is not cleared here, so a
                // second reply adds to the earlier rows.
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject jsonObject = userArray.getJSONObject(i);
                    UnmarriedUser user = new UnmarriedUser();
                    // getString throws on a missing key; the rows parsed so far stay in the list,
                    // but the adapter below is not set.
                    user.umid = jsonObject.getString("umid");
                    user.firstName = jsonObject.getString("first_name");
                    user.lastName = jsonObject.getString("last_name");
                    user.birthDate = jsonObject.getString("birth_date");
                    user.birthMonth = jsonObject.getString("birth_month");
                    user.birthYear = jsonObject.getString("birth_year");
                    user.uImage = jsonObject.getString("uimage");
                    user.status = jsonObject.getString("status");
                    user.weight = jsonObject.getString("weight");
                    user.heightFeet = jsonObject.getString("height_feet");
                    user.heightInch = jsonObject.getString("height_inch");
                    user.birthPlace = jsonObject.getString("birth_place");
                    user.birthTime = jsonObject.getString("birth_time");
                    user.additionalInfo = jsonObject.getString("additional_info");
                    user.marriageImage = jsonObject.getString("marriage_image");
                    user.kundaliImage = jsonObject.getString("kundali_image");
                    activity.unmarriedUsers.add(user);
                }
            }
            // Passing MarriageEditListener lets a row's edit action load that user into the form.
            activity.usersAdapter = new UnmarriedUsersAdapter(activity, activity.unmarriedUsers, new MarriageEditListener(activity));
            activity.usersRecyclerView.setAdapter(activity.usersAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // A transport failure shows its error text as a toast once the dialog is gone.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }
}
