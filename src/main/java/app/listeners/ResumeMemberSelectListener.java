package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

/**
 * Records the umid of the member chosen for the resume. The spinner's display text is not read.
 */
public class ResumeMemberSelectListener implements AdapterView.OnItemSelectedListener {
    public final ResumeActivity activity;

    public ResumeMemberSelectListener(ResumeActivity resumeActivity) {
        activity = resumeActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes activity.userIds, so userIds must be kept in the same order as the
        // spinner's entries.
        activity.selectedMemberUmid = activity.userIds.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
