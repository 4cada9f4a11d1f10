/*
 * Checks the marriage screen's search filters when the search button is clicked and sends them to
 * the server. gender, yearFrom and yearTo are read from the activity; YearFromSelectListener and
 * YearToSelectListener set the two year fields. If any is empty, a toast names it and nothing is
 * sent. Otherwise a progress dialog is shown and the request is posted, and
 * UnmarriedUsersResponseCallback handles the reply.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageActivity;

import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;
import app.util.AppUtils;

public class SearchClickListener implements View.OnClickListener {
    private final MarriageActivity marriageActivity;

    public SearchClickListener(MarriageActivity marriageActivity) {
        this.marriageActivity = marriageActivity;
    }

    @Override
    public void onClick(View v) {
        String gender = marriageActivity.gender;
        String yearFrom = marriageActivity.yearFrom;
        String yearTo = marriageActivity.yearTo;

        // TextUtils.isEmpty treats null and "" alike, so a value never selected also stops here.
        // The checks run in order, so only the first missing field is reported.
        if (TextUtils.isEmpty(gender)) {
            AppUtils.showToast(marriageActivity.getApplicationContext(), "Please select gender");
        } else if (TextUtils.isEmpty(yearFrom)) {
            AppUtils.showToast(marriageActivity.getApplicationContext(), "Please select birth year from");
        } else if (TextUtils.isEmpty(yearTo)) {
            AppUtils.showToast(marriageActivity.getApplicationContext(), "Please select birth year to");
        } else {
            // The dialog has to be showing before the request, because the reply callback
            // dismisses AppUtils.progressDialog on both success and error.
            AppUtils.showProgressDialog(marriageActivity, "Wait...");
            // users is assigned from StringHelper.createList before the request is sent.
            // UnmarriedUsersResponseCallback appends each result row to this field and builds the
            // list adapter from it.
            marriageActivity.users = StringHelper.createList(AppUtils.progressDialog);
            HashMap<String, String> params = new HashMap<>();
            params.put("gender", gender);
            params.put("year_from", yearFrom);
            params.put("year_to", yearTo);
            new HttpRequestSender(marriageActivity, "https://community.example/ws/filterunmarriedmarriageinfo.php", params, new UnmarriedUsersResponseCallback(marriageActivity));
        }
    }
}
