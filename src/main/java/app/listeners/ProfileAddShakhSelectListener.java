/*
 * Keeps shakhId and shakhName on the add-family screen in step with the shakh spinner by reading
 * shakhIds and shakhNames at the same position. For example, position 4 takes the fifth id and
 * name, so both lists must match the spinner's items in order and length.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.ProfileFamilyAddActivity;

public class ProfileAddShakhSelectListener implements AdapterView.OnItemSelectedListener {
    private final ProfileFamilyAddActivity activity;

    public ProfileAddShakhSelectListener(ProfileFamilyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.shakhId = this.activity.shakhIds.get(position);
        this.activity.shakhName = this.activity.shakhNames.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
