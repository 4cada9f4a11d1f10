/*
 * Covers the marriage biodata flow across three screens. The submit screen lists the signed-in
 * account's biodata and holds the form, the search screen filters all biodata by gender and
 * birth-year range, and the details screen shows one entry. Fixtures are built directly on the
 * server side through Screens.post: member adds a family member and returns its umid, biodata
 * attaches weight and height to it, and ownBiodata reads back what an account holds. The account a
 * screen works for is the user_id preference, so it is saved before that screen opens.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Job 19: marriage biodata — submit for an unmarried member, edit, delete, search all and open one. */
@RunWith(RobolectricTestRunner.class)
public class MarriageTest {
    @Before
    public void setUp() {
        Screens.startHost();
    }

    @Test
    public void submittedBiodataIsListedFoundBySearchAndShownInFull() throws Exception {
        String account = Screens.register("9555000201", "rohan1");
        // The signed-in account gets an unmarried son and a married daughter. A second account
        // gets biodata for a man born in 1985 and a woman born in 2001, and the later search must
        // leave both of them out.
        member(account, "Rohan", "Male", "2000", "Unmarried", "9555000211");
        member(account, "Sita", "Female", "1999", "Married", "9555000212");
        String others = Screens.register("9555000202", "other2");
        biodata(member(others, "Arjun", "Male", "1985", "Unmarried", "9555000221"), "70", "6", "0");
        biodata(member(others, "Priya", "Female", "2001", "Unmarried", "9555000222"), "48", "5", "1");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", account);

        MarriageInformationSubmitActivity own = Screens.open(MarriageInformationSubmitActivity.class);
        Screens.await(() -> own.usersAdapter != null && !AppUtils.progressDialog.isShowing());
        // The unmarried son has no biodata yet, so the account's own list starts empty.
        assertEquals(0, own.usersAdapter.getItemCount());
        own.findViewById(R.id.btnEdit).performClick();
        assertEquals(View.VISIBLE, own.formLayout.getVisibility());
        own.findViewById(R.id.layoutUnmarriedHeader).performClick();
        SearchPersonTest.choose(own.unmarriedSpinner, "Rohan Patel");
        // The married member must not be offered, and the spinner holds two entries.
        assertEquals(2, own.unmarriedSpinner.getAdapter().getCount());
        own.weightEdit.setText("62");
        SearchPersonTest.choose(own.heightFeetSpinner, "5");
        SearchPersonTest.choose(own.heightInchSpinner, "4");
        own.birthPlaceEdit.setText("Mehsana");
        own.timeText.performClick();
        TimePickerDialog time = (TimePickerDialog) Screens.dialog();
        // 19:05 on the 24-hour picker is stored as 7:05 PM, as the server record check below
        // shows.
        time.updateTime(19, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        own.additionalInfoEdit.setText("Likes music");
        own.findViewById(R.id.btnSubmit).performClick();
        Screens.await(() -> own.usersAdapter.getItemCount() == 1 && !AppUtils.progressDialog.isShowing());
        assertEquals("Marriage information submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, own.formLayout.getVisibility());
        String row = Screens.text(own.usersRecyclerView);
        // The shown birth date, 01-02-2000, is built from the day, month and year that member
        // sent.
        assertTrue(row, row.contains("Rohan Patel") && row.contains("active") && row.contains("01-02-2000"));
        JSONObject stored = ownBiodata(account).getJSONObject(0);
        assertEquals("62|5|4|Mehsana|7:05 PM|Likes music", stored.getString("weight") + "|" + stored.getString("height_feet")
                + "|" + stored.getString("height_inch") + "|" + stored.getString("birth_place") + "|"
                + stored.getString("birth_time") + "|" + stored.getString("additional_info"));

        own.findViewById(R.id.btnView).performClick();
        MarriageActivity all = (MarriageActivity) Screens.next();
        // With Male and 1995 to 2002, the 1985 man is too old and the 2001 woman has the wrong
        // gender, so only the biodata just submitted can match.
        SearchPersonTest.choose(all.findViewById(R.id.spinnerGender), "Male");
        SearchPersonTest.choose(all.findViewById(R.id.spinnerYearFrom), "1995");
        SearchPersonTest.choose(all.yearToSpinner, "2002");
        all.findViewById(R.id.btnSearch).performClick();
        Screens.await(() -> all.adapter != null && !AppUtils.progressDialog.isShowing());
        String found = Screens.text(all.recyclerView);
        // Unjha and Ahmedabad Shakh are expected even though the typed birth place was Mehsana, so
        // these texts do not come from the typed birth place.
        assertTrue(found, found.contains("Rohan Patel") && found.contains("Unjha") && found.contains("Ahmedabad Shakh"));
        assertFalse(found, found.contains("Arjun") || found.contains("Priya"));
        // When results are found the filter panel is hidden; when nothing matches it stays
        // visible.
        assertEquals(View.GONE, all.contentLayout.getVisibility());

        SearchPersonTest.row(all.recyclerView, "Rohan Patel").performClick();
        MarriageInformationUsersDetailsActivity details = (MarriageInformationUsersDetailsActivity) Screens.next();
        Screens.await(() -> details.usersAdapter != null && !AppUtils.progressDialog.isShowing());
        String full = Screens.text(details.usersRecyclerView);
        // Weight is shown with Kg, and height as feet and inches: 5'4'' for the 5 and 4 chosen in
        // the form.
        for (String shown : new String[]{"Rohan Patel", "01-02-2000", "62 Kg", "5'4''", "9555000211", "Unjha", "Ahmedabad Shakh"}) {
            assertTrue(shown + " in\n" + full, full.contains(shown));
        }
    }

    @Test
    public void ownEntryIsEditedWithItsValuesPrefilledThenDeleted() throws Exception {
        String account = Screens.register("9555000203", "neha01");
        biodata(member(account, "Neha", "Female", "1998", "Unmarried", "9555000231"), "50", "5", "2");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", account);
        MarriageInformationSubmitActivity own = Screens.open(MarriageInformationSubmitActivity.class);
        Screens.await(() -> own.usersAdapter != null && own.usersAdapter.getItemCount() == 1);

        // Edit in the row menu opens the form filled with the stored values.
        menu(SearchPersonTest.row(own.usersRecyclerView, "Neha Patel"), R.id.actionEdit);
        Screens.await(() -> true);
        assertEquals(View.VISIBLE, own.formLayout.getVisibility());
        assertEquals("Neha Patel", own.unmarriedSpinner.getSelectedItem());
        assertEquals("50|5|2", own.weightEdit.getText() + "|" + own.heightFeetSpinner.getSelectedItem() + "|"
                + own.heightInchSpinner.getSelectedItem());
        own.weightEdit.setText("52");
        own.findViewById(R.id.btnSubmit).performClick();
        Screens.await(() -> "Marriage information updated successfully".equals(ShadowToast.getTextOfLatestToast())
                && own.usersAdapter.getItemCount() == 1 && !AppUtils.progressDialog.isShowing());
        // The server copy must hold the new weight, while feet and inch keep the values set by
        // biodata.
        JSONObject stored = ownBiodata(account).getJSONObject(0);
        assertEquals("52|5|2", stored.getString("weight") + "|" + stored.getString("height_feet") + "|"
                + stored.getString("height_inch"));

        // Delete asks for confirmation first, and only the positive button removes the entry.
        menu(SearchPersonTest.row(own.usersRecyclerView, "Neha Patel"), R.id.actionDelete);
        ((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> own.usersAdapter.getItemCount() == 0 && !AppUtils.progressDialog.isShowing());
        assertEquals("Marriage information deleted successfully", ShadowToast.getTextOfLatestToast());
        // The entry is gone from the server as well as from the list.
        assertEquals(0, ownBiodata(account).length());
    }

    @Test
    public void withoutAnUnmarriedMemberNothingIsSubmittedAndViewIsRefused() throws Exception {
        String account = Screens.register("9555000204", "solo01");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", account);
        MarriageInformationSubmitActivity own = Screens.open(MarriageInformationSubmitActivity.class);
        Screens.await(() -> own.usersAdapter != null && !AppUtils.progressDialog.isShowing());
        own.findViewById(R.id.btnEdit).performClick();
        own.findViewById(R.id.layoutUnmarriedHeader).performClick();
        Screens.await(() -> own.unmarriedSpinner.getAdapter() != null);
        // With no unmarried member the spinner holds only this text, and submit treats it as no
        // selection.
        assertEquals("No unmarried family member", own.unmarriedSpinner.getSelectedItem());
        own.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select unmarried member", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ownBiodata(account).length());

        own.findViewById(R.id.btnView).performClick();
        // Viewing the biodata of others is refused until the account has an entry of its own, and
        // no screen is started.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Add Biodata"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void searchWithoutRecordsSaysSoAndKeepsTheFilterOpen() {
        MarriageActivity all = Screens.open(MarriageActivity.class);
        SearchPersonTest.choose(all.findViewById(R.id.spinnerGender), "Female");
        Spinner from = all.findViewById(R.id.spinnerYearFrom);
        // Picks the last start year. The wait below holds until the end-year list shrinks to that
        // single year, which makes the range one year wide.
        SearchPersonTest.choose(from, from.getAdapter().getItem(from.getAdapter().getCount() - 1).toString());
        Screens.await(() -> all.years != null && all.years.size() == 1 && all.yearTo.equals(all.years.get(0)));
        all.findViewById(R.id.btnSearch).performClick();
        Screens.await(() -> all.adapter != null && !AppUtils.progressDialog.isShowing());
        // Nothing matches a female in that one-year range, so the list is empty and a toast
        // reports it.
        assertEquals("No any records", ShadowToast.getTextOfLatestToast());
        assertEquals(0, all.adapter.getItemCount());
        assertEquals(View.VISIBLE, all.contentLayout.getVisibility());
    }

    /** Adds a family member to the account on the stand-in and returns its umid. */
    private static String member(String account, String name, String gender, String year, String marital, String mobile)
            throws Exception {
        // Day 01 and month 02 are fixed, so every member is born on the first of February of the
        // given year, and the native, shakh and city ids are all 1.
        Screens.post("addfamilyprofile", "user_id", account, "first_name", name, "last_name", "Patel", "gender", gender,
                "birth_date", "01", "birth_month", "02", "birth_year", year, "merital_status", marital, "mobile", mobile,
                "native_id", "1", "shakh_id", "1", "city_id", "1", "relationship", "Child");
        // The umid is taken from the last entry of the fetched family, so this relies on a new
        // member being listed last.
        JSONArray family = new JSONObject(Screens.post("usersfamilydetails", "user_id", account))
                .getJSONObject("result").getJSONArray("user");
        return family.getJSONObject(family.length() - 1).getString("umid");
    }

    private static void biodata(String umid, String weight, String feet, String inch) throws Exception {
        // Birth place is always Unjha and birth time 6:00 AM, and both images are left empty.
        Screens.post("submitmarriageinfo", "umid", umid, "weight", weight, "height_feet", feet, "height_inch", inch,
                "birth_place", "Unjha", "birth_time", "6:00 AM", "additional_info", "", "marriage_image", "",
                "kundali_image", "");
    }

    private static JSONArray ownBiodata(String account) throws Exception {
        return new JSONObject(Screens.post("fetchmarriageinfo", "user_id", account)).getJSONObject("result")
                .getJSONArray("unmarriedUser");
    }

    /** Opens the row's menu and picks the item, as a tap on it would. */
    static void menu(View row, int item) {
        // The row's menu button shows the popup, and Robolectric keeps the latest one shown.
        row.findViewById(R.id.ibtnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the chosen item instead of tapping the
        // shown popup. The method is package-private so other tests in this package can reuse it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
