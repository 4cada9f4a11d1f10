/*
 * Loads one biodata entry into the submit form for editing. The form is reset, the member spinner
 * is narrowed to that entry's member, the stored values and images are applied, and the form is
 * opened in "EDIT" mode. MarriageInfoResponseListener creates this listener and hands it to the
 * list adapter.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;
import com.welmenix.kp84kadavapatidar.R;

import java.util.ArrayList;

import app.listener.RowEditListener;
import app.model.ContentResult;
import app.model.UnmarriedUser;
import app.util.AppUtils;

/**
 * Row menu "Edit" on the own biodata list: loads the entry into the form and opens it.
 */
public class MarriageEditListener implements RowEditListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageEditListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditResume(ContentResult resume) {
    }

    @Override
    public void onEditMarriage(UnmarriedUser user) {
        // The reset runs first so that this entry's values are applied after it rather than
        // cleared by it.
        MarriageInformationSubmitActivity.resetForm(activity);
        // The member of the entry becomes the only choice.
        activity.unmarriedIds = new ArrayList<>();
        activity.unmarriedNames = new ArrayList<>();
        activity.unmarriedIds.add(user.umid);
        activity.unmarriedNames.add(user.firstName + " " + user.lastName);
        // A new adapter is needed because the spinner's old adapter still refers to the previous
        // name list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.custom_spinner_item, activity.unmarriedNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.unmarriedSpinner.setAdapter(adapter);

        activity.weightEdit.setText(user.weight);
        // indexOfItem maps the stored text to a position in heightFeetOptions, the same list
        // MarriageHeightFeetSelectListener reads by position; the inch spinner below works the
        // same way.
        activity.heightFeetSpinner.setSelection(AppUtils.indexOfItem(activity.heightFeetOptions, user.heightFeet));
        activity.heightInchSpinner.setSelection(AppUtils.indexOfItem(activity.heightInchOptions, user.heightInch));
        activity.birthPlaceEdit.setText(user.birthPlace);
        activity.timeText.setText(user.birthTime);
        activity.additionalInfoEdit.setText(user.additionalInfo);
        // Images load only for non-empty paths, because an empty path makes Picasso throw;
        // otherwise the view keeps what it showed after the reset.
        if (!TextUtils.isEmpty(user.marriageImage)) {
            Picasso.get().load(user.marriageImage).into(activity.marriagePhoto);
        }
        if (!TextUtils.isEmpty(user.kundaliImage)) {
            Picasso.get().load(user.kundaliImage).into(activity.kundaliPhoto);
        }
        // openForm comes last, so the form appears only after every field is filled.
        MarriageInformationSubmitActivity.openForm(activity, "EDIT");
    }
}
