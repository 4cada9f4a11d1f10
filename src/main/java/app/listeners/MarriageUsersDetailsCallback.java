/*
 * Parses the biodata details reply into UnmarriedUser objects carrying contact, family, education
 * and income fields, and shows them through an UnmarriedAdapter. Unlike
 * MarriageInfoResponseListener, it reads no umid, status, birth place, birth time or additional
 * info, and it passes no edit listener. On a server-side error it shows the reply's message
 * instead of building the list.
 */
package app.listeners;

import com.welmenix.kp84kadavapatidar.MarriageInformationUsersDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.UnmarriedAdapter;
import app.model.UnmarriedUser;
import app.network.ResultCallback;
import app.util.AppUtils;

/**
 * Fills the biodata details list from the fetchunmarriedusersdetails.php reply.
 */
public class MarriageUsersDetailsCallback implements ResultCallback {
    private final MarriageInformationUsersDetailsActivity activity;

    public MarriageUsersDetailsCallback(MarriageInformationUsersDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Dismissed before parsing, so every path, including bad JSON, closes the dialog.
        AppUtils.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(result);
            // Any value other than "0" goes to the else branch and shows the reply's "message".
            if (object.getString("error").equals("0")) {
                JSONArray userArray = object.getJSONObject("result").getJSONArray("unmarriedUser");
                // Rows are appended to activity.unmarriedUsers without clearing it first, so
                // repeated replies add more rows.
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject jsonObject = userArray.getJSONObject(i);
                    UnmarriedUser user = new UnmarriedUser();
                    // Each getString throws JSONException on a missing key, e.g. a user without
                    // "income_father". Parsing then stops, earlier users stay in the list, and no
                    // adapter is installed.
                    user.uImage = jsonObject.getString("uimage");
                    user.marriageImage = jsonObject.getString("marriage_image");
                    user.kundaliImage = jsonObject.getString("kundali_image");
                    user.weight = jsonObject.getString("weight");
                    user.heightFeet = jsonObject.getString("height_feet");
                    user.heightInch = jsonObject.getString("height_inch");
                    user.firstName = jsonObject.getString("first_name");
                    user.lastName = jsonObject.getString("last_name");
                    user.birthDate = jsonObject.getString("birth_date");
                    user.birthMonth = jsonObject.getString("birth_month");
                    user.birthYear = jsonObject.getString("birth_year");
                    user.mobile = jsonObject.getString("mobile");
                    user.email = jsonObject.getString("email");
                    user.address = jsonObject.getString("address");
                    user.nativeName = jsonObject.getString("native_name");
                    user.shakhName = jsonObject.getString("shakh_name");
                    user.qualification = jsonObject.getString("qualification");
                    user.occupation = jsonObject.getString("occupation");
                    user.brother = jsonObject.getString("brother");
                    user.sister = jsonObject.getString("sister");
                    user.incomeSelf = jsonObject.getString("income_self");
                    user.incomeFather = jsonObject.getString("income_father");
                    activity.unmarriedUsers.add(user);
                }
                // The adapter is created only after the whole array is parsed, so a half-read
                // reply is never shown.
                activity.usersAdapter = new UnmarriedAdapter(activity, activity.unmarriedUsers);
                activity.usersRecyclerView.setAdapter(activity.usersAdapter);
            } else {
                // getString("message") can itself throw here, which lands in the catch and shows
                // no toast.
                AppUtils.showToast(activity.getApplicationContext(), object.getString("message"));
            }
        } catch (JSONException e) {
            // Parse failures are only logged, so the user sees the dialog close and nothing else.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // A transport failure shows its error text unchanged after the dialog closes.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }
}
