/*
 * Application subclass that declares no members, so the platform's default Application behavior
 * applies.
 */
package com.welmenix.kp84kadavapatidar;

import android.app.Application;

public class KP extends Application {
}
