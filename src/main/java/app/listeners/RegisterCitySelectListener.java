/*
 * Records the city chosen on the registration screen, reading the id from bloodGroupOptions and
 * the name from cityList at the same position. RegisterStateSelectListener builds both lists with
 * id "0" at index 0.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.RegisterActivity;

public class RegisterCitySelectListener implements AdapterView.OnItemSelectedListener {
    private final RegisterActivity activity;

    public RegisterCitySelectListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.nativeId = this.activity.bloodGroupOptions.get(position);
        this.activity.emailValue = this.activity.cityList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
