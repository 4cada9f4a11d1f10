package com.welmenix.kp84kadavapatidar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Shared by the tests and the start: the stand-in server, the host's part (Picasso's provider), the main
 * looper and the network, and the screens the app opens.
 */
public final class Screens {
    public static StandInServer server;

    /** Starts the stand-in server once, points the app's server setting at it, grants the permissions and
     * selects in spinners as a device does. */
    public static void startHost() {
        // The server is static, so it is started once for the whole JVM; port 0 lets the system
        // pick a free port.
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // The property is set on every call, so each test points the app at the running server.
        System.setProperty("app.server", server.url());
        // Requests an earlier test left unanswered are not this test's to wait for.
        ShadowRequestQueue.pending.clear();
        // A spinner tells its listener of a selection once, when laid out, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Picasso gets its context from this provider, so screens that load images need it
        // registered.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welmenix.kp84kadavapatidar.com.squareup.picasso");
    }

    /** Posts a form to the stand-in server as the app does and returns the reply body. */
    public static String post(String endpoint, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // The form holds name and value pairs, so an odd length throws; only the values are
        // URL-encoded.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/ws/" + endpoint + ".php").openConnection();
        // Enabling output makes HttpURLConnection send a POST; a reply with an error status makes
        // getInputStream throw.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // "\\A" makes the whole body a single token; an empty body throws
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Registers a member with this mobile number on the stand-in server, sets the password, and returns the
     * user id the server's message gave.
     */
    public static String register(String mobile, String password) throws Exception {
        post("createregisterprofile", "first_name", "Asha", "middle_name", "R", "last_name", "Patel", "birth_date", "01",
                "birth_month", "02", "birth_year", "1990", "gender", "Female", "blood_group", "B+", "merital_status", "Married",
                "address", "12 Lake Road", "latitude", "23.02", "longitude", "72.57", "area_name", "Navrangpura",
                "city_id", "1", "state_id", "1", "country_id", "1", "native_id", "1", "mobile", mobile, "email",
                mobile + "@mail.example", "occupation", "1", "occupation_name", "Teacher", "institute", "City School",
                "qualification", "B.Ed", "shakh_id", "1", "post", "");
        // The user id is read from the newest outbox message, so registration must have sent one;
        // without a match, group() throws IllegalStateException.
        Matcher sms = Pattern.compile("user id is (\\S+)").matcher(server.outbox.get(server.outbox.size() - 1));
        sms.find();
        post("changepassword", "user_id", sms.group(1), "new_password", password);
        return sms.group(1);
    }

    /**
     * Runs the main looper, letting replies from the network arrive, until every request the app has sent
     * has had its reply handled and done is true.
     */
    public static void await(BooleanSupplier done) {
        // 15 seconds at most, then the test fails and reports the latest toast.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // A test that pauses the choreographer gets its frames, and the layout a reply waits behind,
            // as the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowChoreographer.isPaused() ? 20 : 0));
            // done is only asked once no request is pending, so it never sees a half-handled
            // reply.
            if (ShadowRequestQueue.pending.isEmpty() && done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // The sleep gives the network threads time to deliver replies between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the next activity the app starts and opens it as the system would. */
    public static Activity next() {
        // A one-element array holds the intent, because a lambda cannot assign to a local
        // variable.
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return open(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of every shown TextView (buttons and fields included) below root. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not shown is skipped together with everything below it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null) {
                out.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void savePng(View root, File file) throws Exception {
        // Laid out at the display's size, whatever the window had.
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file must have a parent directory, because getParentFile() returns null otherwise.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
