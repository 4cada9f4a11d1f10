/*
 * Toggles a collapsible section on the marriage screen. Each click flips the activity's expanded
 * flag, shows or hides the content layout, and swaps the arrow icon between down (collapsed) and
 * up (expanded). The flag must start in step with the layout's initial visibility, or the first
 * click makes no visible change to the layout.
 */
package app.listeners;

import android.view.View;

import com.welmenix.kp84kadavapatidar.MarriageActivity;
import com.welmenix.kp84kadavapatidar.R;

public class MarriageToggleClickListener implements View.OnClickListener {
    private final MarriageActivity activity;

    public MarriageToggleClickListener(MarriageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.expanded) {
            activity.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            activity.contentLayout.setVisibility(View.GONE);
            activity.expanded = false;
        } else {
            activity.toggleIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.expanded = true;
        }
    }
}
