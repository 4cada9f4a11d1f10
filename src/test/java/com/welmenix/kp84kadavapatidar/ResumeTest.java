/*
 * Exercises ResumeActivity against Screens.server. One test adds a resume for a family member with
 * an attached file, then lists it, opens the file, edits the department and deletes it. The other
 * shows that a removed attachment and no chosen member are refused. Accounts and family members
 * are created directly on the server with Screens.register and post, and AppUtils.savePref stores
 * the account id the screen then works for. The file picker's result is supplied through
 * ResumeActivityCallback, and each step is checked on screen, in toasts and by fetching the stored
 * resumes from the server.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.listeners.ResumeActivityCallback;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 20: member resumes — add with a department and an attached file, list, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    /**
     * Holds the attachment files, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Screens.startHost();
    }

    @Test
    public void resumeIsAddedWithItsFileListedEditedAndDeleted() throws Exception {
        // Each test uses its own mobile number, since startHost starts the server only once and
        // every test in the run shares it.
        String account = Screens.register("9555000301", "nikhil");
        // This family member is what the member spinner offers, and its qualification later shows
        // in the list row.
        Screens.post("addfamilyprofile", "user_id", account, "first_name", "Nikhil", "last_name", "Shah",
                "qualification", "B.E. Civil", "relationship", "Son", "merital_status", "Unmarried");
        // The screen works for the account stored under this preference.
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", account);
        File cv = folder.newFile("nikhil-cv.pdf");
        // Known content, so the bytes served back can be compared with the file.
        Files.write(cv.toPath(), "%PDF-1.4 Nikhil Shah, site engineer".getBytes(StandardCharsets.UTF_8));

        ResumeActivity screen = Screens.open(ResumeActivity.class);
        Screens.await(() -> screen.resumeList.getAdapter() != null);
        // The empty-list message shows while the account has no resume.
        assertEquals(View.VISIBLE, screen.messageText.getVisibility());

        screen.findViewById(R.id.btnAdd).performClick();
        assertEquals(View.VISIBLE, screen.formLayout.getVisibility());
        screen.findViewById(R.id.llMemberHeader).performClick();
        SearchPersonTest.choose(screen.userSpinner, "Nikhil Shah");
        SearchPersonTest.choose(screen.departmentSpinner, "Engineering");
        // Passes the file path as a picker result would, and the attachment text then shows the
        // file's name.
        new ResumeActivityCallback(screen).onSelectedFilePaths(new String[]{cv.getPath()});
        assertEquals("nikhil-cv.pdf", screen.attachmentText.getText().toString());
        // The wait needs both the toast and a list of one, so the list has reloaded after the
        // submit.
        screen.findViewById(R.id.btnSubmit).performClick();
        Screens.await(() -> "Resume submitted successfully".equals(ShadowToast.getTextOfLatestToast())
                && screen.resumeList.getAdapter().getItemCount() == 1);
        // Submit clears the chosen file.
        assertEquals("No file chosen", screen.attachmentText.getText().toString());

        screen.findViewById(R.id.btnEdit).performClick();
        Screens.await(() -> true);
        // The message hides once the list has a row.
        assertEquals(View.GONE, screen.messageText.getVisibility());
        View row = SearchPersonTest.row(screen.resumeList, "Nikhil Shah");
        String shown = Screens.text(row);
        assertTrue(shown, shown.contains("Engineering") && shown.contains("B.E. Civil"));
        // Clicking the row opens the attachment by URL, and the bytes read back match the uploaded
        // file.
        row.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        try (InputStream in = new URL(open.getDataString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(cv.toPath()), in.readAllBytes());
        }

        // Edit fills the form with the saved member and department.
        MarriageTest.menu(row, R.id.actionEdit);
        Screens.await(() -> true);
        assertEquals(View.VISIBLE, screen.formLayout.getVisibility());
        assertEquals("Nikhil Shah", screen.userSpinner.getSelectedItem());
        assertEquals("Engineering", screen.departmentSpinner.getSelectedItem());
        SearchPersonTest.choose(screen.departmentSpinner, "Sales");
        screen.findViewById(R.id.btnSubmit).performClick();
        Screens.await(() -> "Resume updated successfully".equals(ShadowToast.getTextOfLatestToast())
                && !AppUtils.progressDialog.isShowing());
        // btnEdit reloads the list, and the wait ends once the list shows the new department.
        screen.findViewById(R.id.btnEdit).performClick();
        Screens.await(() -> Screens.text(screen.resumeList).contains("Sales"));
        // The server holds one resume, not two, and still has the file, though none was chosen
        // during the edit.
        JSONArray stored = resumes(account);
        assertEquals(1, stored.length());
        try (InputStream in = new URL(stored.getJSONObject(0).getString("resume_attachment")).openStream()) {
            assertArrayEquals(Files.readAllBytes(cv.toPath()), in.readAllBytes());
        }

        // Delete asks first, and the positive button confirms.
        MarriageTest.menu(SearchPersonTest.row(screen.resumeList, "Nikhil Shah"), R.id.actionDelete);
        ((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> screen.resumeList.getAdapter().getItemCount() == 0 && !AppUtils.progressDialog.isShowing());
        assertEquals("Resume deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.messageText.getVisibility());
        assertEquals(0, resumes(account).length());
    }

    @Test
    public void removedAttachmentAndNoMemberAreRefusedAndTheFormKept() throws Exception {
        String account = Screens.register("9555000302", "anjali");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", account);
        File cv = folder.newFile("cv.doc");
        ResumeActivity screen = Screens.open(ResumeActivity.class);
        Screens.await(() -> screen.resumeList.getAdapter() != null);
        screen.findViewById(R.id.btnAdd).performClick();
        new ResumeActivityCallback(screen).onSelectedFilePaths(new String[]{cv.getPath()});
        // Removing the attachment clears both the text and attachmentPath.
        screen.findViewById(R.id.btnRemoveAttachment).performClick();
        assertEquals("No file chosen", screen.attachmentText.getText().toString());
        assertEquals("", screen.attachmentPath);

        // With no member chosen, submit is refused and the form stays open.
        screen.findViewById(R.id.btnSubmit).performClick();
        Screens.await(() -> !AppUtils.progressDialog.isShowing());
        assertEquals("Select a family member", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.formLayout.getVisibility());
        assertEquals(0, resumes(account).length());
    }

    /**
     * Reads the account's resumes directly from the server, under result.memberResume.
     */
    private static JSONArray resumes(String account) throws Exception {
        return new JSONObject(Screens.post("fetchmemberresume", "user_id", account)).getJSONObject("result")
                .getJSONArray("memberResume");
    }
}
