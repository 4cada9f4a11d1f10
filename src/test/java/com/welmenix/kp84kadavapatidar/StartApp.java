/*
 * Runs the app from its launcher under Robolectric and records each screen it reaches, as printed
 * text and as a PNG rendered with native graphics on a 360 by 640 dp screen. It starts the host,
 * optionally registers a member from the start.user property and saves their credentials, then
 * shows the splash, the screen the splash opens and, when that is MainActivity, the same screen
 * with its drawer open. show numbers the screens in the order reached and prints any showing
 * dialog separately.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the stand-in server, then the manifest's launcher under Robolectric, the app's host
 * here. Prints the visible text of each screen reached and saves it as target/screens/NN-Name.png.
 * With -Dstart.user=MOBILE:PASSWORD that member is registered and saved as the signed-in credentials.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Counts the screens shown so far and numbers the file names, across all calls of show.
     */
    private int count;

    @Test
    public void start() throws Exception {
        Screens.startHost();
        System.out.println("Stand-in server: " + Screens.server.url());
        String user = System.getProperty("start.user");
        if (user != null && user.contains(":")) {
            // The limit of 2 lets the password contain colons: 9555000101:pa:ss gives mobile
            // 9555000101 and password pa:ss.
            String[] credentials = user.split(":", 2);
            Screens.register(credentials[0], credentials[1]);
            // With these saved, the splash signs in and opens MainActivity instead of the login
            // screen, as StartLoginTest checks.
            AppUtils.savePref(RuntimeEnvironment.getApplication(), "mobile_email", credentials[0]);
            AppUtils.savePref(RuntimeEnvironment.getApplication(), "password", credentials[1]);
        }
        Activity screen = Screens.open(SplashActivity.class);
        show(screen);
        screen = Screens.next();
        show(screen);
        if (screen instanceof MainActivity) {
            DrawerLayout drawer = screen.findViewById(R.id.drawer);
            // Opens without animation, so the drawer is fully out when the screen is captured.
            drawer.openDrawer(GravityCompat.START, false);
            show(screen);
        }
    }

    private void show(Activity screen) throws Exception {
        Screens.await(() -> true);
        // For example, the first call on the splash gives 01-SplashActivity.
        String name = String.format("%02d-%s", ++count, screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + name + "\n" + Screens.text(root));
        Screens.savePng(root, new File("target/screens/" + name + ".png"));
        // A dialog lives in its own window, so the activity's decor view text above does not
        // include it.
        Dialog dialog = Screens.dialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog\n" + Screens.text(dialog.getWindow().getDecorView()));
        }
    }
}
