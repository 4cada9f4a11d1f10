/*
 * Shows the profile of the family member whose relationship is "self", taken from the shared list
 * AppHelper.profileMembers, which must be filled before this screen resumes. onCreate binds the
 * views once and gives the photo, the location row and the family-details button listeners that
 * receive this activity. onResume refills every view each time the screen comes to the foreground,
 * so changes made to the shared list elsewhere show on return. The photo URL and coordinates are
 * also copied into public fields, where those listeners can reach them.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.model.FamilyMember;
import app.listeners.ProfileImageClickListener;
import app.listeners.ProfileMapOpener;
import app.listeners.ProfileFamilyDetailsOpener;
import app.extra.shared.common.data.store.AppHelper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity extends AppCompatActivity {
    public TextView addressView;
    public TextView bloodGroupView;
    public TextView emailView;
    public TextView genderView;
    public LinearLayout locationLayout;
    public CircleImageView profileImage;
    public TextView maritalStatusView;
    public TextView mobileView;
    public TextView nameView;
    public TextView ocupationView;
    public TextView qualificationView;
    public TextView relationshipView;
    public TextView shakhView;
    public TextView birthDateView;
    public Button familyDetailsButton;
    /**
     * latitude, longitude and imageUrl are set only in onResume and stay empty when no "self"
     * member is found.
     */
    public String latitude = "";
    public String longitude = "";
    public String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        profileImage = findViewById(R.id.cimgUprofile);
        nameView = findViewById(R.id.txtUname);
        genderView = findViewById(R.id.txtGender);
        birthDateView = findViewById(R.id.txtBirthDate);
        shakhView = findViewById(R.id.txtShakh);
        maritalStatusView = findViewById(R.id.txtMaritalStatus);
        bloodGroupView = findViewById(R.id.txtBloodGroup);
        relationshipView = findViewById(R.id.txtRelationship);
        mobileView = findViewById(R.id.txtMobile);
        emailView = findViewById(R.id.txtEmail);
        addressView = findViewById(R.id.txtAddress);
        qualificationView = findViewById(R.id.txtQualification);
        ocupationView = findViewById(R.id.txtOccupation);
        locationLayout = findViewById(R.id.layoutLocation);
        familyDetailsButton = findViewById(R.id.btnFamilyDetails);
        profileImage.setOnClickListener(new ProfileImageClickListener(this));
        locationLayout.setOnClickListener(new ProfileMapOpener(this));
        familyDetailsButton.setOnClickListener(new ProfileFamilyDetailsOpener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // equalsIgnoreCase is called on each member's relationship, so that value must be
        // non-null. The return below stops at the first match; with no match the views keep their
        // earlier text.
        for (FamilyMember member : AppHelper.profileMembers) {
            if (member.relationship.equalsIgnoreCase("self")) {
                RequestCreator request;
                // TextUtils.isEmpty covers both null and "", so a member without a photo URL gets
                // the bundled default drawable.
                if (!TextUtils.isEmpty(member.uimage)) {
                    request = Picasso.get().load(member.uimage);
                    // Skips reading and writing Picasso's memory cache and the HTTP cache. A photo
                    // replaced at the same URL is therefore fetched again on every resume.
                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                    request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                } else {
                    request = Picasso.get().load(R.drawable.img_user_profile);
                    request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                    request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                }
                // Shown while the request is loading, for the URL and drawable cases alike.
                request.placeholder(R.drawable.img_user_profile);
                request.into(profileImage);
                // The builder holds the leading part, "First " for example, and the last name and
                // target view are passed separately to StringHelper.appendText.
                StringHelper.appendText(new StringBuilder().append(member.firstName).append(" "), member.lastName, nameView);
                genderView.setText(member.gender);
                // The builder carries day and month with dashes, e.g. "5-7-" for birth date 5 and
                // month 7, and birthYear is passed separately.
                StringHelper.appendText(new StringBuilder().append(member.birthDate).append("-").append(member.birthMonth).append("-"), member.birthYear, birthDateView);
                shakhView.setText(member.shakhName);
                maritalStatusView.setText(member.maritalStatus);
                bloodGroupView.setText(member.bloodGroup);
                relationshipView.setText(member.relationship);
                mobileView.setText(member.mobile);
                emailView.setText(member.email);
                addressView.setText(member.address);
                qualificationView.setText(member.qualification);
                ocupationView.setText(member.occupation);
                // Kept so the photo and location listeners, which hold this activity, can reach
                // the member's image URL and coordinates.
                imageUrl = member.uimage;
                latitude = member.latitude;
                longitude = member.longitude;
                return;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
