/*
 * Sets up the change-password screen by binding the new-password field and both buttons, then
 * giving each button a listener built with this activity. The fields are public, so code that
 * holds the activity can reach them.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ChangePasswordBackListener;
import app.listeners.ChangePasswordSubmitListener;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Bound before the listeners are created, so it is already set by the time a click can arrive.
     */
    public EditText newPasswordInput;
    public Button cancelButton, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        newPasswordInput = (EditText) findViewById(R.id.edtNewPassword);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new ChangePasswordBackListener(this));
        submitButton = (Button) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }
}
