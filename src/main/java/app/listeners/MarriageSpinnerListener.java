package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.MarriageActivity;

public class MarriageSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final MarriageActivity activity;

    public MarriageSpinnerListener(MarriageActivity activity) {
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
