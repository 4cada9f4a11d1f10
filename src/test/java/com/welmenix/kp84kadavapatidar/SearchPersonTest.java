/*
 * Checks the member search screens under Robolectric, with members created on the server from
 * Screens.startHost through Screens.register and Screens.post before a screen is opened. The first
 * test follows the whole path: the filter spinners on the search screen, the result list, the
 * family of a tapped row, and the call permission check on that family's mobile row. The other
 * tests cover a family with no members, an empty result that a pull-to-refresh later fills, and an
 * unreachable server. The helpers find spinner entries and list rows by their text, and read the
 * refresh listener by reflection.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 18: search person by place, native and shakh, the result list, and a found member's family. */
@RunWith(RobolectricTestRunner.class)
public class SearchPersonTest {
    /**
     * Runs before each test, so the host and its server are up before any register or post call.
     */
    @Before
    public void setUp() {
        Screens.startHost();
    }

    @Test
    public void filtersListTheMatchingMembersAndARowOpensThatFamily() throws Exception {
        // The string register returns is used below as the member's family_umid and as the user_id
        // of the added family member.
        String kiran = Screens.register("9555000101", "kiran1");
        // These place, native and shakh ids are what the search filters match, and the test
        // expects Kiran in the results after the named entries are picked below.
        Screens.post("updatefamilyprofile", "family_umid", kiran, "first_name", "Kiran", "state_id", "3", "city_id", "7",
                "native_id", "5", "shakh_id", "4");
        // Meera is added to Kiran's family, so she must appear after Kiran in the family details
        // list.
        Screens.post("addfamilyprofile", "user_id", kiran, "first_name", "Meera", "last_name", "Patel",
                "relationship", "Daughter", "gender", "Female", "merital_status", "Unmarried");
        // A second member with no place set, who must not appear in the results.
        Screens.register("9555000102", "other1");

        SearchPersonActivity search = Screens.open(SearchPersonActivity.class);
        // Waits for the screen's first load to finish before any spinner is used;
        // AppUtils.progressDialog must already be set here, or the lambda throws.
        Screens.await(() -> !AppUtils.progressDialog.isShowing());
        // Each choose waits until its entry appears, so a spinner whose entries load only after
        // the previous pick is still handled.
        choose(search.countrySpinner, "India");
        choose(search.stateSpinner, "Rajasthan");
        choose(search.citySpinner, "Jaipur");
        choose(search.nativeSpinner, "Vijapur");
        choose(search.shakhSpinner, "Mumbai Shakh");
        search.searchButton.performClick();

        SearchPersonListActivity list = (SearchPersonListActivity) Screens.next();
        // Both the adapter and the end of the refresh are awaited, so the rows read next are the
        // finished result.
        Screens.await(() -> list.userAdapter != null && !list.refreshLayout.isRefreshing());
        String rows = Screens.text(list.userList);
        // The row text is the assertion message, so a failure prints what the list showed.
        assertTrue(rows, rows.contains("Kiran Patel") && rows.contains("9555000101"));
        assertFalse(rows, rows.contains("9555000102"));
        assertEquals(View.GONE, list.messageText.getVisibility());

        // Only rows laid out on screen are searched (see row), which is enough for a single
        // result.
        row(list.userList, "9555000101").performClick();
        UserFamilyDetailsActivity family = (UserFamilyDetailsActivity) Screens.next();
        Screens.await(() -> family.adapter != null && !AppUtils.progressDialog.isShowing());
        assertTrue(Screens.text(family.recyclerView).contains("Kiran Patel"));
        StringBuilder members = new StringBuilder();
        // The adapter's items are read directly to check their order: the profile owner comes
        // first with relationship self, then the added daughter.
        for (app.model.FamilyMember member : family.adapter.items) {
            members.append(member.firstName).append(' ').append(member.relationship).append(';');
        }
        assertEquals("Kiran self;Meera Daughter;", members.toString());

        // A tap on the mobile row calls only with the call permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // With the permission denied, the tap must start no activity.
        row(family.recyclerView, "9555000101").findViewById(R.id.layoutMobile).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(family.recyclerView, "9555000101").findViewById(R.id.layoutMobile).performClick();
        // Once the permission is granted, the same tap starts a call whose data is the member's
        // tel: URI.
        assertEquals("tel:9555000101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void familyWithNoMembersClosesTheWaitDialog() {
        // Frames only as the clock moves on: a wait dialog left open then fails the check below
        // instead of keeping the looper busy with its endless animation.
        ShadowChoreographer.setPaused(true);
        // The user id gone belongs to no registered member, so the server has no family to return.
        UserFamilyDetailsActivity family = Screens.open(UserFamilyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFamilyDetailsActivity.class).putExtra("user_id", "gone"));
        Screens.await(() -> family.adapter != null);
        assertEquals(0, family.adapter.getItemCount());
        // The dialog must close on an empty reply too, not only when rows arrive.
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void noMatchShowsTheMessageAndARefreshListsAMemberWhoJoinedSince() throws Exception {
        // Filter ids that no member has yet, so the first load finds nothing.
        SearchPersonListActivity list = Screens.open(SearchPersonListActivity.class, filters("3", "5", "9", "2", "3"));
        Screens.await(() -> list.userAdapter != null && !list.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, list.messageText.getVisibility());
        assertEquals("No member found.", list.messageText.getText().toString());

        String ravi = Screens.register("9555000103", "ravi01");
        // Ravi gets exactly the ids in the open screen's filters, so a fresh load must now find
        // him.
        Screens.post("updatefamilyprofile", "family_umid", ravi, "first_name", "Ravi", "country_id", "3", "state_id", "5",
                "city_id", "9", "native_id", "2", "shakh_id", "3");
        // Calls the listener the screen installed, the same one a pull gesture reaches, instead of
        // simulating the swipe.
        installedListener(list.refreshLayout).onRefresh();
        Screens.await(() -> !list.refreshLayout.isRefreshing());
        assertEquals(View.GONE, list.messageText.getVisibility());
        assertTrue(Screens.text(list.userList).contains("Ravi Patel"));
    }

    @Test
    public void unreachableServerShowsTheErrorOnTheMessageLine() {
        String server = System.getProperty("app.server");
        // Points the app at port 1 on loopback, where the test expects nothing to listen, so every
        // request fails to connect.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            SearchPersonListActivity list = Screens.open(SearchPersonListActivity.class, filters("0", "0", "0", "0", "0"));
            Screens.await(() -> list.messageText.getVisibility() == View.VISIBLE);
            assertFalse(list.refreshLayout.isRefreshing());
            // Only checks that some error text is shown, not its wording.
            assertFalse(list.messageText.getText().toString().isEmpty());
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointing at
            // the closed port.
            System.setProperty("app.server", server);
        }
    }

    /** The pull-to-refresh listener the screen installed, as a pull gesture would reach it. */
    private static SwipeRefreshLayout.OnRefreshListener installedListener(SwipeRefreshLayout layout) throws Exception {
        // mListener is the private field SwipeRefreshLayout keeps its listener in; if the library
        // renames it, getDeclaredField throws and the test fails.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
    }

    private static Intent filters(String country, String state, String city, String nativeId, String shakh) {
        // The ids are put as String extras, the same as the search screen's Intent carries them.
        return new Intent(RuntimeEnvironment.getApplication(), SearchPersonListActivity.class)
                .putExtra("country_id", country).putExtra("state_id", state).putExtra("city_id", city)
                .putExtra("native_id", nativeId).putExtra("shakh_id", shakh);
    }

    /** Waits until the spinner offers the entry, then picks it as the user would. */
    static void choose(Spinner spinner, String entry) {
        // Returns once the entry is there; position is then computed again for the pick.
        Screens.await(() -> position(spinner, entry) >= 0);
        spinner.setSelection(position(spinner, entry));
        // Waits until the spinner reports the entry as selected, so the next spinner is not used
        // before this pick has taken effect.
        Screens.await(() -> spinner.getSelectedItem().toString().equals(entry));
    }

    private static int position(Spinner spinner, String entry) {
        // A spinner with no adapter yet gives -1 instead of failing, which keeps choose waiting;
        // with duplicate entries the first one wins.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(entry)) {
                return i;
            }
        }
        return -1;
    }

    /** The shown row of the list whose text contains the given text. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Searches only the children currently attached, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.text(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message includes the whole list's text, to show what was there instead.
        throw new AssertionError("no row with " + text + " in\n" + Screens.text(list));
    }
}
