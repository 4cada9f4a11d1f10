/*
 * Forwards a swipe-to-refresh gesture on the person search list to the static
 * SearchPersonListActivity.refreshList. It passes the owning activity, so the reload acts on that
 * screen.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmenix.kp84kadavapatidar.SearchPersonListActivity;

public class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final SearchPersonListActivity activity;

    public SearchRefreshListener(SearchPersonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SearchPersonListActivity.refreshList(activity);
    }
}
