/*
 * Carries the validated form values from the edit screen's confirmation dialog and, when Submit is
 * pressed, posts them to the family-profile update endpoint. The family umid, gender, blood group,
 * marital status, location IDs and coordinates are read from the activity at click time rather
 * than captured. The reply goes to ProfileFamilyEditResponse, which is handed the same values
 * along with the existing image name.
 */
package app.listeners;

import android.content.DialogInterface;

import app.network.HttpRequestSender;
import app.util.AppUtils;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

import java.util.HashMap;

public class ProfileUpdateDialogListener implements DialogInterface.OnClickListener {

    public final ProfileFamilyEditActivity activity;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String birthDay;
    public final String birthMonth;
    public final String birthYear;
    public final String address;
    public final String areaName;
    public final String mobile;
    public final String email;
    public final String occupation;
    public final String occupationName;
    public final String institute;
    public final String qualification;
    public final String post;
    public final String relationship;
    /**
     * Name of the photo currently on the profile. It is only passed to the response handler and is
     * not part of the request.
     */
    public final String existingImageName;
    /**
     * Base64 text of a newly chosen photo, or empty when none was picked.
     */
    public final String profileImage;

    public ProfileUpdateDialogListener(ProfileFamilyEditActivity activity, String firstName, String middleName,
                                       String lastName, String birthDay, String birthMonth, String birthYear,
                                       String address, String areaName, String mobile, String email, String occupation,
                                       String occupationName, String institute, String qualification, String post,
                                       String relationship, String existingImageName, String profileImage) {
        this.activity = activity;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
        this.address = address;
        this.areaName = areaName;
        this.mobile = mobile;
        this.email = email;
        this.occupation = occupation;
        this.occupationName = occupationName;
        this.institute = institute;
        this.qualification = qualification;
        this.post = post;
        this.relationship = relationship;
        this.existingImageName = existingImageName;
        this.profileImage = profileImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Creates the shared AppUtils.progressDialog and shows it while the request runs.
        AppUtils.showProgressDialog(activity, "Updating...");
        AppUtils.progressDialog.show();

        String url = "https://community-portal.example/ws/updatefamilyprofile.php";

        HashMap<String, String> params = new HashMap<>();
        params.put("family_umid", activity.familyUmid);
        params.put("first_name", firstName);
        params.put("middle_name", middleName);
        params.put("last_name", lastName);
        params.put("birth_date", birthDay);
        params.put("birth_month", birthMonth);
        params.put("birth_year", birthYear);
        params.put("gender", activity.genderValue);
        params.put("blood_group", activity.bloodGroupValue);
        params.put("merital_status", activity.maritalStatusValue);
        params.put("address", address);
        // The coordinates come from static fields on the edit activity, so every instance shares
        // them.
        params.put("latitude", ProfileFamilyEditActivity.locationPrimary);
        params.put("longitude", ProfileFamilyEditActivity.locationSecondary);
        params.put("area_name", areaName);
        params.put("city_id", activity.cityId);
        params.put("state_id", activity.stateId);
        params.put("country_id", activity.countryId);
        params.put("native_id", activity.shakhId);
        params.put("mobile", mobile);
        params.put("email", email);
        params.put("occupation", occupation);
        params.put("occupation_name", occupationName);
        params.put("institute", institute);
        params.put("qualification", qualification);
        params.put("shakh_id", activity.nativeId);
        params.put("post", post);
        params.put("relationship", relationship);
        // The file name is always the family umid plus .jpg, whatever the current photo is called;
        // an umid of 1234 gives 1234.jpg.
        params.put("profile_filename", activity.familyUmid + ".jpg");
        params.put("profile_image", profileImage);

        // Only the constructor is called, and the sender is not kept. The arguments are
        // positional, so their order must match the ProfileFamilyEditResponse constructor exactly.
        new HttpRequestSender(activity, url, params, new ProfileFamilyEditResponse(activity, relationship, middleName, lastName, birthDay, birthMonth, birthYear, activity.genderValue, activity.bloodGroupValue, activity.maritalStatusValue, address, ProfileFamilyEditActivity.locationPrimary, ProfileFamilyEditActivity.locationSecondary, areaName, mobile, email, occupation, occupationName, institute, qualification, activity.nativeId, post, existingImageName, activity.cityId, activity.stateId, activity.countryId, activity.shakhId, firstName));
    }
}
