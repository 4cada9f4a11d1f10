/*
 * Handles the login reply sent from the splash screen. On success, each entry under result.user
 * becomes a FamilyMember added to AppHelper.profileMembers, and its umid, user id and the
 * credentials are saved to preferences. MainActivity then replaces the splash task. When the
 * server reports an error, the saved login keys are removed and LoginActivity opens instead. The
 * error, bad-JSON and transport paths dismiss AppUtils.progressDialog, while success dismisses it
 * once for each entry.
 */
package app.listeners;

import android.content.Intent;

import app.model.FamilyMember;
import app.network.ResultCallback;
import app.extra.shared.common.data.store.AppHelper;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.LoginActivity;
import com.welmenix.kp84kadavapatidar.MainActivity;
import com.welmenix.kp84kadavapatidar.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashLoginResponseListener implements ResultCallback {

    public final SplashActivity splashActivity;
    /**
     * The credentials used for this attempt. They are saved to preferences only when the reply
     * succeeds.
     */
    public final String mobileEmail;
    public final String password;

    public SplashLoginResponseListener(SplashActivity splashActivity, String mobileEmail, String password) {
        this.splashActivity = splashActivity;
        this.mobileEmail = mobileEmail;
        this.password = password;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String error = jsonObject.getString("error");
            // error "0" means success. Any other value clears the saved login and goes to
            // LoginActivity.
            if (error.equals("0")) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                JSONArray userArray = resultObject.getJSONArray("user");

                // Saving and navigation happen inside the loop, once for each entry. With an empty
                // user array nothing is saved, the progress dialog is not dismissed and no screen
                // opens.
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject userObj = userArray.getJSONObject(i);

                    FamilyMember member = new FamilyMember();
                    member.setUmid(userObj.getString("umid"));
                    member.setUserid(userObj.getString("userid"));
                    member.setPassword(userObj.getString("password"));
                    member.setFirstName(userObj.getString("first_name"));
                    member.setMiddleName(userObj.getString("middle_name"));
                    member.setLastName(userObj.getString("last_name"));
                    member.setBirthDate(userObj.getString("birth_date"));
                    member.setBirthMonth(userObj.getString("birth_month"));
                    member.setBirthYear(userObj.getString("birth_year"));
                    member.setGender(userObj.getString("gender"));
                    member.setBloodGroup(userObj.getString("blood_group"));
                    member.setMerital(userObj.getString("merital"));
                    member.setAddress(userObj.getString("address"));
                    member.setLatitude(userObj.getString("latitude"));
                    member.setLongitude(userObj.getString("longitude"));
                    // Unlike the family-details parser, this one also reads areaname. Every key is
                    // required, because getString throws when one is missing.
                    member.setAreaName(userObj.getString("areaname"));
                    member.setCityId(userObj.getString("city_id"));
                    member.setCityName(userObj.getString("city_name"));
                    member.setStateId(userObj.getString("state_id"));
                    member.setStateName(userObj.getString("state_name"));
                    member.setCountryId(userObj.getString("country_id"));
                    member.setCountryName(userObj.getString("country_name"));
                    member.setNativeId(userObj.getString("native_id"));
                    member.setNativeName(userObj.getString("native_name"));
                    member.setMobile(userObj.getString("mobile"));
                    member.setEmail(userObj.getString("email"));
                    member.setOccupation(userObj.getString("occupation"));
                    member.setOccupationName(userObj.getString("occupation_name"));
                    member.setInstitute(userObj.getString("institute"));
                    member.setQualification(userObj.getString("qualification"));
                    member.setShakhId(userObj.getString("shakh_id"));
                    member.setShakhName(userObj.getString("shakh_name"));
                    member.setUimage(userObj.getString("uimage"));
                    member.setPost(userObj.getString("post"));
                    member.setRelationship(userObj.getString("relationship"));
                    member.setAcceptId(userObj.getString("accept_id"));
                    member.setJoinDate(userObj.getString("join_date"));

                    AppHelper.profileMembers.add(member);

                    // When there are several entries, each pass overwrites these keys, so the last
                    // entry's umid and user id are the ones kept.
                    AppUtils.savePref(splashActivity, "umid", userObj.getString("umid"));
                    AppUtils.savePref(splashActivity, "user_id", userObj.getString("userid"));
                    AppUtils.savePref(splashActivity, "mobile_email", mobileEmail);
                    // Both credentials are stored exactly as they were passed in.
                    AppUtils.savePref(splashActivity, "password", password);
                    AppUtils.progressDialog.dismiss();
                    Intent mainIntent = new Intent(splashActivity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so pressing Back
                    // from MainActivity does not return to the splash screen.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    splashActivity.startActivity(mainIntent);
                    splashActivity.finish();
                }
            } else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(splashActivity.getApplicationContext(), jsonObject.getString("message"));
                // Removes the same four keys that success writes.
                AppUtils.removePref(splashActivity, "umid");
                AppUtils.removePref(splashActivity, "user_id");
                AppUtils.removePref(splashActivity, "mobile_email");
                AppUtils.removePref(splashActivity, "password");
                Intent loginIntent = new Intent(splashActivity, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                splashActivity.startActivity(loginIntent);
                splashActivity.finish();
            }
        } catch (JSONException e) {
            // Malformed JSON only logs the trace. No navigation happens, and the splash screen
            // stays on screen.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // A transport failure keeps the saved credentials and stays on the splash screen.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(splashActivity.getApplicationContext(), result);
    }
}
