/*
 * Form for adding a family member. onCreate binds the views and sets the birth date to today. It
 * copies the login, address, coordinates and place ids from the "self" entry of
 * AppHelper.familyMembers, so that list must already be loaded. It then attaches selection
 * listeners, fills the gender, marital and blood-group spinners from string resources, and starts
 * three requests that fill the shakh, country and native lists. onActivityResult takes a picked
 * photo through the cropper into profileBitmap. Most state is in public fields because the
 * listener and callback classes are given this activity.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.listeners.ProfileAddGenderSelectListener;
import app.listeners.ProfileAddMaritalSelectListener;
import app.listeners.ProfileAddBloodGroupSelectListener;
import app.listeners.ProfileAddShakhSelectListener;
import app.listeners.ProfileAddCountrySelectListener;
import app.listeners.StateSelectedListener;
import app.listeners.ProfileAddCitySelectListener;
import app.listeners.ProfileAddNativeSelectListener;
import app.listeners.ShakhResponseCallback;
import app.listeners.FamilyAddCountryCallback;
import app.listeners.FamilyAddNativeCallback;
import app.listeners.FamilyAddPhotoClickListener;
import app.listeners.BirthDateClickListener;
import app.listeners.BirthDateSetListener;
import app.listeners.FamilyAddSubmitListener;
import app.model.FamilyMember;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileFamilyAddActivity extends AppCompatActivity {
    public Button addFamilyButton;
    public List<String> cityIds;
    public List<String> cityNames;
    /**
     * "0" is also the id given to the placeholder first entry of the shakh, country and native id
     * lists, so an unchanged default and the placeholder mean the same thing.
     */
    public String cityId = "0";
    public String cityName;
    public List<String> countryIds;
    public List<String> countryNames;
    public String countryId = "0";
    /**
     * Stays null until a crop succeeds in onActivityResult.
     */
    public Bitmap profileBitmap;
    public CircleImageView profileImage;
    public String stateId = "0";
    public List<String> stateIds;
    public List<String> stateNames;
    public SearchableSpinner bloodGroupSpinner;
    public SearchableSpinner citySpinner;
    public SearchableSpinner countrySpinner;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public SearchableSpinner genderSpinner;
    public SearchableSpinner shakhSpinner;
    public EditText addressEdit;
    public EditText areaNameEdit;
    public TextView birthDateView;
    public EditText emailEdit;
    public EditText firstNameEdit;
    public EditText instituteEdit;
    public SearchableSpinner maritalStatusSpinner;
    public EditText middleNameEdit;
    public EditText lastNameEdit;
    public EditText mobileEdit;
    public EditText occupationNameEdit;
    public EditText occupationEdit;
    public EditText postEdit;
    public List<String> nativeIds;
    public List<String> nativeNames;
    public SearchableSpinner nativeSpinner;
    public String nativeId = "0";
    public EditText qualificationEdit;
    public EditText relationshipEdit;
    public List<String> shakhIds;
    public List<String> shakhNames;
    public String shakhId = "0";
    public String shakhName;
    public SearchableSpinner stateSpinner;
    public String userId = "";
    public String password = "";
    public String genderValue = "";
    public String maritalStatusValue = "";
    public String bloodGroupValue = "";
    public String countryName;
    public String stateName;
    public TextView locationView;
    /**
     * All three are int fields, so each starts at 0 whether or not it has an initializer; onCreate
     * then sets them to today's values.
     */
    public int birthDay, birthMonth, birthYear = 0;
    public String latitude = "";
    public String longitude = "";
    public String nativeName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 200 is treated as a picked image, and its Uri is handed straight to the cropper.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Open the cropper for the picked image with guidelines shown
            CropImage.activity(CropImage.getPickImageResultUri(this, intent))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setMultiTouchEnabled(true)
                    .start(this);
        }
        // 203 is the request code the cropper library uses to return its result.
        if (requestCode == 203) {
            CropImage.ActivityResult cropResult = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                try {
                    // Decodes the cropped image from its content Uri. On IOException profileBitmap
                    // and the shown image keep their earlier values.
                    profileBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), cropResult.getUri());
                    profileImage.setImageBitmap(profileBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_family_add);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        profileImage = findViewById(R.id.cimgUprofile);
        profileImage.setOnClickListener(new FamilyAddPhotoClickListener(this));
        // Each part is parsed as an int, so "07" becomes 7 and the label shows 7 rather than 07.
        birthDay = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));
        birthMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
        birthYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        birthDateView = findViewById(R.id.txtBirthDate);
        TextView textView = birthDateView;
        StringBuilder sb = new StringBuilder();
        sb.append(birthDay);
        sb.append("-");
        sb.append(birthMonth);
        sb.append("-");
        sb.append(birthYear);
        textView.setText(sb.toString());
        // The date picker's result comes back through dateSetListener, created next, which also
        // receives this activity.
        birthDateView.setOnClickListener(new BirthDateClickListener(this));
        dateSetListener = new BirthDateSetListener(this);
        firstNameEdit = findViewById(R.id.edtFname);
        middleNameEdit = findViewById(R.id.edtMname);
        lastNameEdit = findViewById(R.id.edtLname);
        mobileEdit = findViewById(R.id.edtMobile);
        occupationEdit = findViewById(R.id.edtOccupation);
        occupationNameEdit = findViewById(R.id.edtOccupationName);
        emailEdit = findViewById(R.id.edtEmail);
        addressEdit = findViewById(R.id.edtAddress);
        qualificationEdit = findViewById(R.id.edtQualification);
        instituteEdit = findViewById(R.id.edtInstitute);
        postEdit = findViewById(R.id.edtPost);
        relationshipEdit = findViewById(R.id.edtRelationship);
        areaNameEdit = findViewById(R.id.edtAreaName);
        genderSpinner = findViewById(R.id.spinnerGender);
        shakhSpinner = findViewById(R.id.spinnerShakh);
        // The shakh, country, state, city and native spinners start disabled, and nothing in this
        // class enables them again.
        shakhSpinner.setEnabled(false);
        maritalStatusSpinner = findViewById(R.id.spinnerMeritalStatus);
        bloodGroupSpinner = findViewById(R.id.spinnerBloodGroup);
        countrySpinner = findViewById(R.id.spinnerCountry);
        countrySpinner.setEnabled(false);
        stateSpinner = findViewById(R.id.spinnerState);
        stateSpinner.setEnabled(false);
        citySpinner = findViewById(R.id.spinnerCity);
        citySpinner.setEnabled(false);
        nativeSpinner = findViewById(R.id.spinnerNative);
        nativeSpinner.setEnabled(false);
        locationView = findViewById(R.id.txtSetLocation);
        addFamilyButton = findViewById(R.id.btnAddFamily);
        addFamilyButton.setOnClickListener(new FamilyAddSubmitListener(this));
        // Unlike ProfileActivity this loop has no return, so if more than one entry is "self" the
        // last one wins. Each relationship must be non-null for equalsIgnoreCase.
        for (FamilyMember member : AppHelper.familyMembers) {
            if (member.relationship.equalsIgnoreCase("self")) {
                userId = member.userId;
                password = member.password;
                // Resets the birth fields, but the label set earlier is not rewritten here.
                birthDay = 0;
                birthMonth = 0;
                birthYear = 0;
                addressEdit.setText(member.address);
                areaNameEdit.setText(member.areaName);
                latitude = member.latitude;
                longitude = member.longitude;
                // The text is "latitude, longitude". When both are empty it trims to "," and is
                // replaced below.
                StringHelper.appendText(new StringBuilder().append(latitude).append(", "), longitude, locationView);
                if (locationView.getText().toString().trim().equals(",")) {
                    locationView.setText("Location not set");
                }
                // These ids come from the "self" member, so they replace the "0" defaults before
                // the spinner lists load.
                shakhId = member.shakhId;
                countryId = member.countryId;
                stateId = member.stateId;
                cityId = member.cityId;
                nativeId = member.nativeId;
            }
        }
        // The listeners are attached before the adapters. The selection a spinner makes once it
        // has items is therefore delivered to them as well.
        genderSpinner.setOnItemSelectedListener(new ProfileAddGenderSelectListener(this));
        maritalStatusSpinner.setOnItemSelectedListener(new ProfileAddMaritalSelectListener(this));
        bloodGroupSpinner.setOnItemSelectedListener(new ProfileAddBloodGroupSelectListener(this));
        shakhSpinner.setOnItemSelectedListener(new ProfileAddShakhSelectListener(this));
        countrySpinner.setOnItemSelectedListener(new ProfileAddCountrySelectListener(this));
        stateSpinner.setOnItemSelectedListener(new StateSelectedListener(this));
        citySpinner.setOnItemSelectedListener(new ProfileAddCitySelectListener(this));
        nativeSpinner.setOnItemSelectedListener(new ProfileAddNativeSelectListener(this));
        // Items come from string-array resources. Each spinner shows the custom_spinner_item
        // layout, and its dropdown rows use the platform's simple dropdown layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.gender_list));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(arrayAdapter);
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.merital_list));
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maritalStatusSpinner.setAdapter(arrayAdapter2);
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.blood_group_list));
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bloodGroupSpinner.setAdapter(arrayAdapter3);
        // Must precede the next line, which passes AppUtils.progressDialog to
        // StringHelper.createList to obtain shakhIds.
        AppUtils.showProgressDialog(this, "Load...");
        shakhIds = StringHelper.createList(AppUtils.progressDialog);
        shakhNames = new ArrayList<>();
        // Ids and names are added in pairs, so a position in one list matches the same position in
        // the other; index 0 is the placeholder.
        shakhIds.add("0");
        shakhNames.add("- Select Shakh -");
        // The three requests start one after another with no parameters, and nothing here orders
        // their callbacks.
        new HttpRequestSender(this, "http://members-portal.example/ws/fetchshakh.php", null, new ShakhResponseCallback(this));
        countryIds = new ArrayList<>();
        countryNames = new ArrayList<>();
        countryIds.add("0");
        countryNames.add("- Select Country -");
        new HttpRequestSender(this, "http://members-portal.example/ws/fetchcountry.php", null, new FamilyAddCountryCallback(this));
        nativeIds = new ArrayList<>();
        nativeNames = new ArrayList<>();
        nativeIds.add("0");
        nativeNames.add("- Select Native -");
        new HttpRequestSender(this, "http://members-portal.example/ws/fetchnative.php", null, new FamilyAddNativeCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
