/*
 * Handles the server reply for a user's family list. It parses the JSON, builds one FamilyMember
 * from each entry under result.user and appends them to the shared AppHelper.familyMembers list,
 * then binds that list to the activity's RecyclerView through a new FamilyDetailsAdapter. The
 * success, server-error, bad-JSON and transport-error paths each dismiss AppUtils.progressDialog,
 * so that shared dialog must already exist before any callback runs.
 */
package app.listeners;

import app.adapter.FamilyDetailsAdapter;
import app.model.FamilyMember;
import app.network.ResultCallback;
import app.extra.shared.common.data.store.AppHelper;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.UserFamilyDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyDetailsResponseListener implements ResultCallback {

    public final UserFamilyDetailsActivity activity;

    public FamilyDetailsResponseListener(UserFamilyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String error = jsonObject.getString("error");
            // The server signals success with the string "0" in error. Any other value, such as
            // "1", takes the else branch, and its message text is toasted.
            if (error.equals("0")) {
                JSONObject resultObject = jsonObject.getJSONObject("result");
                JSONArray userArray = resultObject.getJSONArray("user");

                // Every key below is read with getString, which throws JSONException when the key
                // is missing. One absent field in any entry aborts the rest of the parse, and
                // members appended before it stay in the shared list.
                for (int i = 0; i < userArray.length(); i++) {
                    JSONObject userObj = userArray.getJSONObject(i);

                    FamilyMember familyMember = new FamilyMember();
                    familyMember.setUmid(userObj.getString("umid"));
                    familyMember.setUserid(userObj.getString("userid"));
                    familyMember.setPassword(userObj.getString("password"));
                    familyMember.setFirstName(userObj.getString("first_name"));
                    familyMember.setMiddleName(userObj.getString("middle_name"));
                    familyMember.setLastName(userObj.getString("last_name"));
                    familyMember.setBirthDate(userObj.getString("birth_date"));
                    familyMember.setBirthMonth(userObj.getString("birth_month"));
                    familyMember.setBirthYear(userObj.getString("birth_year"));
                    familyMember.setGender(userObj.getString("gender"));
                    familyMember.setBloodGroup(userObj.getString("blood_group"));
                    familyMember.setMerital(userObj.getString("merital"));
                    familyMember.setAddress(userObj.getString("address"));
                    familyMember.setLatitude(userObj.getString("latitude"));
                    familyMember.setLongitude(userObj.getString("longitude"));
                    familyMember.setCityId(userObj.getString("city_id"));
                    familyMember.setCityName(userObj.getString("city_name"));
                    familyMember.setStateId(userObj.getString("state_id"));
                    familyMember.setStateName(userObj.getString("state_name"));
                    familyMember.setCountryId(userObj.getString("country_id"));
                    familyMember.setCountryName(userObj.getString("country_name"));
                    familyMember.setNativeId(userObj.getString("native_id"));
                    familyMember.setNativeName(userObj.getString("native_name"));
                    familyMember.setMobile(userObj.getString("mobile"));
                    familyMember.setEmail(userObj.getString("email"));
                    familyMember.setOccupation(userObj.getString("occupation"));
                    familyMember.setOccupationName(userObj.getString("occupation_name"));
                    familyMember.setInstitute(userObj.getString("institute"));
                    familyMember.setQualification(userObj.getString("qualification"));
                    familyMember.setShakhId(userObj.getString("shakh_id"));
                    familyMember.setShakhName(userObj.getString("shakh_name"));
                    familyMember.setUimage(userObj.getString("uimage"));
                    familyMember.setPost(userObj.getString("post"));
                    familyMember.setRelationship(userObj.getString("relationship"));
                    familyMember.setAcceptId(userObj.getString("accept_id"));
                    familyMember.setJoinDate(userObj.getString("join_date"));

                    // Appends without clearing, so members from earlier successful calls stay in
                    // the list ahead of these.
                    AppHelper.familyMembers.add(familyMember);
                }
                AppUtils.progressDialog.dismiss();

                // The shared field is replaced by whatever copyList returns, and that same list is
                // what the new adapter receives.
                AppHelper.familyMembers = AppHelper.copyList(AppHelper.familyMembers);
                activity.adapter = new FamilyDetailsAdapter(activity, AppHelper.familyMembers);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.recyclerView.setLayoutAnimation(AppUtils.getBottomLayoutAnimation(activity));
            } else {
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(activity.getApplicationContext(), jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            // Malformed JSON only dismisses the dialog and logs the trace. The user sees no
            // message, and the RecyclerView keeps its previous adapter.
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // On a transport failure the result string is shown to the user as it is.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }
}
