/*
 * Covers the signed-in member's profile and family screens: profile fields, the photo viewer, map
 * directions, the family list with delete and add, and the add and edit forms. Most tests register
 * an account and log in through the real Login screen, then open screens and read the results back
 * from the server through usersfamilydetails. The password rule, "pass-" followed by the mobile,
 * ties register and logIn together. Helpers wait on three things before reading anything: adapters
 * filled to an exact count, spinner lists loaded, and the shared progress dialog closed.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;
import app.util.AppUtils;
import app.viewholder.ProfileSummaryViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9-12: the signed-in member's profile, the family list, adding and editing a family member. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFamilyTest {

    @Before
    public void setUp() {
        Screens.startHost();
    }

    /** Registers a member and logs in through the Login screen; returns the account's user id. */
    private static String signIn(String mobile) throws Exception {
        // Register returns the new account's user id, and the password is built the same way logIn
        // rebuilds it.
        String userId = Screens.register(mobile, "pass-" + mobile);
        logIn(mobile);
        return userId;
    }

    private static void logIn(String mobile) {
        LoginActivity login = Screens.open(LoginActivity.class);
        login.mobileEmailInput.setText(mobile);
        login.passwordInput.setText("pass-" + mobile);
        login.loginButton.performClick();
        // Login finishes itself on success, so waiting for that is the sign that the session is
        // set.
        Screens.await(login::isFinishing);
        // Taking the queued intent off keeps it from being read as a screen that a later step
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // Home: not needed here
    }

    /** Adds a family member to the account on the stand-in, as another device would. */
    private static void addOnServer(String userId, String firstName, String mobile) throws Exception {
        // The member is born 05-06-2012 with shakh 3, native 4 and city 5. The edit test expects
        // these back as Mehsana Shakh, Sidhpur and unchanged ids.
        Screens.post("addfamilyprofile", "user_id", userId, "first_name", firstName, "middle_name", "K",
                "last_name", "Patel", "birth_date", "05", "birth_month", "06", "birth_year", "2012", "gender", "Male",
                "blood_group", "O+", "merital_status", "Unmarried", "address", "12 Lake Road", "latitude", "",
                "longitude", "", "area_name", "Navrangpura", "city_id", "5", "state_id", "2", "country_id", "1",
                "native_id", "4", "mobile", mobile, "email", "", "occupation", "Student", "occupation_name", "",
                "institute", "", "qualification", "", "shakh_id", "3", "post", "", "relationship", "Son");
    }

    /** The account's members as the stand-in holds them, by first name. */
    private static JSONObject onServer(String userId, String firstName) throws Exception {
        JSONArray users = new JSONObject(Screens.post("usersfamilydetails", "user_id", userId))
                .getJSONObject("result").getJSONArray("user");
        // Returns the first member whose first name matches, or null, and a null result is how
        // deletion is checked.
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("first_name").equals(firstName)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static int familySize(String userId) throws Exception {
        return new JSONObject(Screens.post("usersfamilydetails", "user_id", userId)).getJSONObject("result")
                .getJSONArray("user").length();
    }

    private static ProfileFamilyDetailsActivity familyList(int members) {
        ProfileFamilyDetailsActivity screen = Screens.open(ProfileFamilyDetailsActivity.class);
        awaitRows(screen, members);
        return screen;
    }

    private static void awaitRows(ProfileFamilyDetailsActivity screen, int members) {
        // The exact count matters because the list reloads after a delete, and the dialog check
        // makes sure the load has finished before rows are read.
        Screens.await(() -> screen.familyRecyclerView.getAdapter() != null
                && screen.familyRecyclerView.getAdapter().getItemCount() == members && !AppUtils.progressDialog.isShowing());
    }

    private static ProfileSummaryViewHolder row(ProfileFamilyDetailsActivity screen, int position) {
        RecyclerView list = screen.familyRecyclerView;
        // RecyclerView binds holders only for laid-out positions, so a tall 1080 by 6000 layout
        // fits every row and findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return (ProfileSummaryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Waits until the form's lists have come from the server, down to the city of the chosen state. */
    private static void awaitLists(Spinner... spinners) {
        Screens.await(() -> {
            for (Spinner spinner : spinners) {
                // A spinner with fewer than two entries counts as not yet loaded.
                if (spinner.getAdapter() == null || spinner.getAdapter().getCount() < 2) {
                    return false;
                }
            }
            return !AppUtils.progressDialog.isShowing();
        });
        // The always-true wait adds one more pass, so work left from the last load is done before
        // callers read or change selections.
        Screens.await(() -> true);
    }

    /** Clicks the shown confirmation's positive or negative button. */
    private static void confirm(boolean yes) {
        int which = yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        Object dialog = Screens.dialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        Screens.await(() -> true);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        Screens.await(() -> true);
    }

    @Test
    public void profileShowsSignedInMemberWithPhotoDirectionsAndFamily() throws Exception {
        String userId = Screens.register("9441300901", "pass-9441300901");
        // Registration creates the account's own member, found here by first name, and its umid
        // names the uploaded photo.
        String umid = onServer(userId, "Asha").getString("umid");
        // A 4 by 4 bitmap, Base64-encoded, is uploaded as the profile image so that the photo tap
        // has a URL to open.
        Screens.post("updatefamilyprofile", "family_umid", umid, "profile_image",
                AppUtils.bitmapToBase64(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        logIn("9441300901");
        ProfileActivity screen = Screens.open(ProfileActivity.class);

        // This test sets none of the checked values; they come with the registered account.
        String shown = Screens.text(screen.getWindow().getDecorView());
        for (String value : new String[] {"Asha Patel", "01-02-1990", "Female", "Ahmedabad Shakh", "Married", "B+",
                "9441300901", "12 Lake Road", "B.Ed"}) {
            assertTrue(value + " in " + shown, shown.contains(value));
        }

        screen.profileImage.performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The photo is stored under the member's umid, so the URL must end in /uploads/ followed
        // by the umid and .jpg.
        assertTrue(viewer.getStringExtra("imgUrl").endsWith("/uploads/" + umid + ".jpg"));

        screen.locationLayout.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The stored latitude and longitude, 23.02 and 72.57, are the destination of the
        // directions.
        assertEquals("https://maps.google.com/maps?daddr=23.02,72.57", map.getDataString());

        screen.familyDetailsButton.performClick();
        ProfileFamilyDetailsActivity family = (ProfileFamilyDetailsActivity) Screens.next();
        awaitRows(family, 1);
        assertEquals("Asha Patel", row(family, 0).nameText.getText().toString());
        assertEquals(1, familySize(userId));
    }

    @Test
    public void profileWithoutLocationSaysSo() throws Exception {
        String userId = Screens.register("9441300902", "pass-9441300902");
        // Both coordinates are blanked, which leaves the profile with no location.
        Screens.post("updatefamilyprofile", "family_umid", onServer(userId, "Asha").getString("umid"), "latitude", "",
                "longitude", "");
        logIn("9441300902");
        ProfileActivity screen = Screens.open(ProfileActivity.class);

        screen.locationLayout.performClick();

        assertEquals("location not set", ShadowToast.getTextOfLatestToast());
        // No map intent is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyFamilyClosesTheWaitDialog() {
        // Frames only as the clock moves on: a wait dialog left open then fails the check below
        // instead of keeping the looper busy with its endless animation.
        ShadowChoreographer.setPaused(true);
        // An id with no account gives an empty family list, and the check is that the wait dialog
        // still closes.
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", "gone");
        ProfileFamilyDetailsActivity screen = Screens.open(ProfileFamilyDetailsActivity.class);
        Screens.await(() -> screen.familyRecyclerView.getAdapter() != null);
        assertEquals(0, screen.familyRecyclerView.getAdapter().getItemCount());
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void familyListDeletesAfterConfirmationAndOpensAdd() throws Exception {
        String userId = signIn("9441300903");
        addOnServer(userId, "Ravi", "9441300913");
        ProfileFamilyDetailsActivity screen = familyList(2);

        // The first row is the account holder, whose delete button is hidden.
        assertEquals(View.INVISIBLE, row(screen, 0).deleteButton.getVisibility());
        assertEquals("Ravi Patel", row(screen, 1).nameText.getText().toString());
        assertEquals("Mehsana Shakh", row(screen, 1).shakhText.getText().toString());

        row(screen, 1).deleteButton.performClick();
        // Cancelling leaves both members on the server.
        confirm(false);
        assertEquals(2, familySize(userId));

        row(screen, 1).deleteButton.performClick();
        confirm(true);
        awaitRows(screen, 1);
        assertEquals("Profile deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Patel", row(screen, 0).nameText.getText().toString());
        assertEquals(1, familySize(userId));
        assertNull(onServer(userId, "Ravi"));

        screen.addButton.performClick();
        assertEquals(ProfileFamilyAddActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedFamilyMemberIsHeldByServer() throws Exception {
        String userId = signIn("9441300904");
        familyList(1).addButton.performClick();
        ProfileFamilyAddActivity add = (ProfileFamilyAddActivity) Screens.next();
        // The form loads its lists from the server, and shakh, native and city must all be filled
        // before typing.
        awaitLists(add.shakhSpinner, add.nativeSpinner, add.citySpinner);

        add.firstNameEdit.setText("Meera");
        add.middleNameEdit.setText("A");
        add.lastNameEdit.setText("Patel");
        add.relationshipEdit.setText("Daughter");
        // Position 2 is used in both spinners, and the server record below shows gender as Female.
        select(add.genderSpinner, 2);
        select(add.maritalStatusSpinner, 2);
        add.mobileEdit.setText("9441300914");
        add.addFamilyButton.performClick();
        Screens.await(add::isFinishing);

        assertEquals("Family member added successfully", ShadowToast.getTextOfLatestToast());
        JSONObject meera = onServer(userId, "Meera");
        assertEquals("Daughter", meera.getString("relationship"));
        assertEquals("Female", meera.getString("gender"));
        assertEquals("9441300914", meera.getString("mobile"));
        // Shakh and address were not typed; the form supplies them, and they match the account
        // holder's own shakh and address shown by the profile screen.
        assertEquals("Ahmedabad Shakh", meera.getString("shakh_name"));
        assertEquals("12 Lake Road", meera.getString("address"));
    }

    @Test
    public void familyFormRefusesMissingOrWrongFields() throws Exception {
        String userId = signIn("9441300905");
        familyList(1).addButton.performClick();
        ProfileFamilyAddActivity add = (ProfileFamilyAddActivity) Screens.next();
        awaitLists(add.shakhSpinner, add.nativeSpinner, add.citySpinner);

        // Each click shows the first check that fails. The steps below correct one field at a
        // time, which gives the order: first name, relationship other than Self, gender, mobile
        // present, mobile valid, email valid.
        add.addFamilyButton.performClick();
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        add.firstNameEdit.setText("Meera");
        add.middleNameEdit.setText("A");
        add.lastNameEdit.setText("Patel");
        add.relationshipEdit.setText("Self");
        add.addFamilyButton.performClick();
        assertEquals("Relationship - Self not acceptable, Please try another relationship", ShadowToast.getTextOfLatestToast());
        add.relationshipEdit.setText("Daughter");
        add.addFamilyButton.performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        select(add.genderSpinner, 2);
        select(add.maritalStatusSpinner, 2);
        add.addFamilyButton.performClick();
        assertEquals("Please enter mobile", ShadowToast.getTextOfLatestToast());
        add.mobileEdit.setText("12345");
        add.addFamilyButton.performClick();
        assertEquals("Please enter valid mobile", ShadowToast.getTextOfLatestToast());
        add.mobileEdit.setText("9441300915");
        add.emailEdit.setText("meera@");
        add.addFamilyButton.performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        assertFalse(add.isFinishing());
        // Every attempt was refused, so the server still holds only the account holder.
        assertEquals(1, familySize(userId));
    }

    /** Opens the family list, then the edit screen of the row at this position. */
    private static ProfileFamilyEditActivity edit(int members, int position) {
        ProfileFamilyDetailsActivity list = familyList(members);
        row(list, position).editButton.performClick();
        ProfileFamilyEditActivity edit = (ProfileFamilyEditActivity) Screens.next();
        awaitLists(edit.shakhSpinner, edit.nativeSpinner, edit.citySpinner);
        return edit;
    }

    @Test
    public void editedFamilyMemberIsPrefilledAndUpdatedOnServer() throws Exception {
        String userId = signIn("9441300906");
        addOnServer(userId, "Ravi", "9441300916");
        ProfileFamilyEditActivity edit = edit(2, 1);

        // The edit screen carries the umid of the tapped row.
        assertEquals(onServer(userId, "Ravi").getString("umid"), edit.familyUmid);
        assertEquals("Ravi", edit.firstNameField.getText().toString());
        assertEquals("9441300916", edit.mobileField.getText().toString());
        // 05-06-2012 is the day, month and year sent by addOnServer.
        assertEquals("05-06-2012", edit.birthDateView.getText().toString());
        assertEquals("Male", edit.genderSpinner.getSelectedItem());
        // The member's shakh (3) and native (4), each in its own spinner.
        assertEquals("Mehsana Shakh", edit.shakhSpinner.getSelectedItem());
        assertEquals("Sidhpur", edit.nativeSpinner.getSelectedItem());

        edit.firstNameField.setText("Ravindra");
        edit.mobileField.setText("");
        // An empty mobile is refused before any confirmation dialog appears.
        edit.updateButton.performClick();
        assertEquals("Please enter mobile", ShadowToast.getTextOfLatestToast());
        edit.mobileField.setText("9441300926");
        edit.updateButton.performClick();
        // A valid form asks for confirmation, and only yes sends the update.
        confirm(true);
        Screens.await(edit::isFinishing);

        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        JSONObject ravi = onServer(userId, "Ravindra");
        assertEquals("9441300926", ravi.getString("mobile"));
        // Ids not touched on the form keep their values, and the relationship stays Son.
        assertEquals("3", ravi.getString("shakh_id"));
        assertEquals("4", ravi.getString("native_id"));
        assertEquals("5", ravi.getString("city_id"));
        assertEquals("Son", ravi.getString("relationship"));
    }

    @Test
    public void editingSelfUpdatesSignedInMember() throws Exception {
        signIn("9441300907");
        ProfileFamilyEditActivity edit = edit(1, 0);
        // The relationship field is hidden on the account holder's own row.
        assertEquals(View.GONE, edit.relationshipField.getVisibility());

        edit.firstNameField.setText("Asmita");
        edit.middleNameField.setText("Ramesh");
        edit.lastNameField.setText("Amin");
        edit.postField.setText("Treasurer");
        // Position 2 gives shakh id 2, Surat Shakh, as asserted below.
        select(edit.shakhSpinner, 2);
        edit.updateButton.performClick();
        confirm(true);
        Screens.await(edit::isFinishing);

        // Editing self updates the in-memory member list in AppHelper as well as the server.
        assertEquals(1, AppHelper.profileMembers.size());
        FamilyMember self = AppHelper.profileMembers.get(0);
        assertEquals("Asmita", self.firstName);
        assertEquals("Ramesh", self.middleName);
        assertEquals("Amin", self.lastName);
        assertEquals("Treasurer", self.post);
        assertEquals("9441300907", self.mobile);
        assertEquals("2", self.shakhId);
        assertEquals("Surat Shakh", self.shakhName);
        // Native and city stay at id 1, Unjha and Ahmedabad, because the form left them untouched,
        // and the relationship stays self.
        assertEquals("1", self.nativeId);
        assertEquals("Unjha", self.nativeName);
        assertEquals("1", self.cityId);
        assertEquals("Ahmedabad", self.cityName);
        assertEquals("self", self.relationship);
        // A newly opened profile reads the updated in-memory member and shows the new names and
        // shakh.
        ProfileActivity profile = Screens.open(ProfileActivity.class);
        assertEquals("Asmita Amin", profile.nameView.getText().toString());
        assertEquals("Surat Shakh", profile.shakhView.getText().toString());
    }
}
