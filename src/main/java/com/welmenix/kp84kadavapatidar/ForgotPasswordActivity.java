/*
 * Recovers a password through two network steps. sendOtp starts Firebase phone verification with a
 * ForgotPasswordCallback. sendPasswordBySms posts the stored mobile and user id to a web service
 * and hands the reply to ForgotPasswordResponseHandler. The three buttons get listeners built with
 * this activity, and the public fields verificationId, mobile and userId are the state shared with
 * them. sendPasswordBySms reads mobile and userId as they stand, so they must be filled before it
 * runs.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.network.HttpRequestSender;
import app.listeners.ForgotPasswordBackClickListener;
import app.listeners.ForgotPasswordMobileClickListener;
import app.listeners.ForgotPasswordOtpClickListener;
import app.listeners.ForgotPasswordCallback;
import app.listeners.ForgotPasswordResponseHandler;
import app.util.AppUtils;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ForgotPasswordActivity extends AppCompatActivity {
    public EditText mobileInput, otpInput;
    public Button cancelButton, sendOtpButton, submitButton;
    public FirebaseAuth auth;
    /**
     * Start as empty strings rather than null, so the request parameters built from them never
     * hold null.
     */
    public String verificationId = "", mobile = "", userId = "";

    public static void sendPasswordBySms(ForgotPasswordActivity activity) {
        // Sets up the progress message before the shared static AppUtils.progressDialog is shown
        // on the next line.
        AppUtils.showProgressDialog(activity, "Sending Password to your registered mobile number");
        AppUtils.progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // The form carries an action name plus the mobile and userId fields. If those fields were
        // never filled, empty strings are sent.
        params.put("actions", "Send_id_password");
        params.put("mobile", activity.mobile);
        params.put("user_id", activity.userId);
        new HttpRequestSender(activity, "https://community.example/ws/sendsms.php", params, new ForgotPasswordResponseHandler(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        auth = FirebaseAuth.getInstance();
        mobileInput = (EditText) findViewById(R.id.edtMobile);
        otpInput = (EditText) findViewById(R.id.edtOTP);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ForgotPasswordBackClickListener(this));
        sendOtpButton = (Button) findViewById(R.id.btnSendOTP);
        sendOtpButton.setOnClickListener(new ForgotPasswordMobileClickListener(this));
        submitButton = (Button) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new ForgotPasswordOtpClickListener(this));
    }

    public static void sendOtp(ForgotPasswordActivity activity, String mobileNumber) {
        // Disables number entry and the send button so a second verification cannot be started
        // while this one is pending.
        activity.mobileInput.setEnabled(false);
        activity.sendOtpButton.setEnabled(false);
        AppUtils.showProgressDialog(activity, "Sending OTP...");
        AppUtils.progressDialog.show();
        // Firebase expects an international-format number, so +91 is prefixed to the input as
        // typed. For example, 9876543210 becomes +919876543210, and the number is not validated
        // here.
        String otpNumber = "+91" + mobileNumber;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        int timeoutDuration = 60;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Verification callbacks are delivered on the main thread, so ForgotPasswordCallback can
        // update views directly.
        Executor callBackExecutor = TaskExecutors.MAIN_THREAD;
        ForgotPasswordCallback callback = new ForgotPasswordCallback(activity);
        // Starts phone number verification with a 60 second auto-retrieval timeout
        PhoneAuthProvider.getInstance(firebaseAuth).verifyPhoneNumber(otpNumber, timeoutDuration, timeUnit, callBackExecutor, callback);
    }
}
