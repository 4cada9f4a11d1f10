/*
 * Runs the app's start-up sequence. onCreate first requests any missing permissions. Once all are
 * granted, either directly in onCreate or later in onRequestPermissionsResult, checkAppVersion
 * checks the network and posts to the app-version endpoint with AppVersionResponseCallback.
 * openHome and showErrorScreen are static helpers that take the activity as an argument. openHome
 * replays the saved login through SplashLoginResponseListener or opens LoginActivity;
 * showErrorScreen's only button goes to SplashRetryDialogListener.
 */
package com.welmenix.kp84kadavapatidar;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.listeners.AppVersionResponseCallback;
import app.listeners.PermissionDeniedListener;
import app.listeners.SplashLoginResponseListener;
import app.listeners.SplashRetryDialogListener;
import app.network.HttpRequestSender;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launcher: asks for the permissions the app uses, checks the network and the server's app
 * version, then logs in with the saved credentials or opens the login screen.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Marks this screen's permission request; onRequestPermissionsResult ignores replies with any
     * other code.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * With saved credentials the login is posted again; without, the login screen opens.
     */
    public static void openHome(SplashActivity activity) {
        // Both prefs default to "", so a missing key counts as not saved.
        String mobileEmail = AppUtils.getPref(activity, "mobile_email", "");
        String password = AppUtils.getPref(activity, "password", "");
        // If either value is empty, the user goes to the login screen, even when the other value
        // is saved.
        if (!mobileEmail.isEmpty() && !password.isEmpty()) {
            AppUtils.showProgressDialog(activity, "Authenticate");
            // Shows the dialog and starts a fresh signed-in list for the listener to fill.
            AppHelper.profileMembers = StringHelper.createList(AppUtils.progressDialog);
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile_email", mobileEmail);
            params.put("password", password);
            new HttpRequestSender(activity,
                    "https://community.example/ws/login.php",
                    params,
                    new SplashLoginResponseListener(activity, mobileEmail, password));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing removes the splash from the back stack, so pressing back on the login
            // screen does not return here.
            activity.finish();
        }
    }

    /**
     * The server or the network is not there: the only way on is to start the splash again.
     */
    public static void showErrorScreen(SplashActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back or a tap outside cannot dismiss it; RETRY is the only way out.
        builder.setCancelable(false);
        builder.setTitle("Connection error");
        builder.setMessage("Cannot reach the server. Please check your connection and try again.");
        builder.setPositiveButton("RETRY", new SplashRetryDialogListener(activity));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            checkAppVersion();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Builds the full list on every call and returns only the permissions not yet granted; an
     * empty result means all are granted. Example: on API 33 with only CALL_PHONE granted, it
     * returns just ACCESS_FINE_LOCATION, since storage is not asked for there.
     */
    public List<String> missingPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // From Android 13 the storage permission is no longer granted to apps; images come
        // through the picker there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Asks the system again instead of reading grantResults, so the outcome is correct even
        // when the result arrays are empty, as happens when the request is interrupted.
        if (missingPermissions().isEmpty()) {
            checkAppVersion();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Permissions required");
        builder.setMessage("This app needs the phone, location and storage permissions to work.");
        // ALLOW asks again for whatever is still missing at the moment of the click. The reply
        // comes back here with the same code, so this dialog repeats until everything is granted
        // or CANCEL is chosen.
        builder.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(SplashActivity.this,
                        missingPermissions().toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        });
        builder.setNegativeButton("CANCEL", new PermissionDeniedListener(this));
        builder.create().show();
    }

    public void checkAppVersion() {
        // When offline, no request is sent and the retry dialog appears at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            showErrorScreen(this);
            return;
        }
        // Null params: the version check sends no form fields.
        new HttpRequestSender(this, "https://community.example/ws/appversion.php", null,
                new AppVersionResponseCallback(this));
    }
}
