/*
 * Writes the marital spinner's selected item, as text, into the register activity's maritalCode on
 * each selection. A cleared selection keeps the last code.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterMaritalSelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterMaritalSelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.maritalCode = adapterView.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
