/*
 * Records the year picked in the marriage screen's year-to spinner as marriageActivity.yearTo,
 * which SearchClickListener later checks and sends as "year_to". onNothingSelected does nothing,
 * so yearTo keeps its last value.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.MarriageActivity;

public class YearToSelectListener implements AdapterView.OnItemSelectedListener {
    private final MarriageActivity marriageActivity;

    public YearToSelectListener(MarriageActivity marriageActivity) {
        this.marriageActivity = marriageActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        marriageActivity.yearTo = parent.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
