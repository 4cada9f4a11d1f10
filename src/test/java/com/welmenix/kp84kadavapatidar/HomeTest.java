/*
 * Checks the home screen's navigation: the drawer header, a drawer menu item, the six-tile menu
 * grid and the back button while the drawer is open. The header reads the signed-in member from
 * the static AppHelper.profileMembers list. So setUp fills that list with one self entry before
 * MainActivity opens, and tearDown empties it again for later tests. Screens that open are picked
 * up either through Screens.next or from the application's queue of started intents.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** Job 8: Home — drawer header and items, the menu grid, back with the drawer open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void setUp() {
        Screens.startHost();
        // The entry marked self is what both the header and the profile screen show; its name and
        // mobile are asserted on each.
        FamilyMember self = new FamilyMember();
        self.relationship = "self";
        self.firstName = "Asha";
        self.lastName = "Patel";
        self.mobile = "7405100801";
        self.uimage = "";
        AppHelper.profileMembers = new ArrayList<>();
        AppHelper.profileMembers.add(self);
        home = Screens.open(MainActivity.class);
    }

    @After
    public void tearDown() {
        AppHelper.profileMembers = new ArrayList<>();
    }

    @Test
    public void drawerHeaderOpensProfileAndChangePasswordItemItsScreen() {
        assertEquals("Asha Patel", home.userName.getText().toString());
        // Passing false skips the opening slide, so the drawer is open at once; closing still
        // animates, hence assertDrawerCloses.
        home.drawerLayout.openDrawer(Gravity.START, false);
        home.profileLayout.performClick();
        Activity profile = Screens.next();
        assertTrue(profile instanceof ProfileActivity);
        assertEquals("Asha Patel", ((TextView) profile.findViewById(R.id.txtUname)).getText().toString());
        assertEquals("7405100801", ((TextView) profile.findViewById(R.id.txtMobile)).getText().toString());
        assertDrawerCloses();

        home.drawerLayout.openDrawer(Gravity.START, false);
        // performIdentifierAction returns true only when the item was found and handled.
        assertTrue(home.navigationView.getMenu().performIdentifierAction(R.id.nav_change_password, 0));
        assertTrue(Screens.next() instanceof ChangePasswordActivity);
        assertDrawerCloses();
    }

    @Test
    public void menuTilesOpenTheirScreens() {
        Class<?>[] screens = {SearchPersonActivity.class, MarriageInformationSubmitActivity.class, ResumeActivity.class,
                EventActivity.class, FeedbackActivity.class, HowToUseActivity.class};
        String[] titles = {"Search Person", "Marriage", "Resume", "Event", "Feedback", "How to Use?"};
        RecyclerView grid = home.menuList;
        // Waits until all six tiles are children of the grid, because
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        Screens.await(() -> grid.getChildCount() == screens.length);
        for (int i = 0; i < screens.length; i++) {
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(i);
            assertTrue(Screens.text(tile.itemView).contains(titles[i]));
            tile.itemView.performClick();
            // Reading the started intent also removes it from the queue, so each iteration sees
            // only the intent of its own tile.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(titles[i], screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        home.drawerLayout.openDrawer(Gravity.START, false);
        // The first back only closes the open drawer; the second, with the drawer closed, finishes
        // the screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertDrawerCloses();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The drawer closes with its slide: frames are drawn as the clock moves on. */
    private void assertDrawerCloses() {
        // The bitmap only gives the decor view a target to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Allows up to 100 steps of 20 ms each, two seconds of main-looper time, before the final
        // check fails.
        for (int i = 0; i < 100 && home.drawerLayout.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
    }
}
