/*
 * Turns the filtered-search reply into rows on the marriage screen. onSuccess first dismisses the
 * progress dialog shown by SearchClickListener, then parses the JSON. A non-empty unmarriedUser
 * array collapses the filter panel and appends one UnmarriedUser per entry to
 * marriageActivity.users. The adapter is then rebuilt from users and set on the RecyclerView, even
 * when the server reported an error or returned no rows. onError dismisses the same dialog and
 * shows the message as a toast.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageActivity;
import com.welmenix.kp84kadavapatidar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MarriageUsersAdapter;
import app.model.UnmarriedUser;
import app.network.ResultCallback;
import app.util.AppUtils;

/**
 * Turns the filter search reply into list rows on the marriage screen.
 */
public class UnmarriedUsersResponseCallback implements ResultCallback {
    private final MarriageActivity marriageActivity;

    public UnmarriedUsersResponseCallback(MarriageActivity marriageActivity) {
        this.marriageActivity = marriageActivity;
    }

    @Override
    public void onSuccess(String result) {
        // The dialog is dismissed before parsing, so a malformed reply, which only reaches the
        // catch, still removes it.
        AppUtils.progressDialog.dismiss();
        try {
            JSONObject object = new JSONObject(result);

            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray userArray = resultObject.getJSONArray("unmarriedUser");
                // An empty array shows a toast and leaves the filter panel open; the adapter is
                // still rebuilt below from users.
                if (userArray.toString().equals("[]")) {
                    AppUtils.showToast(marriageActivity.getApplicationContext(), "No any records");
                } else {
                    // These three changes together make up the collapsed state: arrow pointing
                    // down, content hidden and expanded false. Changing only some of them would
                    // leave the icon, the content and the flag out of step.
                    marriageActivity.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                    marriageActivity.contentLayout.setVisibility(View.GONE);
                    marriageActivity.expanded = false;

                    for (int i = 0; i < userArray.length(); i++) {
                        JSONObject jsonObject = userArray.getJSONObject(i);
                        UnmarriedUser user = new UnmarriedUser();
                        // required in the response but not kept
                        jsonObject.getString("marriage_id");
                        // Every field is read with getString, so a missing key throws and ends the
                        // loop. Rows added before that stay in users, but the adapter lines below
                        // are skipped.
                        user.weight = jsonObject.getString("weight");
                        user.heightFeet = jsonObject.getString("height_feet");
                        user.heightInch = jsonObject.getString("height_inch");
                        user.birthPlace = jsonObject.getString("birth_place");
                        user.birthTime = jsonObject.getString("birth_time");
                        user.additionalInfo = jsonObject.getString("additional_info");
                        user.marriageImage = jsonObject.getString("marriage_image");
                        user.kundaliImage = jsonObject.getString("kundali_image");
                        user.umid = jsonObject.getString("umid");
                        user.firstName = jsonObject.getString("first_name");
                        user.middleName = jsonObject.getString("middle_name");
                        user.lastName = jsonObject.getString("last_name");
                        user.birthDate = jsonObject.getString("birth_date");
                        user.birthMonth = jsonObject.getString("birth_month");
                        user.birthYear = jsonObject.getString("birth_year");
                        user.address = jsonObject.getString("address");
                        user.shakhName = jsonObject.getString("shakh_name");
                        user.nativeName = jsonObject.getString("native_name");
                        user.cityName = jsonObject.getString("city_name");
                        user.uImage = jsonObject.getString("uimage");
                        user.status = jsonObject.getString("status");
                        // Rows are appended to the list that SearchClickListener assigned before
                        // sending the request.
                        marriageActivity.users.add(user);
                    }
                }
            }
            // A new adapter is created for each reply rather than updating the previous one.
            marriageActivity.adapter = new MarriageUsersAdapter(marriageActivity, marriageActivity.users);
            marriageActivity.recyclerView.setAdapter(marriageActivity.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(marriageActivity.getApplicationContext(), result);
    }
}
