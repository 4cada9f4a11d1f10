/*
 * Copies the text of the chosen gender spinner item into MarriageActivity.gender, so the activity
 * reads the current choice from that field; when nothing is selected, the last value is kept.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.MarriageActivity;

public class MarriageGenderSelectListener implements AdapterView.OnItemSelectedListener {
    private final MarriageActivity activity;

    public MarriageGenderSelectListener(MarriageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.gender = adapterView.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
