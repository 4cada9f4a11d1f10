/*
 * Stores the id at the selected position of the search activity's shakhIds as selectedShakhId. The
 * spinner's entries must follow shakhIds index for index.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

public class SearchShakhSelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchPersonActivity activity;

    public SearchShakhSelectListener(SearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedShakhId = activity.shakhIds.get(position);
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
