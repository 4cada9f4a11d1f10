/*
 * Lists the signed-in user's family members. Each onResume rebuilds the list, so a member added
 * through the floating button's ProfileFamilyAddActivity appears on return. loadFamilyDetails
 * replaces the shared AppHelper.familyMembers, posts the user id stored in the "data" preferences,
 * and parses every returned user into a FamilyMember. It then sorts them, stores the sorted list
 * back in the shared field and hands it to the adapter. ProfileFamilyAddActivity reads its "self"
 * member from that shared list.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;
import app.network.HttpRequestSender;
import app.network.ResultCallback;
import app.adapter.ProfileFamilyDetailsAdapter;
import app.util.AppUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFamilyDetailsActivity extends AppCompatActivity {
    public FloatingActionButton addButton;
    public ProfileFamilyDetailsAdapter familyAdapter;
    public RecyclerView familyRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_family_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an intent the screen closes through onBackPressed instead of loading.
        if (getIntent() != null) {
            addButton = findViewById(R.id.fabAdd);
            // The click listener and layout manager are set again on every resume.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ProfileFamilyDetailsActivity.this, ProfileFamilyAddActivity.class));
                }
            });
            familyRecyclerView = findViewById(R.id.rvProfileFamilyDetails);
            familyRecyclerView.setHasFixedSize(true);
            familyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            loadFamilyDetails();
            return;
        }
        onBackPressed();
    }

    public void loadFamilyDetails() {
        AppUtils.showProgressDialog(this, "Please wait...");
        // The shared list is replaced before the request. Parsed members are appended to whatever
        // StringHelper.createList returned.
        AppHelper.familyMembers = StringHelper.createList(AppUtils.progressDialog);
        HashMap<String, String> hashMap = new HashMap<>();
        // Falls back to an empty string when no "user_id" has been saved under the "data"
        // preferences.
        hashMap.put("user_id", getSharedPreferences("data", MODE_PRIVATE).getString("user_id", ""));
        new HttpRequestSender(this, "https://members-portal.example/ws/usersfamilydetails.php", hashMap, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "0" marks success. Any other value dismisses the dialog and shows the
                    // server's "message" text.
                    if (jsonObject.getString("error").equals("0")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("user");
                        // getString throws JSONException for any missing key, which ends the loop
                        // early. Members added before that stay in the shared list, but no adapter
                        // is set.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject userObject = jsonArray.getJSONObject(i);
                            FamilyMember familyMember = new FamilyMember();
                            familyMember.umid = userObject.getString("umid");
                            familyMember.userId = userObject.getString("userid");
                            familyMember.password = userObject.getString("password");
                            familyMember.firstName = userObject.getString("first_name");
                            familyMember.middleName = userObject.getString("middle_name");
                            familyMember.lastName = userObject.getString("last_name");


                            familyMember.birthDate = userObject.getString("birth_date");
                            familyMember.birthMonth = userObject.getString("birth_month");
                            familyMember.birthYear = userObject.getString("birth_year");


                            familyMember.gender = userObject.getString("gender");
                            familyMember.bloodGroup = userObject.getString("blood_group");
                            familyMember.maritalStatus = userObject.getString("merital");
                            familyMember.address = userObject.getString("address");
                            familyMember.latitude = userObject.getString("latitude");
                            familyMember.longitude = userObject.getString("longitude");
                            familyMember.areaName = userObject.getString("areaname");
                            familyMember.cityId = userObject.getString("city_id");
                            familyMember.cityName = userObject.getString("city_name");
                            familyMember.stateId = userObject.getString("state_id");
                            familyMember.stateName = userObject.getString("state_name");
                            familyMember.countryId = userObject.getString("country_id");
                            familyMember.countryName = userObject.getString("country_name");
                            familyMember.nativeId = userObject.getString("native_id");
                            familyMember.nativeName = userObject.getString("native_name");
                            familyMember.mobile = userObject.getString("mobile");
                            familyMember.email = userObject.getString("email");
                            familyMember.occupation = userObject.getString("occupation");
                            familyMember.occupationName = userObject.getString("occupation_name");
                            familyMember.institute = userObject.getString("institute");
                            familyMember.qualification = userObject.getString("qualification");
                            familyMember.shakhId = userObject.getString("shakh_id");
                            familyMember.shakhName = userObject.getString("shakh_name");
                            familyMember.uimage = userObject.getString("uimage");
                            familyMember.post = userObject.getString("post");
                            familyMember.relationship = userObject.getString("relationship");
                            familyMember.acceptId = userObject.getString("accept_id");
                            familyMember.joinDate = userObject.getString("join_date");
                            AppHelper.familyMembers.add(familyMember);
                        }
                        // Dismissed before sorting so the dialog closes as soon as parsing ends.
                        AppUtils.progressDialog.dismiss();
                        List<FamilyMember> sortFamilyMembers = AppHelper.sortFamilyMembers(AppHelper.familyMembers);
                        // The sorted list replaces the shared one, so other screens see the same
                        // order as this adapter.
                        AppHelper.familyMembers = sortFamilyMembers;
                        familyAdapter = new ProfileFamilyDetailsAdapter(ProfileFamilyDetailsActivity.this, sortFamilyMembers);
                        familyRecyclerView.setAdapter(familyAdapter);
                        // Applied after the adapter is set.
                        familyRecyclerView.setLayoutAnimation(AppUtils.getBottomLayoutAnimation(ProfileFamilyDetailsActivity.this));
                        return;
                    }
                    AppUtils.progressDialog.dismiss();
                    AppUtils.showToast(getApplicationContext(), jsonObject.getString("message"));
                } catch (JSONException e) {
                    AppUtils.progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // Request failures dismiss the dialog and show the sender's message as a toast.
                AppUtils.progressDialog.dismiss();
                AppUtils.showToast(getApplicationContext(), message);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow acts as back; the superclass result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
