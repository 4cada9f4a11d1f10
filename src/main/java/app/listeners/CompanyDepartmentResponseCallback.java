/*
 * Fills the resume screen's department spinner from the server's company-department reply. Ids and
 * names are appended together to the activity's departmentIds and departmentNames lists, so the
 * same index in each refers to the same department. The spinner adapter is then built over
 * departmentNames.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

import app.network.ResultCallback;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the department spinner on the resume screen from the JSON reply.
 */
public class CompanyDepartmentResponseCallback implements ResultCallback {
    private final ResumeActivity resumeActivity;

    public CompanyDepartmentResponseCallback(ResumeActivity resumeActivity) {
        this.resumeActivity = resumeActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            // On a non-"0" error nothing is added, but the adapter below is still built from
            // whatever the lists already hold.
            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray departmentArray = resultObject.getJSONArray("companyDepartment");
                for (int i = 0; i < departmentArray.length(); i++) {
                    JSONObject jsonObject = departmentArray.getJSONObject(i);
                    // Entries are appended and the lists are not cleared here, so handling a
                    // second reply adds the same departments again.
                    resumeActivity.departmentIds.add(jsonObject.getString("company_department_id"));
                    resumeActivity.departmentNames.add(jsonObject.getString("company_department_name"));
                }
            }

            // ArrayAdapter keeps the list it is given rather than a copy, so the spinner shows
            // departmentNames itself.
            ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(resumeActivity.getApplicationContext(),
                    R.layout.custom_spinner_item, resumeActivity.departmentNames);
            departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            resumeActivity.departmentSpinner.setAdapter(departmentAdapter);

        } catch (JSONException e) {
            // A JSON failure, even partway through the loop, skips the adapter step; entries
            // appended before the failure stay in the lists.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        AppUtils.showToast(resumeActivity.getApplicationContext(), result);
    }
}
