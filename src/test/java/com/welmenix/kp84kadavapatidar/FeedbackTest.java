/*
 * Checks FeedbackActivity end to end. A complete form is posted together with the saved user_id,
 * and what the server stored is read back by reflection. An incomplete or invalid form is refused
 * one field at a time in a fixed order, with the error on the offending field and nothing sent.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Job 14: feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        Screens.startHost();
    }

    /** What the stand-in server has stored from submitfeedback.php. */
    private static List<Map<String, String>> stored() {
        // feedback is a private list on the server object; each entry is one submitted form, keyed
        // by field name.
        return ReflectionHelpers.getField(Screens.server, "feedback");
    }

    @Test
    public void submittedFeedbackReachesTheServer() {
        // user_id comes from prefs rather than the form, so it is saved before the screen opens.
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", "77");
        FeedbackActivity screen = Screens.open(FeedbackActivity.class);

        screen.nameInput.setText("Asha Patel");
        screen.mobileInput.setText("9876543210");
        screen.emailInput.setText("asha@mail.example");
        screen.messageInput.setText("Please add the Diwali programme.");
        screen.submitButton.performClick();
        Screens.await(screen::isFinishing);

        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // The newest entry is last, so this checks the submission just made even if other forms
        // were stored earlier.
        Map<String, String> last = stored().get(stored().size() - 1);
        assertEquals("77", last.get("user_id"));
        assertEquals("Asha Patel", last.get("name"));
        assertEquals("9876543210", last.get("mobile"));
        assertEquals("asha@mail.example", last.get("email"));
        assertEquals("Please add the Diwali programme.", last.get("message"));
    }

    @Test
    public void incompleteOrInvalidFormIsRefused() {
        FeedbackActivity screen = Screens.open(FeedbackActivity.class);
        // Counted before the steps and compared at the end, to show that no step posted anything.
        int before = stored().size();
        // Each step types one value, submits, and names the field that must refuse next and its message.
        Object[][] steps = {
                {null, null, screen.nameInput, "Please enter your name."},
                {screen.nameInput, "Asha Patel", screen.mobileInput, "Please enter your mobile."},
                {screen.mobileInput, "5876543210", screen.mobileInput, "Please enter valid mobile."},
                {screen.mobileInput, "9876543210", screen.emailInput, "Please enter your email."},
                {screen.emailInput, "asha@mail", screen.emailInput, "Please enter valid email."},
                {screen.emailInput, "asha@mail.example", screen.messageInput, "Please enter message."},
        };
        // The step order mirrors the order of the checks: name, mobile present, mobile valid,
        // email present, email valid, message. Each step fixes the previous error so the next
        // check is reached.
        for (Object[] step : steps) {
            if (step[0] != null) {
                ((EditText) step[0]).setText((String) step[1]);
            }
            EditText refused = (EditText) step[2];
            // Clearing the error first makes the assertion see the error set by this click, not
            // one left from the step before.
            refused.setError(null);
            screen.submitButton.performClick();
            assertEquals(step[3], String.valueOf(refused.getError()));
        }
        // Gives queued work a chance to run before checking that no dialog opened, the screen
        // stayed open and the server stored nothing.
        Screens.await(() -> true);
        assertNull(Screens.dialog());
        assertFalse(screen.isFinishing());
        assertEquals(before, stored().size());
    }
}
