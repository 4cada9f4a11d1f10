/*
 * Stores the id at the selected position of the search activity's cityIds as selectedCityId. The
 * spinner's entries must follow cityIds index for index, or the id will not match the label shown.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

public class SearchCitySelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchPersonActivity activity;

    public SearchCitySelectListener(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCityId = activity.cityIds.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
