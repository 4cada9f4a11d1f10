/*
 * Keeps the values a user submitted when editing a family member's profile and handles the
 * server's answer. The relationship value decides what happens on success. For "self",
 * AppHelper.profileMembers is rebuilt as a one-member list from the submitted values plus details
 * the activity already holds, so no second request is needed. The other outcomes only affect the
 * screen. Every outcome first dismisses the static AppUtils.progressDialog, and only a successful
 * reply closes the screen through onBackPressed.
 */
package app.listeners;

import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;
import app.network.ResultCallback;
import app.util.AppUtils;
import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFamilyEditResponse implements ResultCallback {
    /**
     * These final fields hold exactly what the caller submitted. The reply is never used to fill
     * them.
     */
    public final String relationship, middleName, lastName, birthDate, birthMonth, birthYear, gender, bloodGroup, maritalStatus,
            address, latitude, longitude, areaName, mobile, email, occupation, occupationName, institute, qualification,
                shakhId, post, profileImage, cityId, stateId, countryId, nativeId, firstName;
    public final ProfileFamilyEditActivity activity;

    /**
     * The parameter order differs from the field order: relation comes first, firstName comes
     * last, and shakh is stored as shakhId. All parameters are strings, so the compiler cannot
     * catch a swapped argument at the call site.
     */
    public ProfileFamilyEditResponse(ProfileFamilyEditActivity editActivity, String relation, String middleName,
                                     String lastName, String birthDate, String birthMonth, String birthYear, String gender,
                                     String bloodGroup, String maritalStatus, String address, String latitude, String longitude,
                                     String areaName, String mobile, String email, String occupation, String occupationName,
                                     String institute, String qualification, String shakh, String post, String profileImage,
                                     String cityId, String stateId, String countryId, String nativeId, String firstName) {
        activity = editActivity;
        this.relationship = relation;
        this.middleName = middleName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
        this.gender = gender;
        this.bloodGroup = bloodGroup;
        this.maritalStatus = maritalStatus;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.areaName = areaName;
        this.mobile = mobile;
        this.email = email;
        this.occupation = occupation;
        this.occupationName = occupationName;
        this.institute = institute;
        this.qualification = qualification;
        this.shakhId = shakh;
        this.post = post;
        this.profileImage = profileImage;
        this.cityId = cityId;
        this.stateId = stateId;
        this.countryId = countryId;
        this.nativeId = nativeId;
        this.firstName = firstName;
    }

    @Override
    public void onError(String result) {
        // The shared dialog is dismissed before the toast so it does not stay on screen after a
        // failed request.
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    // Parses the server's JSON reply to the profile update
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String errorCode = object.getString("error");
            if (errorCode.equals("0")) {
                // Editing one's own profile refreshes the cached member list
                if (relationship.equalsIgnoreCase("self")) {
                    // The cached list is replaced, not updated, so afterwards it holds only this
                    // member.
                    AppHelper.profileMembers = new ArrayList<>();
                    FamilyMember member = new FamilyMember();
                    // The user id, password, place names, accept id and join date come from the
                    // activity, because they were not part of the submitted values.
                    member.umid = activity.familyUmid;
                    member.userId = activity.userId;
                    member.password = activity.password;
                    member.middleName = middleName;
                    member.lastName = lastName;
                    member.birthDate = birthDate;
                    member.birthMonth = birthMonth;
                    member.birthYear = birthYear;
                    member.gender = gender;
                    member.bloodGroup = bloodGroup;
                    member.maritalStatus = maritalStatus;
                    member.address = address;
                    member.latitude = latitude;
                    member.longitude = longitude;
                    member.areaName = areaName;
                    member.mobile = mobile;
                    member.email = email;
                    member.cityName = activity.cityName;
                    member.occupation = occupation;
                    member.stateName = activity.stateName;
                    member.occupationName = occupationName;
                    member.countryName = activity.countryName;
                    member.institute = institute;
                    member.nativeName = activity.nativeName;
                    member.qualification = qualification;
                    member.shakhId = shakhId;
                    member.post = post;
                    // The submitted profileImage goes into the uimage field.
                    member.uimage = profileImage;
                    member.cityId = cityId;
                    member.stateId = stateId;
                    member.countryId = countryId;
                    member.shakhName = activity.shakhName;
                    member.nativeId = nativeId;
                    member.firstName = firstName;
                    member.relationship = relationship;
                    member.acceptId = activity.acceptId;
                    member.joinDate = activity.joinDate;
                    AppHelper.profileMembers.add(member);
                }
                // If "message" is missing from a successful reply, the exception skips
                // onBackPressed and the screen stays open. The cached list has already been
                // replaced by then.
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(activity, object.getString("message"));
                activity.onBackPressed();
            } else {
                // When the server reports an error, the screen stays open, the cache is unchanged,
                // and the server's message is shown.
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(activity, object.getString("message"));
            }
        } catch (JSONException exp) {
            // The dialog is dismissed here so a malformed reply cannot leave it showing. No toast
            // appears on this path.
            AppUtils.progressDialog.dismiss();
            exp.printStackTrace();
        }
    }
}
