/*
 * Checks the first screens a user meets, under Robolectric against the server from
 * Screens.startHost: the splash with and without saved credentials and with a failing or closed
 * server, login with empty, wrong and right input, the info dialog from login and from the main
 * menu, and the what's new list. Tests that point the app.server property elsewhere are undone
 * after each test. AppUtils.progressDialog is cleared before each test, so a null dialog shows
 * that no request was started. Fresh mobile numbers keep each registration distinct, and signedIn
 * reads the members the app keeps after sign-in.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.extra.shared.common.data.store.AppHelper;
import app.model.FamilyMember;
import app.util.AppUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** Jobs 1-4: start, login, the info dialog and the what's new list, as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    @Before
    public void setUp() {
        Screens.startHost();
        // A dialog left from an earlier test would hide whether this test sent a request at all
        // (see the empty field check).
        AppUtils.progressDialog = null;
    }

    @After
    public void restoreServer() {
        // Runs after every test, so one that points the app at another server cannot affect the
        // next.
        System.setProperty("app.server", Screens.server.url());
    }

    private static String freshMobile() {
        // Nine digits of nanoTime after a leading 9: a nanoTime ending in 678901234 gives
        // 9678901234, a ten-digit number unlikely to be registered already.
        return "9" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    private static boolean signedIn(String mobile) {
        // Reads the members the app stores in AppHelper once a sign-in succeeds.
        for (FamilyMember member : AppHelper.profileMembers) {
            if (mobile.equals(member.mobile)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashOpensLoginWithoutSavedCredentialsAndMainWithThem() throws Exception {
        Screens.open(SplashActivity.class);
        // A fresh Robolectric application has no saved credentials, so the splash goes to login.
        assertTrue(Screens.next() instanceof LoginActivity);

        String mobile = freshMobile();
        Screens.register(mobile, "secret1");
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "mobile_email", mobile);
        AppUtils.savePref(RuntimeEnvironment.getApplication(), "password", "secret1");
        Screens.open(SplashActivity.class);
        Activity next = Screens.next();
        assertTrue(next instanceof MainActivity);
        assertTrue(signedIn(mobile));
        assertEquals("Asha Patel", ((TextView) next.findViewById(R.id.txtUname)).getText().toString());
        // The sign-in used the progress dialog, so it exists here, and it must be closed again.
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void splashServerErrorOffersRetryAndUnreachableServerIsToldByToast() throws Exception {
        // A server that fails (HTTP 500) gives the retry dialog; RETRY starts the splash again.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers HTTP 500, so any request the splash makes fails with a server error.
        failing.createContext("/", exchange -> {
            byte[] body = "Internal Server Error".getBytes();
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        try {
            // The server was bound to port 0, so the port the system chose is read back from its
            // address.
            System.setProperty("app.server", "http://127.0.0.1:" + failing.getAddress().getPort());
            SplashActivity splash = Screens.open(SplashActivity.class);
            Screens.await(() -> Screens.dialog() != null && Screens.dialog().isShowing());
            AlertDialog retry = (AlertDialog) Screens.dialog();
            assertTrue(Screens.text(retry.getWindow().getDecorView()).contains("Cannot reach the server"));
            // The positive button is the retry; it starts the splash again and finishes this one.
            retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent again = shadowOf(splash).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            // Stops at once, with no wait for open exchanges.
            failing.stop(0);
        }

        // A closed port: the app shows the connection message (its onError shows the retry dialog
        // only for the server-error text).
        int closed;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so connects are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        System.setProperty("app.server", "http://127.0.0.1:" + closed);
        // Keeps the retry dialog from above, if any, so the check below can tell that no new retry
        // dialog was shown.
        Dialog before = Screens.dialog();
        Screens.open(SplashActivity.class);
        Screens.await(() -> "Cannot connect to Internet...Please check your connection!"
                .equals(ShadowToast.getTextOfLatestToast()));
        // Either no new dialog was opened, or the one there is not showing.
        assertTrue(Screens.dialog() == before || !Screens.dialog().isShowing());
    }

    @Test
    public void loginSignsInRefusesEmptyFieldsAndShowsTheServersMessage() throws Exception {
        String mobile = freshMobile();
        Screens.register(mobile, "pass123");
        LoginActivity login = Screens.open(LoginActivity.class);

        // Empty fields: the field says why, and nothing is sent.
        login.loginButton.performClick();
        assertEquals("Please enter mobile or email.", login.mobileEmailInput.getError().toString());
        login.mobileEmailInput.setText(mobile);
        // With the mobile filled in, the same tap moves on to the password check.
        login.loginButton.performClick();
        assertEquals("Please enter password.", login.passwordInput.getError().toString());
        // setUp cleared the dialog, so still null means neither empty case started a request.
        assertNull(AppUtils.progressDialog);

        // Wrong password: the server's message, and the screen stays.
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        Screens.await(() -> !AppUtils.progressDialog.isShowing());
        // The toast carries the server's own message text.
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Right password: home, with the member signed in and the credentials saved.
        login.passwordInput.setText(" pass123 ");
        login.loginButton.performClick();
        assertTrue(Screens.next() instanceof MainActivity);
        assertTrue(signedIn(mobile));
        assertEquals("pass123", AppUtils.getPref(login, "password", ""));
        // Login is finished, so back does not return to it from home.
        assertTrue(login.isFinishing());
    }

    @Test
    public void infoDialogFromLoginAndFromMainsHelpMenu() {
        LoginActivity login = Screens.open(LoginActivity.class);
        // The same dialog opens from the login button and the help menu item below, checked by the
        // one helper.
        login.infoButton.performClick();
        assertInfoDialog(login);

        MainActivity main = Screens.open(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_help);
        assertInfoDialog(main);
    }

    private static void assertInfoDialog(Activity activity) {
        Dialog dialog = Screens.dialog();
        assertTrue(dialog.isShowing());
        TextView version = dialog.findViewById(R.id.txtVersion);
        TextView contact = dialog.findViewById(R.id.txtContact);
        assertEquals("Version 2.8", version.getText().toString());
        // Tapping the contact number must start a call to the number shown, trimmed.
        contact.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contact.getText().toString().trim(), call.getData().toString());
    }

    @Test
    public void whatsNewListsTheServersEntries() {
        LoginActivity login = Screens.open(LoginActivity.class);
        login.whatsNewButton.performClick();
        Activity whatsNew = Screens.next();
        assertTrue(whatsNew instanceof WhatsNewActivity);
        Screens.await(() -> ((WhatsNewActivity) whatsNew).adapter != null);
        // Waits for both versions' rows to be laid out before reading the text.
        Screens.await(() -> ((WhatsNewActivity) whatsNew).listView.getChildCount() == 2);
        String shown = Screens.text(whatsNew.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 2.8") && shown.contains("Version 2.7"));
        // The current version (28) is open with its bug fixes and new features.
        assertTrue(shown, shown.contains("*  Family list refreshes after a member is deleted.")
                && shown.contains("*  Search person by place, native and shakh."));
        // An entry of the older version, which stays closed, so its lines must not show.
        assertFalse(shown, shown.contains("Marriage biodata with photos."));
        assertFalse(AppUtils.progressDialog.isShowing());

        // A row bound again (as on scrolling back) lists each line once.
        RecyclerView list = ((WhatsNewActivity) whatsNew).listView;
        // Rebinding every row and laying the list out again in a fixed 720 by 4000 area must give
        // the same text, so a rebind does not append the lines a second time.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        assertEquals(shown, Screens.text(whatsNew.getWindow().getDecorView()));
    }
}
