/*
 * Submit handler for the add-family form. It reads each field from the activity, then checks them
 * one after another in a fixed order. At the first failure it shows that check's message as a
 * toast and sends nothing. When every check passes it shows a progress dialog and posts all the
 * values as a form map, with the photo as Base64, and ProfileAddResponseHandler gets the reply.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.network.HttpRequestSender;
import app.base.text.helper.StringHelper;
import app.util.AppUtils;
import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

import java.util.HashMap;

public class FamilyAddSubmitListener implements View.OnClickListener {
    public final ProfileFamilyAddActivity activity;

    public FamilyAddSubmitListener(ProfileFamilyAddActivity profileFamilyAddActivity) {
        this.activity = profileFamilyAddActivity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap;
        // The birth date text must split on "-" into at least three parts in date, month, year
        // order, or indexing throws before any check runs.
        String profileBase64, gender, bloodGroup, maritalStatus, latitude, longitude,
                cityId, stateId, countryId, nativeId, shakhId,
                first=StringHelper.getText(activity.firstNameEdit),
                mid=StringHelper.getText(activity.middleNameEdit),
                last=StringHelper.getText(activity.lastNameEdit),
                birthDate=StringHelper.split(activity.birthDateView, "-")[0],
                birthMonth=StringHelper.split(activity.birthDateView,"-")[1],
                birthYear=StringHelper.split(activity.birthDateView,"-")[2],
                address=StringHelper.getText(activity.addressEdit),
                relation=StringHelper.getText(activity.relationshipEdit),
                area_name=StringHelper.getText(activity.areaNameEdit),
                mobile=StringHelper.getText(activity.mobileEdit),
                email=StringHelper.getText(activity.emailEdit),
                occupation=StringHelper.getText(activity.occupationEdit),
                occupation_name=StringHelper.getText(activity.occupationNameEdit),
                institute=StringHelper.getText(activity.instituteEdit),
                qualification=StringHelper.getText(activity.qualificationEdit),
                post=StringHelper.getText(activity.postEdit);
        // Every failing check sets a message, and the sending path returns early, so the final
        // toast always has text to show.
        String errorMessage = "";
        bitmap = activity.profileBitmap;
        // The photo is optional: with no chosen bitmap, an empty string is sent as profile_image.
        profileBase64 = bitmap == null ? "" : AppUtils.bitmapToBase64(bitmap);
        // userId and password must be non-null, since isEmpty is called on them.
        if (activity.userId.isEmpty() || activity.password.isEmpty()) {
            errorMessage = "User Id not found, Please try again!";
        } else if (first.isEmpty()) {
            errorMessage = "Please enter first name";
        } else if (mid.isEmpty()) {
            errorMessage = "Please enter middle name";
        } else if (last.isEmpty()) {
            errorMessage = "Please enter last name";
        } else if (relation.isEmpty()) {
            errorMessage = "Please enter relationship";
        } else {
            // "self" is rejected in any letter case, for example "Self" or "SELF".
            if (relation.equalsIgnoreCase("self"))
                errorMessage = "Relationship - Self not acceptable, Please try another relationship";
            else {
                // A part that is empty or exactly "0" counts as no date, so "0-0-0" asks the user
                // to pick a birth date.
                if (birthDate.equalsIgnoreCase("") || birthMonth.equalsIgnoreCase("") || birthYear.equalsIgnoreCase("") ||
                        birthDate.equalsIgnoreCase("0") || birthMonth.equalsIgnoreCase("0") || birthYear.equalsIgnoreCase("0"))
                    errorMessage = "Please select birth date";
                else {
                    // The spinners' prompt labels count as no selection, the same as an empty
                    // value.
                    if (activity.genderValue.isEmpty() || activity.genderValue.equalsIgnoreCase("- Select Gender -"))
                        errorMessage = "Please select gender";
                    else {
                        if (activity.maritalStatusValue.isEmpty() || activity.maritalStatusValue.equalsIgnoreCase("- Select Marital Status -"))
                            errorMessage = "Please select marital status";
                        else {
                            // An id of "0" means nothing is selected; shakh, country, state, city
                            // and native are checked in that order.
                            if (activity.shakhId.equalsIgnoreCase("0"))
                                errorMessage = "Please select shakh";
                            else {
                                if (activity.countryId.equalsIgnoreCase("0"))
                                    errorMessage = "Please select country";
                                else {
                                    if (activity.stateId.equalsIgnoreCase("0"))
                                        errorMessage = "Please select state";
                                    else {
                                        if (activity.cityId.equalsIgnoreCase("0"))
                                            errorMessage = "Please select city";
                                        else {
                                            if (activity.nativeId.equalsIgnoreCase("0"))
                                                errorMessage = "Please select native";
                                            else {
                                                if (mobile.isEmpty())
                                                    errorMessage = "Please enter mobile";
                                                else {
                                                    // The format rule is in AppUtils.isNotValidMobile;
                                                    // an empty mobile is caught just before with its own
                                                    // message.
                                                    if (AppUtils.isNotValidMobile(mobile))
                                                        errorMessage = "Please enter valid mobile";
                                                    else {
                                                        // Email is optional: it is checked only when the
                                                        // field is not empty.
                                                        if (!email.isEmpty() && AppUtils.isNotValidEmail(email))
                                                            errorMessage = "Please enter valid email";
                                                        else {
                                                            if (address.isEmpty())
                                                                errorMessage = "Please enter address";
                                                            else {
                                                                if (area_name.isEmpty())
                                                                    errorMessage = "Please enter area name";
                                                                else {
                                                                    // Blood group, latitude, longitude, occupation,
                                                                    // occupation name, institute, qualification and post
                                                                    // are never checked and are sent as read.
                                                                    gender = activity.genderValue;
                                                                    bloodGroup = activity.bloodGroupValue;
                                                                    maritalStatus = activity.maritalStatusValue;
                                                                    latitude = activity.latitude;
                                                                    longitude = activity.longitude;
                                                                    cityId = activity.cityId;
                                                                    stateId = activity.stateId;
                                                                    countryId = activity.countryId;
                                                                    nativeId = activity.nativeId;
                                                                    shakhId = activity.shakhId;
                                                                    // The dialog is shown before the request and is held
                                                                    // in the static AppUtils.progressDialog, which the
                                                                    // response handler is left to dismiss.
                                                                    AppUtils.showProgressDialog(activity, "Adding...");
                                                                    AppUtils.progressDialog.show();
                                                                    // The keys are the server's form field names and are
                                                                    // sent exactly as spelled here, including
                                                                    // "merital_status".
                                                                    HashMap<String, String> postData = new HashMap<>();
                                                                    postData.put("user_id", activity.userId);
                                                                    postData.put("password", activity.password);
                                                                    postData.put("first_name", first);
                                                                    postData.put("middle_name", mid);
                                                                    postData.put("last_name", last);
                                                                    postData.put("birth_date", birthDate);
                                                                    postData.put("birth_month", birthMonth);
                                                                    postData.put("birth_year", birthYear);
                                                                    postData.put("gender", gender);
                                                                    postData.put("blood_group", bloodGroup);
                                                                    postData.put("merital_status", maritalStatus);
                                                                    postData.put("address", address);
                                                                    postData.put("latitude", latitude);
                                                                    postData.put("longitude", longitude);
                                                                    postData.put("area_name", area_name);
                                                                    postData.put("city_id", cityId);
                                                                    postData.put("state_id", stateId);
                                                                    postData.put("country_id", countryId);
                                                                    postData.put("native_id", nativeId);
                                                                    postData.put("mobile", mobile);
                                                                    postData.put("email", email);
                                                                    postData.put("occupation", occupation);
                                                                    postData.put("occupation_name", occupation_name);
                                                                    postData.put("institute", institute);
                                                                    postData.put("qualification", qualification);
                                                                    postData.put("shakh_id", shakhId);
                                                                    postData.put("post", post);
                                                                    postData.put("relationship", relation);
                                                                    postData.put("profile_image", profileBase64);
                                                                    // Only the constructor is called and no reference is
                                                                    // kept; the reply is passed to
                                                                    // ProfileAddResponseHandler for this activity.
                                                                    new HttpRequestSender(activity, "https://portal.example/ws/addfamilyprofile.php",
                                                                            postData, new ProfileAddResponseHandler(activity));
                                                                    // Returning here skips the error toast below, which
                                                                    // is meant only for failed checks.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shows the message from the first failed check; no request has been made at this point.
        AppUtils.showToast(activity, errorMessage);
    }
}
