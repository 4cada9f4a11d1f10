/*
 * Decides, from the server's app-version reply, whether the splash screen shows a blocking update
 * dialog, opens home, or shows the error screen. onSuccess parses the JSON, checks "error", then
 * handles each entry of result.app in turn. A JSON failure or a non-"0" error still opens home; in
 * the error case the server message also appears as a toast. onError sends two exact messages to
 * the error screen and shows any other as a toast. The held SplashActivity serves as the dialog
 * context and as the argument to its static navigation helpers.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welmenix.kp84kadavapatidar.SplashActivity;

import app.network.ResultCallback;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppVersionResponseCallback implements ResultCallback {
    private final SplashActivity splashActivity;

    public AppVersionResponseCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);

            // "error" is compared as the string "0"; a missing key throws JSONException, and the
            // catch below then opens home.
            if (object.getString("error").equals("0")) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray appArray = resultObject.getJSONArray("app");

                for (int i = 0; i < appArray.length(); i++) {
                    JSONObject jsonObject = appArray.getJSONObject(i);
                    // An appstatus other than "1" shows the error screen without looking at the
                    // version.
                    if (jsonObject.getString("appstatus").equals("1")) {
                        // appversion arrives as a string and is parsed as an int: "29" shows the
                        // update dialog, while "28" or lower opens home.
                        if (Integer.parseInt(jsonObject.getString("appversion")) > 28) {
                            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(splashActivity);
                            // Not cancelable, so the back key or a tap outside cannot dismiss it;
                            // the UPDATE button is the only action offered.
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setTitle("[Update] 84 Kadva Patidar!");
                            alertDialogBuilder.setMessage("Update required for use new features!");
                            alertDialogBuilder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the app's store listing through an ACTION_VIEW intent;
                                    // the splash activity itself is not finished here.
                                    splashActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.welmenix.kp84kadavapatidar")));
                                }
                            });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            SplashActivity.openHome(splashActivity);
                        }
                    } else {
                        SplashActivity.showErrorScreen(splashActivity);
                    }
                }

            } else {
                SplashActivity.openHome(splashActivity);
                AppUtils.showToast(splashActivity.getApplicationContext(), object.getString("message"));
            }

        } catch (JSONException e) {
            SplashActivity.openHome(splashActivity);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // Only these two exact strings, compared case-sensitively, lead to the error screen; any
        // other message becomes a toast and the splash screen stays where it is.
        if (result.equals("The server could not be found. Please try again after some time!!")
                || result.equals("Parsing error! Please try again after some time!!Parsing error! Please try again after some time!!")) {
            SplashActivity.showErrorScreen(splashActivity);
        } else {
            AppUtils.showToast(splashActivity, result);
        }
    }
}
