/*
 * Login screen that checks that both fields are filled, then posts them to a login web service,
 * with LoginResponseCallback handling the reply. Before posting, it shows a progress dialog and
 * resets the shared AppHelper.profileMembers list, which MainActivity later reads for the
 * signed-in member. The remaining views only navigate: to WhatsNewActivity, ForgotPasswordActivity
 * and RegisterActivity, to an info dialog, or out to a how-to video.
 */
package com.welmenix.kp84kadavapatidar;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.base.text.helper.StringHelper;
import app.extra.shared.common.data.store.AppHelper;
import app.network.HttpRequestSender;
import app.listeners.CallClickListener;
import app.listeners.LoginResponseCallback;
import app.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {
    public RelativeLayout loginLayout;
    public ImageButton whatsNewButton, infoButton;
    public TextView forgotPasswordText, createAccountText, howToCreateText;
    public EditText mobileEmailInput, passwordInput;
    public Button loginButton;

    /**
     * Builds the info dialog from dialog_info. The version line shows the package's versionName,
     * and tapping the contact text goes to CallClickListener. It is static, so it takes the
     * activity explicitly, and the info button calls it.
     */
    public static void showInfoDialog(LoginActivity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_info, null);
        TextView versionText = dialogView.findViewById(R.id.txtVersion);
        TextView contactText = dialogView.findViewById(R.id.txtContact);
        try {
            // If the package lookup throws, only the trace is logged and the dialog still opens
            // with the layout's own version text.
            versionText.setText("Version " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        builder.setView(dialogView);
        contactText.setOnClickListener(new CallClickListener(activity, contactText));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginLayout = (RelativeLayout) findViewById(R.id.layoutLogin);
        // Runs the fade_transition_top_down animation on the whole login block when the screen
        // opens.
        loginLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_transition_top_down));

        whatsNewButton = (ImageButton) findViewById(R.id.ibtnWhatsNew);
        whatsNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WhatsNewActivity.class));
            }
        });

        infoButton = (ImageButton) findViewById(R.id.ibtnInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(LoginActivity.this);
            }
        });

        mobileEmailInput = (EditText) findViewById(R.id.edtUserMobileEmail);
        passwordInput = (EditText) findViewById(R.id.edtPassword);

        forgotPasswordText = (TextView) findViewById(R.id.txtForgotPassword);
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });

        loginButton = (Button) findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read through StringHelper.getText, and the checks below treat an
                // empty result as a missing value.
                String userMobEmail = StringHelper.getText(mobileEmailInput);
                String password = StringHelper.getText(passwordInput);
                EditText focusView = null;
                // Only the first missing field is flagged. If both are empty, just the
                // mobile/email field gets an error and the password is not checked.
                if (userMobEmail.isEmpty()) {
                    mobileEmailInput.setError("Please enter mobile or email.");
                    focusView = mobileEmailInput;
                } else if (password.isEmpty()) {
                    passwordInput.setError("Please enter password.");
                    focusView = passwordInput;
                }

                // focusView stays null only when both fields are filled, so only then is a request
                // sent.
                if (focusView == null) {
                    LoginActivity activity = LoginActivity.this;
                    String uname = userMobEmail;
                    String pwd = password;
                    // Code for Login
                    AppUtils.showProgressDialog(activity, "Authenticate");
                    // Shows the dialog and starts a fresh signed-in member list for the response
                    // callback to fill.
                    AppHelper.profileMembers = StringHelper.createList(AppUtils.progressDialog);
                    HashMap<String, String> params = new HashMap<>();
                    // The service receives the keys mobile_email and password.
                    // LoginResponseCallback also gets the same credentials along with the
                    // activity.
                    params.put("mobile_email", uname);
                    params.put("password", pwd);
                    new HttpRequestSender(activity,
                            "https://community.example/ws/login.php",
                            params,
                            new LoginResponseCallback(activity, uname, pwd));
                }
            }
        });

        createAccountText = (TextView) findViewById(R.id.txtCreateAccount);
        createAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        howToCreateText = (TextView) findViewById(R.id.txtHowToCreate);
        howToCreateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the how-to video link with ACTION_VIEW, so whichever installed app handles
                // the URL shows it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/_M4gnsDIyrI")));
            }
        });
    }
}
