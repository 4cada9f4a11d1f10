/*
 * Opens the screen for a tapped home menu row. The row position is mapped to a menu id through the
 * adapter's menuIds, and that id chooses which activity to start with the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welmenix.kp84kadavapatidar.EventActivity;
import com.welmenix.kp84kadavapatidar.FeedbackActivity;
import com.welmenix.kp84kadavapatidar.HowToUseActivity;
import com.welmenix.kp84kadavapatidar.MarriageInformationSubmitActivity;
import com.welmenix.kp84kadavapatidar.ResumeActivity;
import com.welmenix.kp84kadavapatidar.SearchPersonActivity;

import app.util.AppUtils;

public class MenuClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final int position;

    public MenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = null;
        Intent i = null;
        // The switch is on the id, not the position, so reordering menuIds changes which screen a
        // row opens. For example, position 4 holds ID_FEEDBACK and starts FeedbackActivity.
        switch (adapter.menuIds[position]) {
            case MenuAdapter.ID_FIND_PERSON:
                context = adapter.context;
                i = new Intent(adapter.context, SearchPersonActivity.class);
                break;
            case MenuAdapter.ID_MARRIAGE:
                context = adapter.context;
                i = new Intent(adapter.context, MarriageInformationSubmitActivity.class);
                break;
            case MenuAdapter.ID_RESUME:
                context = adapter.context;
                i = new Intent(adapter.context, ResumeActivity.class);
                break;
            case MenuAdapter.ID_EVENTS:
                context = adapter.context;
                i = new Intent(adapter.context, EventActivity.class);
                break;
            case MenuAdapter.ID_FEEDBACK:
                context = adapter.context;
                i = new Intent(adapter.context, FeedbackActivity.class);
                break;
            case MenuAdapter.ID_HOW_TO_USE:
                context = adapter.context;
                i = new Intent(adapter.context, HowToUseActivity.class);
                break;
            // Any id without a case shows a toast and returns before startActivity, where context
            // and i would still be null.
            default:
                AppUtils.showToast(adapter.context, "Development in progress");
                return;
        }
        // This is reached only after a case has set both context and the intent.
        context.startActivity(i);
    }
}
