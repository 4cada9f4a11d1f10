/*
 * Loads one cached family member, chosen by the "family_umid" intent extra, into an editable
 * profile form, and hands each input to a listener constructed with this activity. onCreate copies
 * the member's values into public fields and views, and turns the gender, marital status and blood
 * group text into spinner positions. It then starts three HTTP requests whose callbacks receive
 * this activity, and seeds the shakh, country and native lists they work with. Location passes
 * through AppUtils.pendingLatitude and pendingLongitude: onCreate clears them and then sets them
 * from the member, and onResume copies them back into the static location fields and the label. A
 * photo pick comes back through onActivityResult, which chains into the cropper and keeps the
 * cropped bitmap in photoBitmap.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.listeners.ProfileEditMaritalSelectListener;
import app.listeners.ProfileEditBloodGroupSelectListener;
import app.listeners.ProfileEditShakhSelectListener;
import app.listeners.ProfileCountrySelectListener;
import app.listeners.ProfileEditStateSelectListener;
import app.listeners.ProfileEditCitySelectListener;
import app.listeners.ProfileEditNativeSelectListener;
import app.listeners.ProfileShakhLoader;
import app.listeners.ProfileCountryLoader;
import app.listeners.ProfileEditPhotoClickListener;
import app.listeners.ProfileEditBirthDateClickListener;
import app.listeners.DateSetListener;
import app.listeners.MapLocationClickListener;
import app.listeners.ProfileEditSubmitListener;
import app.listeners.ProfileEditGenderSelectListener;
import app.listeners.NativeResponseCallback;
import app.model.FamilyMember;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProfileFamilyEditActivity extends AppCompatActivity {

    public CircleImageView profileImage;
    public EditText firstNameField, middleNameField, lastNameField, postField;
    public EditText mobileField, occupationField, occupationNameField, qualificationField;
    public EditText emailField, addressField, areaNameField, instituteField, relationshipField;

    public SearchableSpinner genderSpinner, shakhSpinner, maritalSpinner, bloodGroupSpinner, countrySpinner, stateSpinner, citySpinner, nativeSpinner;
    public DatePickerDialog.OnDateSetListener dateSetListener;

    public TextView birthDateView, locationView;
    public Button updateButton;

    /**
     * Static, so these coordinates are shared by every instance of this activity and outlive it;
     * onResume overwrites them from AppUtils each time the screen comes to the front.
     */
    public static String locationPrimary = "", locationSecondary = "";

    /**
     * familyUmid is compared case-insensitively against each cached member's umid; relationship
     * holds the loaded value so it can be tested for "self" apart from the text field.
     */
    public String familyUmid = "", relationship = "";
    /**
     * Spinner positions worked out in onCreate; 0 is used for any value that matches nothing,
     * which selects the first entry of the string array.
     */
    public int genderIndex = 0, maritalIndex =0, bloodGroupIndex = 0;
    /**
     * For shakh, country and native, index i of an id list belongs to index i of the matching name
     * list, and onCreate seeds index 0 with id "0" and a "- Select ... -" label.
     */
    public List<String> stateIds, shakhNames, stateNames, nativeNames, cityIds, countryNames, cityNames;
    public List<String> shakhIds, nativeIds, countryIds;
    public String userId = "", password = "", acceptId = "0";
    public String joinDate = "", genderValue = "", maritalStatusValue = "";
    public String bloodGroupValue = "";
    /**
     * Ids default to "0", the same id as the placeholder at index 0 of each seeded list.
     */
    public String nativeId = "0", shakhName = "";
    public String countryId = "0", countryName = "", stateId = "0";
    public String stateName = "", cityId = "0", cityName = "";
    public String shakhId = "0", nativeName = "", photoUrl= "";
    /**
     * Birth date parts with a 1-based month; showDatePicker lowers the month by one for the
     * dialog.
     */
    public int birthDay = 0, birthMonth = 0, birthYear = 0;

    /**
     * Set only by a successful crop in onActivityResult; it stays null while no new photo has been
     * chosen.
     */
    public Bitmap photoBitmap;

    // Opens the birth date picker on the currently stored date
    public static void showDatePicker(ProfileFamilyEditActivity activity) {
        // DatePickerDialog takes a 0-based month, so the stored 1-based month is lowered by one: a
        // birthMonth of 3 opens the picker on index 2. The picked date goes to the dateSetListener
        // that onCreate creates.
        DatePickerDialog dialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                activity.dateSetListener, activity.birthYear, activity.birthMonth - 1, activity.birthDay);
        // Clears the dialog window's own background so only the Holo dialog content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_family_edit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Cleared before the member is read, so coordinates left by an earlier screen don't show
        // on this form; the loop below sets them again if a member matches.
        AppUtils.pendingLatitude = "";
        AppUtils.pendingLongitude = "";

        // Without an intent there is no umid to look up, so the else branch closes the screen at
        // once through onBackPressed.
        if (getIntent()!=null) {

            familyUmid = getIntent().getStringExtra("family_umid");

            profileImage = (CircleImageView) findViewById(R.id.cimgUprofile);
            profileImage.setOnClickListener(new ProfileEditPhotoClickListener(this));

            // Today's day, month and year as ints, kept when no member matches. On 5 March, "dd"
            // gives "05", which parses to 5, and "MM" gives 3, so the label reads "5-3-" followed
            // by the year, with no leading zeros.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
            birthDay = Integer.parseInt(simpleDateFormat.format(new Date()));

            simpleDateFormat = new SimpleDateFormat("MM");
            birthMonth = Integer.parseInt(simpleDateFormat.format(new Date()));

            simpleDateFormat = new SimpleDateFormat("yyyy");
            birthYear = Integer.parseInt(simpleDateFormat.format(new Date()));

            birthDateView = (TextView) findViewById(R.id.txtBirthDate);
            birthDateView.setText(birthDay + "-" + birthMonth + "-" + birthYear);
            birthDateView.setOnClickListener(new ProfileEditBirthDateClickListener(this));
            // showDatePicker passes this listener to the dialog, so the picked date comes back
            // through it.
            dateSetListener = new DateSetListener(this);

            firstNameField = (EditText) findViewById(R.id.edtFname);
            middleNameField = (EditText) findViewById(R.id.edtMname);
            lastNameField = (EditText) findViewById(R.id.edtLname);

            mobileField = (EditText) findViewById(R.id.edtMobile);
            occupationField = (EditText) findViewById(R.id.edtOccupation);
            occupationNameField = (EditText) findViewById(R.id.edtOccupationName);
            emailField = (EditText) findViewById(R.id.edtEmail);
            addressField = (EditText) findViewById(R.id.edtAddress);

            qualificationField = (EditText) findViewById(R.id.edtQualification);
            instituteField = (EditText) findViewById(R.id.edtInstitute);
            postField = (EditText) findViewById(R.id.edtPost);

            relationshipField = (EditText) findViewById(R.id.edtRelationship);
            areaNameField = (EditText) findViewById(R.id.edtAreaName);

            genderSpinner = (SearchableSpinner) findViewById(R.id.spinnerGender);
            shakhSpinner = (SearchableSpinner) findViewById(R.id.spinnerShakh);
            maritalSpinner = (SearchableSpinner) findViewById(R.id.spinnerMeritalStatus);
            bloodGroupSpinner = (SearchableSpinner) findViewById(R.id.spinnerBloodGroup);

            countrySpinner = (SearchableSpinner) findViewById(R.id.spinnerCountry);
            stateSpinner = (SearchableSpinner) findViewById(R.id.spinnerState);
            citySpinner = (SearchableSpinner) findViewById(R.id.spinnerCity);
            nativeSpinner = (SearchableSpinner) findViewById(R.id.spinnerNative);

            locationView = (TextView) findViewById(R.id.txtSetLocation);
            locationView.setOnClickListener(new MapLocationClickListener(this));

            updateButton = (Button) findViewById(R.id.btnUpdateProfile);
            updateButton.setOnClickListener(new ProfileEditSubmitListener(this));

            // For both the memory and network layers of Picasso, NO_CACHE skips reading the cache
            // and NO_STORE skips writing to it. The photo is therefore fetched again each time,
            // and a replaced image shows without stale copies.
            NetworkPolicy memoryCachePolicy = NetworkPolicy.NO_STORE;
            NetworkPolicy caching = NetworkPolicy.NO_CACHE;
            MemoryPolicy memoryPolicy = MemoryPolicy.NO_STORE;
            MemoryPolicy cachingMemory = MemoryPolicy.NO_CACHE;

            // Fill the form from every cached member with this umid
            for (FamilyMember familyMember : AppHelper.familyMembers) {
                // If several members share the umid, each later match overwrites the earlier ones.
                // If none match, the form keeps today's date and the default 0 values.
                if (familyMember.umid.equalsIgnoreCase(familyUmid)){
                    userId = familyMember.userId;
                    password = familyMember.password;
                    acceptId = familyMember.acceptId;
                    joinDate = familyMember.joinDate;

                    // An empty image URL loads the bundled default drawable instead, with the same
                    // cache policies and placeholder.
                    if (!TextUtils.isEmpty(familyMember.uimage)) {
                        RequestCreator requestCreator = Picasso.get().load(familyMember.uimage);
                        requestCreator.memoryPolicy(cachingMemory, memoryPolicy);
                        requestCreator.networkPolicy(caching, memoryCachePolicy);

                        requestCreator.placeholder(R.drawable.img_user_profile);
                        requestCreator.into(profileImage);
                    }else{
                        RequestCreator requestCreator = Picasso.get().load(R.drawable.img_user_profile);
                        requestCreator.memoryPolicy(cachingMemory, memoryPolicy);
                        requestCreator.networkPolicy(caching, memoryCachePolicy);

                        requestCreator.placeholder(R.drawable.img_user_profile);
                        requestCreator.into(profileImage);
                    }
                    birthDateView.setText(familyMember.birthDate + "-" + familyMember.birthMonth + "-" + familyMember.birthYear);

                    firstNameField.setText(familyMember.firstName);
                    middleNameField.setText(familyMember.middleName);
                    lastNameField.setText(familyMember.lastName);

                    addressField.setText(familyMember.address);
                    emailField.setText(familyMember.email);
                    mobileField.setText(familyMember.mobile);
                    occupationField.setText(familyMember.occupation);

                    occupationNameField.setText(familyMember.occupationName);

                    qualificationField.setText(familyMember.qualification);
                    instituteField.setText(familyMember.institute);

                    postField.setText(familyMember.post);

                    relationship = familyMember.relationship;
                    // A "self" relationship is not editable here, so the field is disabled and
                    // hidden. Any other value stays visible and editable.
                    if (relationship.equalsIgnoreCase("self")){
                        relationshipField.setText(familyMember.relationship);
                        relationshipField.setEnabled(false);
                        relationshipField.setVisibility(View.GONE);
                    }else{
                        relationshipField.setText(familyMember.relationship);
                        relationshipField.setEnabled(true);
                        relationshipField.setVisibility(View.VISIBLE);
                    }

                    areaNameField.setText(familyMember.areaName);

                    locationPrimary = familyMember.latitude;
                    locationSecondary = familyMember.longitude;

                    // Copied into AppUtils because onResume runs after onCreate and redraws the
                    // label from these values; without this it would show the blank values set at
                    // the top.
                    AppUtils.pendingLatitude = locationPrimary;
                    AppUtils.pendingLongitude = locationSecondary;

                    locationView.setText(locationPrimary + ", " + locationSecondary);

                    // With no coordinates the label reads ", ", which trims to "," and is then
                    // cleared so the label stays empty.
                    if (locationView.getText().toString().trim().equals(",")){
                        locationView.setText("");
                    }

                    nativeId = familyMember.shakhId;
                    countryId = familyMember.countryId;
                    stateId = familyMember.stateId;
                    cityId = familyMember.cityId;
                    shakhId = familyMember.nativeId;

                    // Positions follow the order of R.array.gender_list: "male" selects 1,
                    // "female" 2, and anything else 0, ignoring case.
                    if (familyMember.gender.equalsIgnoreCase("male")){
                        genderIndex = 1;
                    }else if (familyMember.gender.equalsIgnoreCase("female")){
                        genderIndex = 2;
                    }else{
                        genderIndex = 0;
                    }

                    // Same scheme for R.array.merital_list, running from married at 1 to widow at
                    // 5; for example "Engaged" gives 3.
                    if (familyMember.maritalStatus.equalsIgnoreCase("married")){
                        maritalIndex = 1;
                    }else if (familyMember.maritalStatus.equalsIgnoreCase("unmarried")){
                        maritalIndex = 2;
                    }else if (familyMember.maritalStatus.equalsIgnoreCase("engaged")){
                        maritalIndex = 3;
                    }else if (familyMember.maritalStatus.equalsIgnoreCase("divorced")){
                        maritalIndex = 4;
                    }else if (familyMember.maritalStatus.equalsIgnoreCase("widow")){
                        maritalIndex = 5;
                    }else{
                        maritalIndex = 0;
                    }

                    // The chain maps A+, B+, AB+, A-, B-, AB-, O+ and O- to positions 1 through 8
                    // of R.array.blood_group_list; for example "ab-" selects 6.
                    if (familyMember.bloodGroup.equalsIgnoreCase("A+")){
                        bloodGroupIndex = 1;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("B+")){
                        bloodGroupIndex = 2;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("AB+")){
                        bloodGroupIndex = 3;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("A-")){
                        bloodGroupIndex = 4;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("B-")){
                        bloodGroupIndex = 5;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("AB-")){
                        bloodGroupIndex = 6;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("O+")){
                        bloodGroupIndex = 7;
                    }else if (familyMember.bloodGroup.equalsIgnoreCase("O-")){
                        bloodGroupIndex = 8;
                    }else{
                        bloodGroupIndex = 0;
                    }

                    photoUrl = familyMember.uimage;

                    // parseInt throws on empty or non-numeric text, so the stored parts must hold
                    // digits. If any part parses to 0, the check below replaces all three with
                    // today's date.
                    birthDay = Integer.parseInt(familyMember.birthDate);
                    birthMonth = Integer.parseInt(familyMember.birthMonth);
                    birthYear = Integer.parseInt(familyMember.birthYear);

                    // Fall back to today when no usable birth date is stored
                    if (birthDay==0 || birthMonth==0 || birthYear==0){
                        Calendar calendar = Calendar.getInstance();
                        birthDay = calendar.get(Calendar.DAY_OF_MONTH);
                        birthMonth = calendar.get(Calendar.MONTH)+1;
                        birthYear = calendar.get(Calendar.YEAR);
                    }
                }
            }

            genderSpinner.setOnItemSelectedListener(new ProfileEditGenderSelectListener(this));
            maritalSpinner.setOnItemSelectedListener(new ProfileEditMaritalSelectListener(this));
            bloodGroupSpinner.setOnItemSelectedListener(new ProfileEditBloodGroupSelectListener(this));

            shakhSpinner.setOnItemSelectedListener(new ProfileEditShakhSelectListener(this));
            countrySpinner.setOnItemSelectedListener(new ProfileCountrySelectListener(this));
            stateSpinner.setOnItemSelectedListener(new ProfileEditStateSelectListener(this));
            citySpinner.setOnItemSelectedListener(new ProfileEditCitySelectListener(this));
            nativeSpinner.setOnItemSelectedListener(new ProfileEditNativeSelectListener(this));

            ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.gender_list));
            genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            genderSpinner.setAdapter(genderAdapter);
            // Selection uses the index worked out in the loop, so the spinner opens on the
            // member's stored value.
            genderSpinner.setSelection(genderIndex);

            ArrayAdapter<String> maritalAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.merital_list));
            maritalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            maritalSpinner.setAdapter(maritalAdapter);
            maritalSpinner.setSelection(maritalIndex);

            ArrayAdapter<String> bloodGroupAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.blood_group_list));
            bloodGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bloodGroupSpinner.setAdapter(bloodGroupAdapter);
            bloodGroupSpinner.setSelection(bloodGroupIndex);

            // The progress dialog is shown before the three requests below.
            AppUtils.showProgressDialog(this, "Load...");

            shakhIds = StringHelper.createList(AppUtils.progressDialog);
            shakhNames = new ArrayList<>();

            // The placeholder's id "0" equals the default of shakhId, so position 0 stands for
            // nothing chosen.
            shakhIds.add("0");
            shakhNames.add("- Select Shakh -");
            new HttpRequestSender(this, "http://members.example/ws/fetchshakh.php", null, new ProfileShakhLoader(this));

            countryIds = new ArrayList<>();
            countryNames = new ArrayList<>();

            countryIds.add("0");
            countryNames.add("- Select Country -");
            new HttpRequestSender(this, "http://members.example/ws/fetchcountry.php", null, new ProfileCountryLoader(this));

            nativeIds = new ArrayList<>();
            nativeNames = new ArrayList<>();

            nativeIds.add("0");
            nativeNames.add("- Select Native -");
            new HttpRequestSender(this, "http://members.example/ws/fetchnative.php", null, new NativeResponseCallback(this));

        }else{
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // back key; the super call still runs and its result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 200 is treated as an image pick: the picked image's
        // URI opens the crop screen with guidelines and multi-touch turned on.
        if (requestCode==200){
            if (resultCode==RESULT_OK) {
                CropImage.activity(CropImage.getPickImageResultUri(this, data))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMultiTouchEnabled(true)
                        .start(this);

            }
        }
        // Code 203 is read as the crop result. A crop that is not RESULT_OK leaves photoBitmap and
        // the shown image unchanged, and a read failure is only printed.
        if (requestCode==203){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    photoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());

                    profileImage.setImageBitmap(photoBitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreate and on every return to the screen, so coordinates placed in
        // AppUtils while another screen was in front replace the static fields and the label.
        locationPrimary = AppUtils.pendingLatitude;
        locationSecondary = AppUtils.pendingLongitude;

        locationView.setText(locationPrimary + ", " + locationSecondary);

        if (locationView.getText().toString().trim().equals(",")){
            locationView.setText("");
        }
    }
}
