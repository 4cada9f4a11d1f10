/*
 * Manages resumes for the signed-in account's family members through two panels, a list and a
 * form. openForm and openResume show one panel at a time and record the mode that a submit sends.
 * onCreate wires the views to listener classes, fetches the company departments and loads the
 * resume list; the listener classes write the selected ids into public fields. The list adapter
 * calls back through RowEditListener, and onEditResume copies a row's ids into the form before
 * opening it in "EDIT" mode. submit reads the picked attachment file, encodes it as Base64 and
 * posts it with the selected ids.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MemberResumeAdapter;
import app.base.text.helper.StringHelper;
import app.listener.RowEditListener;
import app.listeners.CompanyDepartmentResponseCallback;
import app.listeners.ResumeAddClickListener;
import app.listeners.ResumeAttachmentClickListener;
import app.listeners.ResumeDeleteClickListener;
import app.listeners.ResumeEditClickListener;
import app.listeners.ResumeDepartmentSelectListener;
import app.listeners.ResumeMemberSelectListener;
import app.listeners.ResumeRefreshListener;
import app.listeners.ResumeResponseCallback;
import app.listeners.ResumeSubmitClickListener;
import app.listeners.ResumeToggleListener;
import app.model.ContentResult;
import app.model.UnmarriedUser;
import app.network.HttpRequestSender;
import app.network.ResultCallback;
import app.util.AppUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resumes of the signed-in account's family members: "ADD" shows the form, "EDIT" the list whose
 * row menu edits or deletes a resume.
 */
public class ResumeActivity extends AppCompatActivity implements RowEditListener {
    /**
     * Open state of the member panel, toggled through ResumeToggleListener; it starts false.
     */
    public boolean isExpanded;
    public ImageView arrowIcon;
    public View memberLayout, formLayout, resumeLayout;
    public Spinner userSpinner, departmentSpinner;
    /**
     * Each id list runs parallel to its name list by position, so the selected position picks both
     * the shown name and the posted id.
     */
    public List<String> userIds, userNames, departmentIds, departmentNames;
    // selectedMemberUmid is the member's umid, selectedDepartmentId the department id; "0" is the hint entry.
    public String selectedMemberUmid = "0", selectedDepartmentId = "0", mode, resumeId = "", attachmentPath = "";
    public TextView attachmentText, messageText;
    public RecyclerView resumeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btnAdd).setOnClickListener(new ResumeAddClickListener(this));
        findViewById(R.id.btnEdit).setOnClickListener(new ResumeEditClickListener(this));
        formLayout = findViewById(R.id.llForm);
        resumeLayout = findViewById(R.id.llResume);
        findViewById(R.id.llMemberHeader).setOnClickListener(new ResumeToggleListener(this));
        arrowIcon = findViewById(R.id.imgArrow);
        memberLayout = findViewById(R.id.llMember);
        userSpinner = findViewById(R.id.spnMember);
        userSpinner.setOnItemSelectedListener(new ResumeMemberSelectListener(this));
        departmentSpinner = findViewById(R.id.spnDepartment);
        departmentSpinner.setOnItemSelectedListener(new ResumeDepartmentSelectListener(this));
        attachmentText = findViewById(R.id.txtAttachment);
        findViewById(R.id.btnAttachment).setOnClickListener(new ResumeAttachmentClickListener(this));
        findViewById(R.id.btnRemoveAttachment).setOnClickListener(new ResumeDeleteClickListener(this));
        findViewById(R.id.btnSubmit).setOnClickListener(new ResumeSubmitClickListener(this));
        findViewById(R.id.btnRefresh).setOnClickListener(new ResumeRefreshListener(this));
        messageText = findViewById(R.id.txtMessage);
        resumeList = findViewById(R.id.rvResume);
        resumeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // userIds starts empty here; onEditResume looks up member ids in it to position the member
        // spinner.
        userIds = new ArrayList<>();
        departmentIds = new ArrayList<>();
        departmentNames = new ArrayList<>();
        // The "0" id is placed at position 0 before the department request, matching the "0" that
        // selectedDepartmentId starts with.
        departmentIds.add("0");
        // The map returned by StringHelper.addAndCreateMap is sent as the department request's
        // parameters.
        HashMap<String, String> params = StringHelper.addAndCreateMap(departmentNames, "Select department");
        new HttpRequestSender(this, "http://community-portal.example/ws/fetchcompanydepartment.php", params, new CompanyDepartmentResponseCallback(this));

        // The screen opens on the list, and the resumes are fetched right away.
        openResume(this, "EDIT");
        loadResumes();
    }

    public static void openForm(ResumeActivity activity, String mode) {
        // Shows the form and hides the list; the mode stored here is what submit posts.
        activity.mode = mode;
        activity.formLayout.setVisibility(View.VISIBLE);
        activity.resumeLayout.setVisibility(View.GONE);
    }

    public static void openResume(ResumeActivity activity, String mode) {
        activity.mode = mode;
        // Shows the list and hides the form, storing the given mode.
        activity.formLayout.setVisibility(View.GONE);
        activity.resumeLayout.setVisibility(View.VISIBLE);
    }

    public static void refresh(ResumeActivity activity) {
        activity.loadResumes();
    }

    /**
     * Drops the picked attachment.
     */
    public static void delete(ResumeActivity activity) {
        // Clearing the path makes submit send an empty attachment and an empty attachment name.
        activity.attachmentPath = "";
        activity.attachmentText.setText("No file chosen");
    }

    public static void clearForm(ResumeActivity activity) {
        // Position 0 of each spinner is taken as its hint entry; resumeId and mode are left as
        // they are.
        activity.userSpinner.setSelection(0);
        activity.departmentSpinner.setSelection(0);
        delete(activity);
    }

    /**
     * Posts the form; in "EDIT" mode without a new file the server keeps the old attachment.
     */
    public static void submit(ResumeActivity activity) {
        String attachment = "";
        if (!activity.attachmentPath.isEmpty()) {
            try {
                File file = new File(activity.attachmentPath);
                // The whole file is read into one array sized from file.length() cast to int. A
                // read failure is printed and leaves the attachment empty, but the request is
                // still sent.
                byte[] data = new byte[(int) file.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                in.readFully(data);
                in.close();
                // Base64.DEFAULT inserts line breaks into the encoded text.
                attachment = Base64.encodeToString(data, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        AppUtils.showProgressDialog(activity, "Submitting...");
        AppUtils.progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.getPref(activity, "user_id", ""));
        params.put("mode", activity.mode);
        params.put("resume_id", activity.resumeId);
        params.put("member_umid", activity.selectedMemberUmid);
        params.put("company_department_id", activity.selectedDepartmentId);
        params.put("resume_attachment", attachment);
        // getName on an empty path returns an empty string, so when no file is picked the name is
        // sent as "".
        params.put("attachment_name", new File(activity.attachmentPath).getName());
        new HttpRequestSender(activity, "https://community-portal.example/ws/submitmemberresume.php", params, new ResumeResponseCallback(activity));
    }

    /**
     * Loads the list of resumes.
     */
    public void loadResumes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.getPref(this, "user_id", ""));
        new HttpRequestSender(this, "https://members.example/ws/fetchmemberresume.php", params, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "error" value of "0" marks success. Any other value shows the reply's
                    // "message" as a toast and leaves the list as it was.
                    if (jsonObject.getString("error").equals("0")) {
                        // Each element becomes one ContentResult. A missing key throws
                        // JSONException, which is printed, and the whole reply is dropped.
                        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("memberResume");
                        List<ContentResult> resumes = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject resumeObject = jsonArray.getJSONObject(i);
                            ContentResult resume = new ContentResult();
                            resume.resumeId = resumeObject.getString("resume_id");
                            resume.memberUmid = resumeObject.getString("member_umid");
                            resume.firstName = resumeObject.getString("first_name");
                            resume.lastName = resumeObject.getString("last_name");
                            resume.departmentId = resumeObject.getString("company_department_id");
                            resume.departmentName = resumeObject.getString("company_department_name");
                            resume.qualification = resumeObject.getString("qualification");
                            resume.photoUrl = resumeObject.getString("uimage");
                            resume.attachmentUrl = resumeObject.getString("resume_attachment");
                            resumes.add(resume);
                        }
                        // A new adapter is built on every load, with this activity as its row
                        // listener, so the row menu's edit reaches onEditResume.
                        resumeList.setAdapter(new MemberResumeAdapter(ResumeActivity.this, resumes, ResumeActivity.this));
                        updateResumeList(resumes);
                        return;
                    }
                    AppUtils.showToast(getApplicationContext(), jsonObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                AppUtils.showToast(getApplicationContext(), message);
            }
        });
    }

    /**
     * Runs on every row bind, so it only shows or hides the empty-list message.
     */
    public void updateResumeList(List<ContentResult> resumes) {
        // Only the empty-list message changes: zero resumes shows it, and one or more hides it.
        messageText.setVisibility(resumes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The row menu's edit: the form takes this resume's member and department.
     */
    @Override
    public void onEditResume(ContentResult resume) {
        // Keeping resumeId lets the next submit name the resume being changed.
        resumeId = resume.resumeId;
        selectedMemberUmid = resume.memberUmid;
        selectedDepartmentId = resume.departmentId;
        // The spinner positions come from AppUtils.indexOfItem over the id lists, which run
        // parallel to the names shown.
        userSpinner.setSelection(AppUtils.indexOfItem(userIds, resume.memberUmid));
        departmentSpinner.setSelection(AppUtils.indexOfItem(departmentIds, resume.departmentId));
        openForm(this, "EDIT");
    }

    /**
     * The marriage rows' edit; resume rows never call it.
     */
    @Override
    public void onEditMarriage(UnmarriedUser user) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by going back; the superclass still gets every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
