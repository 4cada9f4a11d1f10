/*
 * Maps a shakh spinner position to the entry at that index of shakhIds and shakhNames, writing the
 * id into countryId and the name into middleNameValue.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterShakhSelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterShakhSelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both lists must match the spinner's order entry for entry.
        activity.countryId = activity.shakhIds.get(i);
        activity.middleNameValue = activity.shakhNames.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
