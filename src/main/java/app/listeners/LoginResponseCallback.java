/*
 * Processes the login reply. On error "0", it reads each object in result.user into a FamilyMember
 * and adds it to the shared AppHelper.profileMembers list. It then saves the umid, the user id and
 * the entered credentials to preferences, closes the progress dialog and opens MainActivity in a
 * fresh task. Any other code toasts the server's message, and an unparseable reply only dismisses
 * the dialog and logs. Credentials come in through the constructor, so each login attempt needs
 * its own callback.
 */
package app.listeners;

import android.content.Intent;

import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;
import app.network.ResultCallback;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.LoginActivity;
import com.welmenix.kp84kadavapatidar.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseCallback implements ResultCallback {
    private final LoginActivity activity;
    /**
     * These hold what the user typed; they are saved to preferences as given, not the server's
     * copies.
     */
    private final String mobileOrEmail;
    private final String password;

    public LoginResponseCallback(LoginActivity activity, String mobileOrEmail, String password) {
        this.activity = activity;
        this.mobileOrEmail = mobileOrEmail;
        this.password = password;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj1 = new JSONObject(result);
            String error = obj1.getString("error");
            if (error.equals("0")) {
                //successful login
                JSONObject result1 = obj1.getJSONObject("result");
                JSONArray user = result1.getJSONArray("user");
                // The whole body, including navigation, runs once per array element. With one user
                // it fills the profile and opens MainActivity once; with an empty array nothing is
                // saved, no dialog is dismissed and no screen opens.
                for (int i = 0; i < user.length(); i++) {
                    JSONObject user1 = user.getJSONObject(i);
                    FamilyMember one = new FamilyMember();
                    // Each field uses getString, which throws JSONException when the key is
                    // absent. A reply missing any one of these keys therefore jumps to the catch
                    // before the member is added or anything is saved.
                    one.umid = user1.getString("umid");
                    one.userId = user1.getString("userid");
                    one.password = user1.getString("password");
                    one.firstName = user1.getString("first_name");
                    one.middleName = user1.getString("middle_name");
                    one.lastName = user1.getString("last_name");
                    one.birthDate = user1.getString("birth_date");
                    one.birthMonth = user1.getString("birth_month");
                    one.birthYear = user1.getString("birth_year");
                    one.gender = user1.getString("gender");
                    one.bloodGroup = user1.getString("blood_group");
                    // The reply key is spelled "merital", and it must stay that way to match what
                    // the server sends.
                    one.maritalStatus = user1.getString("merital");
                    one.address = user1.getString("address");
                    one.latitude = user1.getString("latitude");
                    one.longitude = user1.getString("longitude");
                    one.areaName = user1.getString("areaname");
                    one.cityId = user1.getString("city_id");
                    one.cityName = user1.getString("city_name");
                    one.stateId = user1.getString("state_id");
                    one.stateName = user1.getString("state_name");
                    one.countryId = user1.getString("country_id");
                    one.countryName = user1.getString("country_name");
                    one.nativeId = user1.getString("native_id");
                    one.nativeName = user1.getString("native_name");
                    one.mobile = user1.getString("mobile");
                    one.email = user1.getString("email");
                    one.occupation = user1.getString("occupation");
                    one.occupationName = user1.getString("occupation_name");
                    one.institute = user1.getString("institute");
                    one.qualification = user1.getString("qualification");
                    one.shakhId = user1.getString("shakh_id");
                    one.shakhName = user1.getString("shakh_name");
                    one.uimage = user1.getString("uimage");
                    one.post = user1.getString("post");
                    one.relationship = user1.getString("relationship");
                    one.acceptId = user1.getString("accept_id");
                    one.joinDate = user1.getString("join_date");
                    // This appends rather than replaces, so members from any earlier fill of this
                    // shared list stay ahead of this one.
                    AppHelper.profileMembers.add(one);
                    AppUtils.savePref(activity, "umid", user1.getString("umid"));
                    AppUtils.savePref(activity, "user_id", user1.getString("userid"));
                    AppUtils.savePref(activity, "mobile_email", mobileOrEmail);
                    AppUtils.savePref(activity, "password", password);

                    AppUtils.progressDialog.dismiss();
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so Back
                    // from MainActivity does not return to login; finish() also ends this
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                AppUtils.progressDialog.dismiss();
                // A non-zero error reply is expected to carry "message"; if it is missing, the
                // catch dismisses the dialog again and logs.
                AppUtils.showToast(activity.getApplicationContext(), obj1.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
