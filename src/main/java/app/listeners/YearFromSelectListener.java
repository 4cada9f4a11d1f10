/*
 * When a "birth year from" value is picked on the marriage screen, stores it and rebuilds the
 * year-to spinner. The new spinner offers only the years from the current year minus 18 down to
 * the picked year, newest first.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.welmenix.kp84kadavapatidar.MarriageActivity;
import com.welmenix.kp84kadavapatidar.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YearFromSelectListener implements AdapterView.OnItemSelectedListener {
    private final MarriageActivity marriageActivity;

    public YearFromSelectListener(MarriageActivity marriageActivity) {
        this.marriageActivity = marriageActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        marriageActivity.yearFrom = parent.getSelectedItem().toString();

        // The selected item has to be a numeric string, since it is parsed as an int.
        int startingYear = Integer.parseInt(marriageActivity.yearFrom);
        // the latest birth year offered is 18 years before the current year
        int endingYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - 18;
        marriageActivity.years = new ArrayList<>();
        // Counts down from endingYear: with current year Y and a pick of Y-24, the list runs from
        // Y-18 to Y-24, seven entries. A pick later than Y-18 gives an empty list.
        for (int year = endingYear; year >= startingYear; year--) {
            marriageActivity.years.add(String.valueOf(year));
        }

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(marriageActivity,
                R.layout.custom_spinner_item, marriageActivity.years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Replaces the previous year-to choices; yearTo itself is updated only by
        // YearToSelectListener.
        marriageActivity.yearToSpinner.setAdapter(yearAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
