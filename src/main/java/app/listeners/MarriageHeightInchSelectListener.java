/*
 * Keeps MarriageInformationSubmitActivity.heightInch equal to the chosen inch option by indexing
 * heightInchOptions with the spinner position. For example, position 5 stores
 * heightInchOptions.get(5), so that list must match the spinner's items in order and length.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;

public class MarriageHeightInchSelectListener implements AdapterView.OnItemSelectedListener {

    public final MarriageInformationSubmitActivity activity;

    public MarriageHeightInchSelectListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.heightInch = activity.heightInchOptions.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
