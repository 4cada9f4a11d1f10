/*
 * Expands or collapses the unmarried-family section of the marriage form, using unmarriedExpanded
 * as the state flag. Each expand rebuilds the id and name lists from scratch, requests them again
 * with the saved user id, and lets MarriageUnmarriedResponse fill them.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;
import com.welmenix.kp84kadavapatidar.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.text.helper.StringHelper;
import app.network.HttpRequestSender;
import app.util.AppUtils;

public class MarriageToggleListener implements View.OnClickListener {
    private final MarriageInformationSubmitActivity activity;

    public MarriageToggleListener(MarriageInformationSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Collapsing hides the layout and spinner and turns the arrow down. The lists are kept
        // until the next expand replaces them.
        if (this.activity.unmarriedExpanded) {
            this.activity.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            this.activity.unmarriedLayout.setVisibility(View.GONE);
            this.activity.unmarriedExpanded = false;
            activity.unmarriedSpinner.setVisibility(View.GONE);
        } else {
            // New lists replace the old ones, so repeated expands do not pile up duplicate
            // entries.
            this.activity.unmarriedIds = new ArrayList<>();
            this.activity.unmarriedNames = new ArrayList<>();
            // "0" is the id of the hint entry
            this.activity.unmarriedIds.add("0");
            // The "Select name" hint text is given to addAndCreateMap with the names list, and the
            // map it returns carries the request parameters.
            HashMap<String, String> data = StringHelper.addAndCreateMap(this.activity.unmarriedNames, "Select name");
            data.put("user_id", AppUtils.getPref(this.activity, "user_id", ""));
            new HttpRequestSender(this.activity, "https://portal.example/ws/fetchunmarriedfamily.php", data,
                    new MarriageUnmarriedResponse(this.activity));

            // The section is shown right away, before the server reply arrives.
            this.activity.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            this.activity.unmarriedLayout.setVisibility(View.VISIBLE);
            this.activity.unmarriedExpanded = true;
            activity.unmarriedSpinner.setVisibility(View.VISIBLE);
        }

    }
}
