/*
 * Drives the forgot-password screen end to end: a mobile number is typed, an OTP is requested and
 * appears in the OTP field, and submitting it makes the server side send the account's password as
 * a text message kept in Screens.server.outbox. Each test compares the outbox size before and
 * after submit, so it can tell one sent message from none. The sendOtp helper also checks the
 * form's locked state once an OTP arrives: mobile field and send button disabled, submit enabled.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 7: forgot password — phone OTP through the sign-in stand-in, then the password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private ForgotPasswordActivity screen;

    @Before
    public void setUp() {
        // Screens.startHost runs before the screen opens, in the same order as in every test class
        // here.
        Screens.startHost();
        screen = Screens.open(ForgotPasswordActivity.class);
    }

    @Test
    public void otpFillsThenPasswordIsSentBySmsToRegisteredMobile() throws Exception {
        Screens.register("7405100701", "kesar12");
        sendOtp("7405100701");
        // The count is taken after the OTP step, so only messages caused by submit are counted.
        int sent = Screens.server.outbox.size();
        screen.submitButton.performClick();
        Screens.await(() -> screen.isFinishing());
        assertEquals("Your user id and password are sent to your mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, Screens.server.outbox.size());
        String sms = Screens.server.outbox.get(sent);
        // A message is the mobile number, a colon and a space, then the text, and the text must
        // end with the password registered above.
        assertTrue(sms, sms.startsWith("7405100701: ") && sms.endsWith("your password is kesar12"));
    }

    @Test
    public void unknownMobileShowsServerMessageAndResetsForm() {
        sendOtp("7405100702");
        int sent = Screens.server.outbox.size();
        screen.submitButton.performClick();
        Screens.await(() -> "Mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the number, the wait dialog is closed and the form is back in
        // its before-OTP state, so another number can be tried.
        assertFalse(AppUtils.progressDialog.isShowing());
        assertTrue(screen.mobileInput.isEnabled() && screen.sendOtpButton.isEnabled());
        assertFalse(screen.submitButton.isEnabled());
        assertFalse(screen.isFinishing());
        assertEquals(sent, Screens.server.outbox.size());
    }

    @Test
    public void badMobileOrOtpIsRefusedWithoutSms() {
        // Kept so the test can later prove that neither refused click started a wait, since a
        // started wait would leave a different object in AppUtils.progressDialog.
        android.app.Dialog before = AppUtils.progressDialog;
        screen.sendOtpButton.performClick();
        assertEquals("Please enter your mobile.", screen.mobileInput.getError().toString());
        screen.mobileInput.setText("5405100701");
        screen.sendOtpButton.performClick();
        assertEquals("Please enter valid mobile.", screen.mobileInput.getError().toString());
        assertSame("no OTP started", before, AppUtils.progressDialog);
        assertTrue(screen.mobileInput.isEnabled());

        sendOtp("7405100703");
        String otp = screen.otpInput.getText().toString();
        screen.otpInput.setText("");
        screen.submitButton.performClick();
        assertEquals("Please enter OTP.", screen.otpInput.getError().toString());
        int sent = Screens.server.outbox.size();
        // Any code other than the filled one is wrong: if the filled code is 000000 then 111111 is
        // typed, otherwise 000000, so the two always differ.
        screen.otpInput.setText(otp.equals("000000") ? "111111" : "000000");
        screen.submitButton.performClick();
        Screens.await(() -> "OTP is not verify, Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.progressDialog.isShowing());
        assertEquals(sent, Screens.server.outbox.size());
    }

    /** Types the mobile, sends the OTP and waits for the stand-in's code to fill the OTP field. */
    private void sendOtp(String mobile) {
        screen.mobileInput.setText(mobile);
        screen.sendOtpButton.performClick();
        // Six digits in the field mark the OTP as delivered.
        Screens.await(() -> screen.otpInput.getText().toString().matches("[0-9]{6}"));
        assertFalse(AppUtils.progressDialog.isShowing());
        assertTrue(screen.submitButton.isEnabled());
        assertFalse(screen.mobileInput.isEnabled() || screen.sendOtpButton.isEnabled());
    }
}
