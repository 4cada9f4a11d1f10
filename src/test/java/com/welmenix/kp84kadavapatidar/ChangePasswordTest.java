/*
 * Exercises ChangePasswordActivity against the Screens server. The success test registers a user,
 * saves its id, submits a new password, and then logs in directly to prove that only the new
 * password works and that it was stored in the "password" pref. The refusal test checks that an
 * empty field stops the request, and that a server refusal leaves the screen open with no password
 * saved.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util.AppUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 13: change password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void setUp() {
        Screens.startHost();
    }

    /**
     * Returns only the "message" field of the login reply, such as "Login successful" or "Invalid
     * password".
     */
    private static String login(String mobile, String password) throws Exception {
        return new JSONObject(Screens.post("login", "mobile_email", mobile, "password", password)).getString("message");
    }

    @Test
    public void newPasswordIsStoredAndLogsIn() throws Exception {
        // register returns the new user's id, which the screen reads from the "user_id" pref.
        String userId = Screens.register("9441300013", "first-pass");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "user_id", userId);
        ChangePasswordActivity screen = Screens.open(ChangePasswordActivity.class);

        screen.newPasswordInput.setText("second-pass");
        screen.submitButton.performClick();
        // The screen finishing is the sign that the server accepted the change.
        Screens.await(screen::isFinishing);

        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("second-pass", AppUtils.getPref(screen, "password", ""));
        assertEquals("Login successful", login("9441300013", "second-pass"));
        assertEquals("Invalid password", login("9441300013", "first-pass"));
    }

    @Test
    public void emptyPasswordAndUnknownUserAreRefused() throws Exception {
        // Nothing in this test saves a user_id pref, which leads to the "No such user" refusal
        // below.
        ChangePasswordActivity screen = Screens.open(ChangePasswordActivity.class);

        // Empty: the field says so and nothing is sent.
        screen.submitButton.performClick();
        assertEquals("Please enter new password.", String.valueOf(screen.newPasswordInput.getError()));
        // No dialog at all means the progress dialog never opened, so no request started.
        assertNull(Screens.dialog());

        // No saved user: the server's refusal is shown, the screen stays and no password is saved.
        screen.newPasswordInput.setText("other-pass");
        screen.submitButton.performClick();
        Screens.await(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must also be dismissed on the refusal path.
        assertFalse(AppUtils.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(AppUtils.getPref(screen, "password", "").isEmpty());
    }
}
