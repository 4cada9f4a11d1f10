/*
 * Handles the registration reply. On error "0", it closes the progress dialog and shows a modal
 * built from the dialog_registered_message layout, whose OK button sends the user back from the
 * register screen. Any other code toasts the server's message.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.network.ResultCallback;
import app.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welmenix.kp84kadavapatidar.R;
import com.welmenix.kp84kadavapatidar.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseCallback implements ResultCallback {
    private final RegisterActivity activity;

    public RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String result) {
        AppUtils.progressDialog.dismiss();
        AppUtils.showToast(activity.getApplicationContext(), result);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject obj1 = new JSONObject(result);
            String error = obj1.getString("error");
            if (error.equals("0")) {
                AppUtils.progressDialog.dismiss();

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_registered_message, null);
                Button btnOK = view.findViewById(R.id.btnOK);
                builder.setView(view);
                final Dialog dialog = builder.create();
                // Touches outside the dialog do not close it, which leaves OK as the offered way
                // out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // The listener is attached after show(). It only calls onBackPressed on the
                // activity; the dialog is not dismissed in this handler.
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                });
            } else {
                AppUtils.progressDialog.dismiss();
                // A non-zero error reply must include "message"; otherwise the catch dismisses the
                // progress dialog a second time and logs.
                AppUtils.showToast(activity, obj1.getString("message"));
            }
        } catch (JSONException e) {
            AppUtils.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
