/*
 * Feedback form with name, mobile, email and message fields. The submit button gets a
 * FeedbackSubmitListener built with this activity, and the fields are public so code holding the
 * activity can read the input.
 */
package com.welmenix.kp84kadavapatidar;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FeedbackSubmitListener;
import app.util.AppUtils;

public class FeedbackActivity extends AppCompatActivity {
    public EditText nameInput, mobileInput, emailInput, messageInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameInput = (EditText) findViewById(R.id.edtName);
        mobileInput = (EditText) findViewById(R.id.edtMobile);
        emailInput = (EditText) findViewById(R.id.edtEmail);
        messageInput = (EditText) findViewById(R.id.edtMessage);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back. Any other options item only shows a "Development in progress"
        // toast, and every path still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else
            AppUtils.showToast(this, "Development in progress");
        return super.onOptionsItemSelected(item);
    }
}
