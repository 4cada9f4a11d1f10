/*
 * Robolectric tests for two areas. The first sends real requests through HttpRequestSender to the
 * server Screens starts. It checks that a reply reaches onSuccess unchanged and that a refused
 * connection reaches onError as AppUtils' message for NoConnectionError. The second pins the rules
 * of AppUtils' time formatting, mobile and email validation, and list lookup with example values.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.network.HttpRequestSender;
import app.network.ResultCallback;
import app.util.AppUtils;

import com.android.volley.CacheDispatcher;
import com.android.volley.NoConnectionError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The rules the start and login jobs rest on: the reply dispatch and AppUtils' checks. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {
    /**
     * Set by the callback inside send; both null means no reply has come yet.
     */
    private String success, error;

    @Before
    public void setUp() {
        Screens.startHost();
    }

    @After
    public void restoreServer() {
        // After each test the server setting points back to the Screens server. This undoes the
        // redirect to a closed port even when an assertion failed before the end.
        System.setProperty("app.server", Screens.server.url());
    }

    /**
     * Clears both results first, so a value left from an earlier send cannot end the wait. It then
     * blocks until one of the callbacks has fired.
     */
    private void send(String url, Map<String, String> params) {
        success = null;
        error = null;
        new HttpRequestSender(RuntimeEnvironment.getApplication(), url, params, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                success = response;
            }

            @Override
            public void onError(String responseError) {
                error = responseError;
            }
        });
        Screens.await(() -> success != null || error != null);
    }

    @Test
    public void replyReachesOnSuccessRawAndRefusalReachesOnErrorAsMessage() throws Exception {
        // The placeholder host is replaced by the server setting; the form goes as the sender's map.
        String mobile = "8" + String.format("%09d", System.nanoTime() % 1000000000L);
        Screens.register(mobile, "pw4321");
        Map<String, String> params = new HashMap<>();
        params.put("mobile_email", mobile);
        params.put("password", "pw4321");
        send("https://community.example/ws/login.php", params);
        assertNull(error);
        // Posting the same form directly must give exactly the string the sender delivered, which
        // shows onSuccess gets the body unparsed.
        assertEquals(Screens.post("login", "mobile_email", mobile, "password", "pw4321"), success);

        int closed;
        // Binding to port 0 takes a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the next connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        System.setProperty("app.server", "http://127.0.0.1:" + closed);
        send("https://community.example/ws/appversion.php", null);
        assertNull(success);
        assertEquals(AppUtils.getErrorMessage(new NoConnectionError()), error);
        assertEquals("Cannot connect to Internet...Please check your connection!", error);

        // Every request goes through the one queue, so its dispatcher threads are started once.
        assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count());
    }

    @Test
    public void appUtilsRules() {
        // formatTime uses a 12-hour clock: hour 0 shows as 12 AM, 12 as 12 PM and 23 as 11 PM.
        // Minutes are padded to two digits; hours are not.
        assertEquals("12:05 AM", AppUtils.formatTime(0, 5));
        assertEquals("9:07 AM", AppUtils.formatTime(9, 7));
        assertEquals("12:30 PM", AppUtils.formatTime(12, 30));
        assertEquals("11:59 PM", AppUtils.formatTime(23, 59));

        // A ten-digit number passes when it starts with 6 or 9 and fails with 5. Wrong length or a
        // non-digit also fails.
        assertFalse(AppUtils.isNotValidMobile("9876543210"));
        assertFalse(AppUtils.isNotValidMobile("6000000000"));
        assertTrue(AppUtils.isNotValidMobile("5876543210"));
        assertTrue(AppUtils.isNotValidMobile("98765"));
        assertTrue(AppUtils.isNotValidMobile("98765432101"));
        assertTrue(AppUtils.isNotValidMobile("98765x3210"));

        assertFalse(AppUtils.isNotValidEmail("asha.patel@mail.example"));
        assertTrue(AppUtils.isNotValidEmail("asha.patel.mail.example"));
        assertTrue(AppUtils.isNotValidEmail("asha@"));
        assertTrue(AppUtils.isNotValidEmail(""));

        // Returns the index of the match, and 0 when there is none, which is the same index as the
        // "Select" entry.
        assertEquals(2, AppUtils.indexOfItem(Arrays.asList("Select", "Ahmedabad", "Surat"), "Surat"));
        assertEquals(0, AppUtils.indexOfItem(Arrays.asList("Select", "Ahmedabad", "Surat"), "Pune"));
    }
}
