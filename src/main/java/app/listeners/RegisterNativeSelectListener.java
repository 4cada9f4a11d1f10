/*
 * Maps a native spinner position to the same index of the activity's nativeIds and nativeNames,
 * storing the id in shakhId and the name in addressValue.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterNativeSelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterNativeSelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position past the end of nativeIds throws before either field changes.
        this.activity.shakhId = this.activity.nativeIds.get(position);
        this.activity.addressValue = this.activity.nativeNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
