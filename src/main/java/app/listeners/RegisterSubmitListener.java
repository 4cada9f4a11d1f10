/*
 * Validates the registration form when submit is clicked and, if every check passes, posts the
 * form to the server's register endpoint. Values come from the activity's text fields and from the
 * codes and ids its spinners and pickers set. The checks run in a fixed order, and only the first
 * failing one is reported as a toast. A passing form shows the shared progress dialog and hands
 * the server reply to RegisterResponseCallback.
 */
package app.listeners;

import android.view.View;

import app.network.HttpRequestSender;
import app.util.AppUtils;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

import java.util.HashMap;

public class RegisterSubmitListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String firstName = StringHelper.getText(activity.firstNameField);
        String middleName = StringHelper.getText(activity.middleNameField);
        String lastName = StringHelper.getText(activity.lastNameField);
        // The date text must have three dash-separated parts, as RegisterDateListener writes them.
        // They are taken here as day, month and year, and the view is split once for each part.
        String birthDate = StringHelper.split(activity.birthDateView,"-")[0];
        String birthMonth = StringHelper.split(activity.birthDateView,"-")[1];
        String birthYear = StringHelper.split(activity.birthDateView,"-")[2];
        String address = StringHelper.getText(activity.addressField);
        String areaName = StringHelper.getText(activity.areaNameField);
        String mobileNo = StringHelper.getText(activity.mobileField);
        String email = StringHelper.getText(activity.emailField);
        String occupation = StringHelper.getText(activity.occupationField);
        String occupationName = StringHelper.getText(activity.occupationNameField);
        String institute = StringHelper.getText(activity.instituteField);
        String qualification = StringHelper.getText(activity.qualificationField);
        String post = StringHelper.getText(activity.postField);
        // Holds the message of the first failing check. Each branch below sets it except the final
        // else, which sends the request and returns.
        String message;
        if (firstName.isEmpty()) {
            message = "Please enter first name";
        } else if (middleName.isEmpty()) {
            message = "Please enter middle name";
        } else if (lastName.isEmpty()) {
            message = "Please enter last name";
        } else if (birthDate.equalsIgnoreCase("") || birthMonth.equalsIgnoreCase("") || birthYear.equalsIgnoreCase("") ||
                birthDate.equalsIgnoreCase("0") || birthMonth.equalsIgnoreCase("0") || birthYear.equalsIgnoreCase("0") ) {
            // Any part equal to "" or "0" counts as no date having been chosen.
            message = "Please select birth date";
        } else if (activity.genderCode.isEmpty() || activity.genderCode.equalsIgnoreCase("- Select Gender -")) {
            // Gender and marital status each reject both an empty code and the spinner's
            // placeholder text.
            message = "Please select gender";
        } else if (activity.maritalCode.isEmpty() || activity.maritalCode.equalsIgnoreCase("- Select Marital Status -")) {
            message = "Please select marital status";
        } else if (activity.countryId.equalsIgnoreCase("0")) {
            message = "Please select shakh";
        } else if (activity.stateId.equalsIgnoreCase("0")) {
            message = "Please select country";
        } else if (activity.cityId.equalsIgnoreCase("0")) {
            message = "Please select state";
        } else if (activity.nativeId.equalsIgnoreCase("0")) {
            message = "Please select city";
        } else if (activity.shakhId.equalsIgnoreCase("0")) {
            message = "Please select native";
        } else if (mobileNo.isEmpty()) {
            // Mobile is required and must then pass AppUtils.isNotValidMobile; email below is
            // optional and is checked only when something was typed.
            message = "Please enter mobile";
        } else if (AppUtils.isNotValidMobile(mobileNo)) {
            message = "Please enter valid mobile";
        } else if (!email.isEmpty() && AppUtils.isNotValidEmail(email)) {
            message = "Please enter valid email";
        } else if (address.isEmpty()) {
            message = "Please enter address";
        } else if (areaName.isEmpty()) {
            message = "Please enter area name";
        } else {
            String gender = activity.genderCode;
            String bloodGroup = activity.bloodGroupCode;
            String maritalStatus = activity.maritalCode;
            String primaryLocation = activity.locationPrimary;
            String secondaryLocation = activity.locationSecondary;
            String cityId = activity.nativeId;
            String stateId = activity.cityId;
            String countryId = activity.stateId;
            String nativeId = activity.shakhId;
            String shakhId = activity.countryId;
            // AppUtils.progressDialog is one shared dialog, and the response handlers in this
            // package dismiss it when they finish.
            AppUtils.showProgressDialog(activity,"Register...");
            AppUtils.progressDialog.show();
            // Keys are the field names the endpoint receives and are sent exactly as written, so
            // renaming one changes the request.
            HashMap<String, String> formData = new HashMap<>();
            formData.put("first_name", firstName);
            formData.put("middle_name", middleName);
            formData.put("last_name", lastName);
            formData.put("birth_date", birthDate);
            formData.put("birth_month", birthMonth);
            formData.put("birth_year", birthYear);
            formData.put("gender", gender);
            formData.put("blood_group", bloodGroup);
            formData.put("merital_status", maritalStatus);
            formData.put("address", address);
            // Latitude and longitude are sent as the activity holds them, with no check here that
            // a location was picked.
            formData.put("latitude", primaryLocation);
            formData.put("longitude", secondaryLocation);
            formData.put("area_name", areaName);
            formData.put("city_id", cityId);
            formData.put("state_id", stateId);
            formData.put("country_id", countryId);
            formData.put("native_id", nativeId);
            formData.put("mobile", mobileNo);
            formData.put("email", email);
            formData.put("occupation", occupation);
            formData.put("occupation_name", occupationName);
            formData.put("institute", institute);
            formData.put("qualification", qualification);
            formData.put("shakh_id", shakhId);
            formData.put("post", post);
            // The sender is created and not kept; RegisterResponseCallback receives the reply for
            // this activity.
            new HttpRequestSender(activity, "https://community.example/ws/createregisterprofile.php", formData,
                    new RegisterResponseCallback(activity));
            // Returning here skips the toast below, which runs only when a check failed.
            return;
        }
        AppUtils.showToast(activity, message);
    }
}
