package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.ProfileFamilyEditActivity;

public class EditClickListener implements View.OnClickListener {
    private final ProfileFamilyEditActivity activity;

    public EditClickListener(ProfileFamilyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.e.a.a.d.n.r.F0(activity);
    }
}
