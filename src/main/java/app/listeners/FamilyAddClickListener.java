package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class FamilyAddClickListener implements View.OnClickListener {
    public final ProfileFamilyAddActivity activity;

    public FamilyAddClickListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppHelper.openFamilyAdd(activity);
    }
}
