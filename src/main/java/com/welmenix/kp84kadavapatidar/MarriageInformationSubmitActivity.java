/*
 * Shows the signed-in family's own marriage biodata and a form that submits biodata for an
 * unmarried member. onCreate wires the views, builds the height spinners and fetches the entries.
 * The listener classes write back into the public fields (selected height, pending photo action,
 * picked bitmaps) and call openForm, submit, resetForm and finishForm. Each photo goes through a
 * pick and then a crop in onActivityResult, which stores the bitmap in whichever slot
 * pendingAction names. submit posts the form with both photos as Base64 strings, and finishForm
 * hides the form and reloads the list.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UnmarriedUsersAdapter;
import app.base.text.helper.StringHelper;
import app.listeners.MarriageHeightInchSelectListener;
import app.listeners.MarriageEditClickListener;
import app.listeners.MarriagePhotoClickListener;
import app.listeners.MarriageInfoResponseListener;
import app.listeners.MarriageKundaliClickListener;
import app.listeners.MarriageHeightFeetSelectListener;
import app.listeners.MarriageSubmitClickListener;
import app.listeners.MarriageSubmitResponseListener;
import app.listeners.MarriageTimePickerListener;
import app.listeners.MarriageToggleListener;
import app.listeners.MarriageViewClickListener;
import app.model.UnmarriedUser;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Marriage biodata of the signed-in family: the own entries, and the form that submits one for an
 * unmarried member.
 */
public class MarriageInformationSubmitActivity extends AppCompatActivity {
    /**
     * Ids and names of the unmarried members in unmarriedSpinner, matched by position; submit
     * reads the id at the spinner's selected position.
     */
    public List<String> unmarriedIds, unmarriedNames;
    public Spinner unmarriedSpinner;
    /**
     * Starts false, so the member panel is treated as collapsed until its header is tapped.
     */
    public boolean unmarriedExpanded = false;
    public ImageView arrowIcon;
    public View unmarriedLayout;
    // Height in feet (first) and inches (second).
    public List<String> heightFeetOptions, heightInchOptions;
    /**
     * Selected height, written by the height spinner listeners and sent unchanged by submit.
     */
    public String heightFeet = "", heightInch = "";
    public Spinner heightFeetSpinner, heightInchSpinner;
    public TimePickerDialog timePickerDialog;
    public TextView timeText;
    public EditText weightEdit, birthPlaceEdit, additionalInfoEdit;
    public ImageView marriagePhoto, kundaliPhoto;
    /**
     * Each stays null until a crop succeeds for that slot; submit sends an empty string for a null
     * bitmap.
     */
    public Bitmap marriageBitmap, kundaliBitmap;
    /**
     * Set before a photo pick. onActivityResult puts the crop in the marriage slot only when this
     * equals "flagMarriage"; any other value sends it to the kundali slot.
     */
    public String pendingAction = "";
    /**
     * Recomputed from the fetched entries by updateHasBiodata.
     */
    public boolean hasBiodata = false;
    public View formLayout;
    public List<UnmarriedUser> unmarriedUsers;
    public UnmarriedUsersAdapter usersAdapter;
    public RecyclerView usersRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage_information_submit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.btnEdit).setOnClickListener(new MarriageEditClickListener(this));
        findViewById(R.id.btnView).setOnClickListener(new MarriageViewClickListener(this));
        formLayout = findViewById(R.id.layoutForm);

        arrowIcon = (ImageView) findViewById(R.id.imgArrow);
        unmarriedLayout = findViewById(R.id.layoutUnmarried);
        unmarriedSpinner = (Spinner) findViewById(R.id.spinnerUnmarried);
        findViewById(R.id.layoutUnmarriedHeader).setOnClickListener(new MarriageToggleListener(this));

        weightEdit = (EditText) findViewById(R.id.edtWeight);
        heightFeetOptions = new ArrayList<>();
        // Four feet options, "4" to "7"; index 0 is "4".
        for (int feet = 4; feet <= 7; feet++) {
            heightFeetOptions.add(String.valueOf(feet));
        }
        heightFeetSpinner = (Spinner) findViewById(R.id.spinnerHeightFeet);
        ArrayAdapter<String> feetAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, heightFeetOptions);
        feetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightFeetSpinner.setAdapter(feetAdapter);
        heightFeetSpinner.setOnItemSelectedListener(new MarriageHeightFeetSelectListener(this));
        heightInchOptions = new ArrayList<>();
        // Twelve inch options, "0" to "11", so the two spinners together cover 4 feet 0 inches to
        // 7 feet 11 inches.
        for (int inch = 0; inch <= 11; inch++) {
            heightInchOptions.add(String.valueOf(inch));
        }
        heightInchSpinner = (Spinner) findViewById(R.id.spinnerHeightInch);
        ArrayAdapter<String> inchAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, heightInchOptions);
        inchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightInchSpinner.setAdapter(inchAdapter);
        heightInchSpinner.setOnItemSelectedListener(new MarriageHeightInchSelectListener(this));

        birthPlaceEdit = (EditText) findViewById(R.id.edtBirthPlace);
        timeText = (TextView) findViewById(R.id.txtBirthTime);
        timeText.setOnClickListener(new MarriageTimePickerListener(this));
        additionalInfoEdit = (EditText) findViewById(R.id.edtAdditionalInfo);
        marriagePhoto = (ImageView) findViewById(R.id.imgMarriagePhoto);
        marriagePhoto.setOnClickListener(new MarriagePhotoClickListener(this));
        kundaliPhoto = (ImageView) findViewById(R.id.imgKundaliPhoto);
        kundaliPhoto.setOnClickListener(new MarriageKundaliClickListener(this));
        findViewById(R.id.btnSubmit).setOnClickListener(new MarriageSubmitClickListener(this));

        usersRecyclerView = (RecyclerView) findViewById(R.id.rvUnmarriedUsers);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list is fetched at once, so the entries appear without any user action.
        loadBiodata();
    }

    /**
     * Fetches the family's own biodata entries into the list.
     */
    public void loadBiodata() {
        // Shows the progress dialog and posts the stored user_id; MarriageInfoResponseListener
        // handles the reply. unmarriedUsers is replaced by whatever StringHelper.createList
        // returns before the request goes out.
        AppUtils.showProgressDialog(this, "Load...");
        unmarriedUsers = StringHelper.createList(AppUtils.progressDialog);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.getPref(this, "user_id", ""));
        new HttpRequestSender(this, "https://portal.example/ws/fetchmarriageinfo.php", params,
                new MarriageInfoResponseListener(this));
    }

    /**
     * "View" is open once one of the entries has been approved ("active").
     */
    public void updateHasBiodata(List<UnmarriedUser> users) {
        // The flag is reset first, so a reload with no active entry clears it. Any entry whose
        // status matches "active", ignoring case, sets it: statuses "pending" and "Active" give
        // true.
        hasBiodata = false;
        for (UnmarriedUser user : users) {
            if (user.status.equalsIgnoreCase("active")) {
                hasBiodata = true;
            }
        }
    }

    public static void openForm(MarriageInformationSubmitActivity activity, String mode) {
        // Only the form's visibility changes; mode is not read here.
        activity.formLayout.setVisibility(View.VISIBLE);
    }

    public void finishForm() {
        // Hiding the form and then reloading brings the list in line with the server after a
        // submit.
        formLayout.setVisibility(View.GONE);
        loadBiodata();
    }

    public static void resetForm(MarriageInformationSubmitActivity activity) {
        activity.weightEdit.setText("");
        // Selection 0 puts the height back to 4 feet 0 inches.
        activity.heightFeetSpinner.setSelection(0);
        activity.heightInchSpinner.setSelection(0);
        activity.birthPlaceEdit.setText("");
        activity.timeText.setText("");
        activity.additionalInfoEdit.setText("");
        // With the bitmaps cleared, the next submit sends empty image strings.
        activity.marriageBitmap = null;
        activity.kundaliBitmap = null;
        activity.marriagePhoto.setImageResource(R.drawable.img_no_image);
        activity.kundaliPhoto.setImageResource(R.drawable.img_no_image);
    }

    public static void submit(MarriageInformationSubmitActivity activity) {
        int position = activity.unmarriedSpinner.getSelectedItemPosition();
        // A position below zero means nothing is selected. An id of "0" is rejected the same way,
        // and in both cases no request is sent.
        if (position < 0 || activity.unmarriedIds.get(position).equals("0")) {
            AppUtils.showToast(activity, "Please select unmarried member");
            return;
        }
        AppUtils.showProgressDialog(activity, "Submitting...");
        // show() is called on the shared AppUtils.progressDialog field after showProgressDialog
        // has run.
        AppUtils.progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.getPref(activity, "user_id", ""));
        params.put("umid", activity.unmarriedIds.get(position));
        // Text fields are read through StringHelper.getText when the form is submitted. The
        // heights come from the fields the spinner listeners set.
        params.put("weight", StringHelper.getText(activity.weightEdit));
        params.put("height_feet", activity.heightFeet);
        params.put("height_inch", activity.heightInch);
        params.put("birth_place", StringHelper.getText(activity.birthPlaceEdit));
        params.put("birth_time", StringHelper.getText(activity.timeText));
        params.put("additional_info", StringHelper.getText(activity.additionalInfoEdit));
        // A photo not picked again is sent empty.
        params.put("marriage_image", activity.marriageBitmap == null ? "" : AppUtils.bitmapToBase64(activity.marriageBitmap));
        params.put("kundali_image", activity.kundaliBitmap == null ? "" : AppUtils.bitmapToBase64(activity.kundaliBitmap));
        new HttpRequestSender(activity, "https://portal.example/ws/submitmarriageinfo.php", params,
                new MarriageSubmitResponseListener(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick opens the crop screen on the picked image's URI, with guidelines and
        // multi-touch turned on; the branch below reads the crop result.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            CropImage.activity(CropImage.getPickImageResultUri(this, data))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setMultiTouchEnabled(true)
                    .start(this);
        }
        // The crop result is read before resultCode is checked, but it is used only when the crop
        // succeeded.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    // If decoding fails, the error is printed and both the stored bitmap and the
                    // image view stay unchanged.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                    if (pendingAction.equals("flagMarriage")) {
                        marriageBitmap = bitmap;
                        marriagePhoto.setImageBitmap(bitmap);
                    } else {
                        kundaliBitmap = bitmap;
                        kundaliPhoto.setImageBitmap(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by going back; every item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
