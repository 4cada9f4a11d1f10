/*
 * On each tap, opens a file picker dialog with default DialogProperties. The selection is handed
 * to a ResumeActivityCallback built on the same activity.
 */
package app.listeners;

import android.view.View;

import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.welmenix.kp84kadavapatidar.ResumeActivity;

public class ResumeAttachmentClickListener implements View.OnClickListener {
    private final ResumeActivity activity;

    public ResumeAttachmentClickListener(ResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built for each tap, so no picker state carries over between taps.
        FilePickerDialog dialog = new FilePickerDialog(activity, new DialogProperties());
        dialog.setTitle("Select a file");
        dialog.setDialogSelectionListener(new ResumeActivityCallback(activity));
        dialog.show();
    }
}
