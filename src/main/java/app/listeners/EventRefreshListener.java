/*
 * Reloads the event list when the user pulls to refresh, leaving all loading to the static
 * reloadEvents method on the event screen.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmenix.kp84kadavapatidar.EventActivity;

public class EventRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EventActivity activity;

    public EventRefreshListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        EventActivity.reloadEvents(this.activity);
    }
}
