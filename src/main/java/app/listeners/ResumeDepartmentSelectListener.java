package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ResumeActivity;

/**
 * Maps the spinner position to activity.departmentIds, so the adapter's order must match that list
 * index for index.
 */
public class ResumeDepartmentSelectListener implements AdapterView.OnItemSelectedListener {
    public final ResumeActivity activity;

    /**
     * Holds the resume screen whose departmentIds and selectedDepartmentId this listener uses.
     */
    public ResumeDepartmentSelectListener(ResumeActivity resumeActivity) {
        activity = resumeActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes activity.departmentIds directly. A spinner holding more entries than
        // the list would throw.
        activity.selectedDepartmentId = activity.departmentIds.get(i);
    }

    /**
     * No selection keeps the previous department id.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
