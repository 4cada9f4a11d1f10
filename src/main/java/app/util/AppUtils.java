/*
 * Static helpers used across screens: network checks, toasts and a spinner dialog, Volley error
 * text, email and mobile validation, string storage in one private preferences file,
 * JPEG-to-Base64 encoding, a layout animation and 12-hour time formatting. The only state the
 * methods share is the static progressDialog and the preferences file named "data". Every
 * preference helper reads and writes that same file.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welmenix.kp84kadavapatidar.R;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class AppUtils extends AppCompatActivity {

    /**
     * Holds only the most recently built dialog, because each showProgressDialog call overwrites
     * it.
     */
    public static AlertDialog progressDialog;
    public static String pendingLongitude = "", pendingLatitude = "";

    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        // Returns true only when the active network is connected or connecting and the Wi-Fi or
        // mobile network is as well; any other transport type gives false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            boolean wifiAvailable = false;
            boolean mobileAvailable = false;
            NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                mobileAvailable = true;
            }
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                wifiAvailable = true;
            }
            return wifiAvailable || mobileAvailable;
        }
        return false;
    }

    /**
     * Only builds the dialog and blocks cancelling it; the caller shows and later dismisses it
     * through progressDialog.
     */
    public static void showProgressDialog(Context context, String message) {
        progressDialog = new SpotsDialog(context, message);
        progressDialog.setCancelable(false);
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getErrorMessage(VolleyError error) {
        // Checks run top to bottom and the first matching type wins; null or any other error type
        // falls through to the generic message.
        String errorMessage;
        if (error instanceof NetworkError) {
            errorMessage = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof ServerError) {
            errorMessage = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof AuthFailureError || error instanceof NoConnectionError) {
            errorMessage = "Cannot connect to Internet...Please check your connection!";
        } else if (error instanceof TimeoutError) {
            errorMessage = "Connection TimeOut! Please check your internet connection.";
        } else {
            errorMessage = "Invalid error, Please try again!";
        }
        return errorMessage;
    }

    public static boolean isNotValidEmail(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNotValidMobile(String mobile) {
        // Needs exactly ten digits with the first from 6 to 9: a ten-digit string starting with 7
        // passes, while one starting with 5 or eleven digits long fails.
        return !mobile.matches("^([6-9]{1})([0-9]{9})$");
    }

    public static String getPref(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key has never been saved or was removed.
        SharedPreferences pref = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    public static void savePref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        // apply() updates the in-memory values at once and writes to disk asynchronously, so
        // getPref sees the new value right away.
        editor.putString(key, value).apply();
    }

    public static void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.remove(key).apply();
    }

    /**
     * Returns the position of the first exact match, or 0 when nothing matches, so a miss looks
     * the same as a match at the first position.
     */
    public static int indexOfItem(List<String> stringList, String keyword) {
        int index = 0;
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(keyword)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 30 of 100 gives a smaller string at the cost of detail, and Base64.DEFAULT
        // inserts line breaks into the output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static LayoutAnimationController getBottomLayoutAnimation(Context context) {
        return AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_from_bottom);
    }

    /**
     * Converts 24-hour time: 13 becomes 1 PM, 0 becomes 12 AM, 12 stays 12 PM and 1 to 11 stay AM.
     * Only minutes are zero-padded, so formatTime(13, 5) gives "1:05 PM".
     */
    public static String formatTime(int hour, int minute) {
        String periods, minStr;
        if (hour > 12) {
            hour -= 12;
            periods = "PM";
        } else if (hour == 0) {
            hour += 12;
            periods = "AM";
        } else if (hour == 12) {
            periods = "PM";
        } else {
            periods = "AM";
        }
        if (minute < 10)
            minStr = "0" + minute;
        else
            minStr = String.valueOf(minute);
        return hour+":"+minStr+" "+periods;
    }
}
