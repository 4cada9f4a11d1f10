/*
 * Collects a new member's registration details in a form whose inputs all go to listeners
 * constructed with this activity. onCreate fills the birth date label with today's date and then
 * resets the stored date parts to 0. It attaches the spinner listeners, gives the fixed lists
 * their adapters, and starts three HTTP requests with handlers for the shakh, country and native
 * lists seeded here. Location passes through AppUtils.pendingLatitude and pendingLongitude, which
 * onCreate clears and onResume copies into the instance fields each time the screen comes back.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.listeners.RegisterCountrySelectListener;
import app.listeners.RegisterStateSelectListener;
import app.listeners.RegisterCitySelectListener;
import app.listeners.RegisterNativeSelectListener;
import app.listeners.RegisterShakhResponseHandler;
import app.listeners.RegisterCountryLoader;
import app.listeners.RegisterNativeLoader;
import app.listeners.RegisterBirthDateClickListener;
import app.listeners.RegisterDateListener;
import app.listeners.RegisterLocationListener;
import app.listeners.RegisterSubmitListener;
import app.listeners.RegisterGenderSelectListener;
import app.listeners.RegisterMaritalSelectListener;
import app.listeners.RegisterBloodGroupSelectListener;
import app.listeners.RegisterShakhSelectListener;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisterActivity extends AppCompatActivity {

    public EditText firstNameField;
    public EditText middleNameField;
    public EditText lastNameField;

    public EditText mobileField, occupationField, occupationNameField;
    public EditText emailField, addressField;

    public EditText qualificationField, instituteField, postField;
    public EditText areaNameField;

    public SearchableSpinner genderSpinner, shakhSpinner, maritalSpinner, bloodGroupSpinner, countrySpinner, stateSpinner, citySpinner, nativeSpinner;
    public DatePickerDialog.OnDateSetListener dateSetListener;

    public TextView birthDateView, locationView;
    public Button registerButton;

    public String genderCode = "", maritalCode = "", bloodGroupCode = "";
    /**
     * Ids default to "0", matching the placeholder id at index 0 of each seeded list.
     */
    public String nativeId = "0", nativeName, countryId = "0", countryName, stateId = "0", stateName;
    public String cityId = "0", cityName, shakhId = "0", shakhName;

    /**
     * Month is 1-based; showDatePicker lowers it by one for the dialog.
     */
    public int birthDay = 0, birthMonth = 0, birthYear = 0;
    /**
     * Instance fields here, refreshed from AppUtils in onResume.
     */
    public String locationPrimary = "", locationSecondary = "";

    /**
     * For shakh, country and native, index i of an id list pairs with index i of the matching name
     * list.
     */
    public List<String> stateIds, stateNames, cityIds, cityNames;
    public List<String> shakhNames, nativeNames, countryNames;
    public List<String> shakhIds, nativeIds, countryIds;
    public List<String> genderOptions, maritalOptions, bloodGroupOptions, cityList;
    public String lastNameValue, mobileValue, emailValue, middleNameValue, addressValue;

    // Opens the birth date picker on the currently stored date
    public static void showDatePicker(RegisterActivity activity) {
        // The dialog expects a 0-based month, so a birthMonth of 12 opens December as index 11.
        DatePickerDialog dialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                activity.dateSetListener, activity.birthYear, activity.birthMonth - 1, activity.birthDay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Cleared so a location picked earlier elsewhere does not show on a fresh registration
        // form.
        AppUtils.pendingLatitude = "";
        AppUtils.pendingLongitude = "";

        // Today's date as ints, used only for the first label text. For 7 September the label
        // reads "7-9-" followed by the year, with no leading zeros.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        birthDay = Integer.parseInt(simpleDateFormat.format(new Date()));

        simpleDateFormat = new SimpleDateFormat("MM");
        birthMonth = Integer.parseInt(simpleDateFormat.format(new Date()));

        simpleDateFormat = new SimpleDateFormat("yyyy");
        birthYear = Integer.parseInt(simpleDateFormat.format(new Date()));

        birthDateView = (TextView) findViewById(R.id.txtBirthDate);
        birthDateView.setText(birthDay + "-" + birthMonth + "-" + birthYear);
        birthDateView.setOnClickListener(new RegisterBirthDateClickListener(this));
        // showDatePicker passes this listener to the dialog, so the picked date comes back through
        // it.
        dateSetListener = new RegisterDateListener(this);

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
        locationView.setOnClickListener(new RegisterLocationListener(this));

        registerButton = (Button) findViewById(R.id.btnRegister);
        registerButton.setOnClickListener(new RegisterSubmitListener(this));

        // The stored birth date is cleared; the text view keeps showing today's date
        birthDay = 0;
        birthMonth = 0;
        birthYear = 0;

        genderSpinner.setOnItemSelectedListener(new RegisterGenderSelectListener(this));
        maritalSpinner.setOnItemSelectedListener(new RegisterMaritalSelectListener(this));
        bloodGroupSpinner.setOnItemSelectedListener(new RegisterBloodGroupSelectListener(this));

        shakhSpinner.setOnItemSelectedListener(new RegisterShakhSelectListener(this));
        countrySpinner.setOnItemSelectedListener(new RegisterCountrySelectListener(this));
        stateSpinner.setOnItemSelectedListener(new RegisterStateSelectListener(this));
        citySpinner.setOnItemSelectedListener(new RegisterCitySelectListener(this));
        nativeSpinner.setOnItemSelectedListener(new RegisterNativeSelectListener(this));

        // Nothing calls setSelection here, so each fixed spinner opens on position 0 of its array.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.gender_list));
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderAdapter);

        ArrayAdapter<String> maritalAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.merital_list));
        maritalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        maritalSpinner.setAdapter(maritalAdapter);

        ArrayAdapter<String> bloodGroupAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.blood_group_list));
        bloodGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bloodGroupSpinner.setAdapter(bloodGroupAdapter);

        // Shown before the three requests below, whose handlers receive this activity.
        AppUtils.showProgressDialog(this, "Load...");

        shakhIds = StringHelper.createList(AppUtils.progressDialog);
        shakhNames = new ArrayList<>();

        // Each list starts with id "0" and a "- Select ... -" label, so position 0 means nothing
        // chosen.
        shakhIds.add("0");
        shakhNames.add("- Select Shakh -");
        new HttpRequestSender(this, "http://members.example/ws/fetchshakh.php", null, new RegisterShakhResponseHandler(this));

        countryIds = new ArrayList<>();
        countryNames = new ArrayList<>();

        countryIds.add("0");
        countryNames.add("- Select Country -");
        new HttpRequestSender(this, "http://members.example/ws/fetchcountry.php", null, new RegisterCountryLoader(this));

        nativeIds = new ArrayList<>();
        nativeNames = new ArrayList<>();

        nativeIds.add("0");
        nativeNames.add("- Select Native -");
        new HttpRequestSender(this, "http://members.example/ws/fetchnative.php", null, new RegisterNativeLoader(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and whenever the screen returns, so a location left in AppUtils by
        // another screen appears here. Two empty values give ", ", which trims to "," and is
        // cleared.
        locationPrimary = AppUtils.pendingLatitude;
        locationSecondary = AppUtils.pendingLongitude;

        locationView.setText(locationPrimary + ", " + locationSecondary);

        if (locationView.getText().toString().trim().equals(",")){
            locationView.setText("");
        }
    }
}
