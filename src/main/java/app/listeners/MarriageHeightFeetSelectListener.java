/*
 * Keeps MarriageInformationSubmitActivity.heightFeet equal to the chosen feet option by indexing
 * heightFeetOptions with the spinner position. For example, position 3 stores
 * heightFeetOptions.get(3), so that list must match the spinner's items in order and length.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriageHeightFeetSelectListener implements AdapterView.OnItemSelectedListener {

    public final MarriageInformationSubmitActivity activity;

    public MarriageHeightFeetSelectListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.heightFeet = activity.heightFeetOptions.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
