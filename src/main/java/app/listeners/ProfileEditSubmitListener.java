/*
 * Validates the family-member edit form when its submit button is clicked. It either toasts the
 * first rule that fails or opens a confirmation dialog. Text fields are read through StringHelper,
 * and the birth date is split out of the day-month-year text in birthDateView. Gender, marital
 * status and the location IDs are read straight from the activity's fields. Submit hands every
 * value to ProfileUpdateDialogListener, which sends the update; Cancel only closes the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.AppUtils;
import app.base.text.helper.StringHelper;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class ProfileEditSubmitListener implements View.OnClickListener {

    public final ProfileFamilyEditActivity activity;

    public ProfileEditSubmitListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Retrieve all input fields
        String firstName = StringHelper.getText(activity.firstNameField);
        String middleName = StringHelper.getText(activity.middleNameField);
        String lastName = StringHelper.getText(activity.lastNameField);
        // birthDateView holds day-month-year as written by the date picker, so 7-5-2001 gives 7, 5
        // and 2001. If split returns fewer than three parts, the index throws
        // ArrayIndexOutOfBoundsException before any validation runs.
        String birthDay = StringHelper.split(activity.birthDateView, "-")[0];
        String birthMonth = StringHelper.split(activity.birthDateView, "-")[1];
        String birthYear = StringHelper.split(activity.birthDateView, "-")[2];
        String address = StringHelper.getText(activity.addressField);
        String areaName = StringHelper.getText(activity.areaNameField);
        String mobile = StringHelper.getText(activity.mobileField);
        String email = StringHelper.getText(activity.emailField);
        String occupation = StringHelper.getText(activity.occupationField);
        String occupationName = StringHelper.getText(activity.occupationNameField);
        String institute = StringHelper.getText(activity.instituteField);
        String qualification = StringHelper.getText(activity.qualificationField);
        String post = StringHelper.getText(activity.postField);
        String relationship = StringHelper.getText(activity.relationshipField);
        
        String profileImageBase64 = "";
        String profileFileName = "";
        
        // A newly picked bitmap is sent as Base64 text; without one the image string stays empty.
        // In both cases photoUrl is passed on as the existing file name.
        if (activity.photoBitmap != null) {
            profileImageBase64 = AppUtils.bitmapToBase64(activity.photoBitmap);
            profileFileName = activity.photoUrl;
        } else {
            profileImageBase64 = "";
            profileFileName = activity.photoUrl;
        }


        // Validate inputs
        String errorMessage = null;
        // Checks run in this order, and only the first failure is reported. Most of them set
        // errorMessage for the single toast at the end, but the birth date, gender and marital
        // status checks toast and return at once.
        if (activity.familyUmid.isEmpty()) {
            errorMessage = "Family not found, Please try again!";
        } else if (firstName.isEmpty()) {
            errorMessage = "Please enter first name";
        } else if (middleName.isEmpty()) {
            errorMessage = "Please enter middle name";
        } else if (lastName.isEmpty()) {
            errorMessage = "Please enter last name";
        } else if (relationship.isEmpty()) {
            errorMessage = "Please enter relationship";
        } else if (!activity.relationship.equalsIgnoreCase("self") && relationship.equalsIgnoreCase("self")) {
            errorMessage = "Relationship - Self not acceptable, Please try another relationship";
        }  else if (birthDay.equalsIgnoreCase("") || birthMonth.equalsIgnoreCase("") || birthYear.equalsIgnoreCase("") || birthDay.equalsIgnoreCase("0") || birthMonth.equalsIgnoreCase("0") || birthYear.equalsIgnoreCase("0")) {
            AppUtils.showToast(activity, "Please select birth date");
            return;
        } else if (activity.genderValue.isEmpty() || activity.genderValue.equalsIgnoreCase("- Select Gender -")) {
            AppUtils.showToast(activity, "Please select gender");
            return;
        } 
        else if (activity.maritalStatusValue.isEmpty() || activity.maritalStatusValue.equalsIgnoreCase("- Select Marital Status -")) {
            AppUtils.showToast(activity, "Please select marital status");
            return;
        }
        else if (activity.nativeId.equalsIgnoreCase("0")) {
            errorMessage = "Please select shakh";
        } 
        else if (activity.countryId.equalsIgnoreCase("0")) {
            errorMessage = "Please select country";
        }
        else if (activity.stateId.equalsIgnoreCase("0")) {
            errorMessage = "Please select state";
        }
        else if (activity.cityId.equalsIgnoreCase("0")) {
            errorMessage = "Please select city";
        }
        else if (activity.shakhId.equalsIgnoreCase("0")) {
            errorMessage = "Please select native";
        }
        else if (mobile.isEmpty()) {
            errorMessage = "Please enter mobile";
        } else if (AppUtils.isNotValidMobile(mobile)) {
            errorMessage = "Please enter valid mobile";
        } else if (!email.isEmpty() && AppUtils.isNotValidEmail(email)) {
            errorMessage = "Please enter valid email";
        } else if (address.isEmpty()) {
            errorMessage = "Please enter address";
        } 
        else if (areaName.isEmpty()) {
            errorMessage = "Please enter area name";
        }
        else {
            // Every check passed. The dialog is not cancelable, so only Submit or Cancel closes
            // it.
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
            builder.setCancelable(false);
            builder.setTitle("Update Family Profile!");
            builder.setMessage("Are you sure ?");
            // The values are captured here. Field edits made while the dialog is open are not
            // sent, but the activity fields read later in onClick are read at submit time.
            builder.setPositiveButton("Submit", new ProfileUpdateDialogListener(activity, firstName, middleName, lastName, birthDay, birthMonth, birthYear, address, areaName, mobile, email, occupation, occupationName, institute, qualification, post, relationship, profileFileName, profileImageBase64));

            builder.setNegativeButton("Cancel", new DialogDismissListener(activity));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return; // Return here to avoid showing error toast
        }

        // Show error message if validation failed
        AppUtils.showToast(activity, errorMessage);
    }
}
