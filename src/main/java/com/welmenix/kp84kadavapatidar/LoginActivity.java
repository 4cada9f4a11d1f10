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

import androidx.appcompat.app.AlertController;

import b.b.k.i;

import c.e.a.a.d.n.r;
import app.network.HttpRequestSender;
import app.listeners.CallClickListener;
import app.listeners.LoginResponseCallback;
import app.util.AppUtils;

import java.util.HashMap;

/**
 * Entry screen: login form plus links to what's new, info, forgot password and registration.
 */
public class LoginActivity extends i {
    public RelativeLayout loginLayout;
    public ImageButton whatsNewButton, infoButton;
    public TextView forgotPasswordText, createAccountText, howToCreateText;
    public EditText mobileEmailInput, passwordInput;
    public Button loginButton;

    /**
     * Builds the info dialog with the app version and a tappable contact line.
     */
    public static void showInfoDialog(LoginActivity activity) {
        c.e.a.b.v.b_2 builder = new c.e.a.b.v.b_2(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_info, null);
        TextView versionText = dialogView.findViewById(R.id.txtVersion);
        TextView contactText = dialogView.findViewById(R.id.txtContact);
        try {
            // Version comes from the installed package. If the lookup fails the label keeps its
            // layout text.
            versionText.setText("Version " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AlertController.b_2 p = builder.a;
        // Uses the inflated view as the whole dialog body.
        p.t = dialogView;
        p.s = 0;
        // These fields are set on the builder before a() creates the dialog, since later changes
        // would not apply.
        p.u = false;
        contactText.setOnClickListener(new CallClickListener(activity, contactText));
        builder.a().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginLayout = (RelativeLayout) findViewById(R.id.layoutLogin);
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
                // Reads trimmed field text; an empty mobile or email takes priority over an empty
                // password.
                String userMobEmail = c.b.a.a.a_2.j(mobileEmailInput);
                String password = c.b.a.a.a_2.j(passwordInput);
                // Stays null only if both fields are filled, which is what allows the request
                // below.
                EditText focusView = null;
                if (userMobEmail.isEmpty()) {
                    mobileEmailInput.setError("Please enter mobile or email.");
                    focusView = mobileEmailInput;
                } else if (password.isEmpty()) {
                    passwordInput.setError("Please enter password.");
                    focusView = passwordInput;
                }

                if (focusView == null) {
                    LoginActivity activity = LoginActivity.this;
                    String uname = userMobEmail;
                    String pwd = password;
                    // Code for Login
                    AppUtils.showProgressDialog(activity, "Authenticate");
                    // Keeps the shown dialog in a shared static, so the response callback can
                    // dismiss it.
                    r.i_2 = c.b.a.a.a_2.d(AppUtils.progressDialog);
                    HashMap<String, String> params = new HashMap<>();
                    // Keys must match what the server expects. The credentials are also given to
                    // the callback for later use.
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
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/_M4gnsDIyrI")));
            }
        });
    }
}
