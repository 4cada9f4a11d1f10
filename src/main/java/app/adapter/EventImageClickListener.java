/*
 * Opens the tapped event's picture in ImageViewerActivity, passing its URL under the "imgUrl"
 * extra. The event is fixed when the listener is built during bind.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.EventItem;

import com.welmenix.kp84kadavapatidar.ImageViewerActivity;

public class EventImageClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventItem event;

    public EventImageClickListener(EventAdapter adapter, EventItem event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewerActivity.class);
        intent.putExtra("imgUrl", event.image);
        adapter.context.startActivity(intent);
    }
}
