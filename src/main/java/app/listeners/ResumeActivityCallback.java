/*
 * Receives the file chosen in the resume screen's file picker. It keeps the full path of the first
 * selected file and shows only that file's name.
 */
package app.listeners;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

import java.io.File;

public class ResumeActivityCallback implements DialogSelectionListener {
    private final ResumeActivity activity;

    public ResumeActivityCallback(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        // Only files[0] is read, and any further selections are ignored.
        activity.attachmentPath = files[0];
        activity.attachmentText.setText(new File(files[0]).getName());
    }
}
