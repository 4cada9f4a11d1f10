/*
 * Opens driving directions to an event's coordinates by starting an ACTION_VIEW intent on a maps
 * URL, or shows a toast when the event has no location.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.model.EventItem;
import app.util.AppUtils;

public class MapClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventItem event;

    public MapClickListener(EventAdapter adapter, EventItem event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Both coordinates are needed, and a null value counts as empty.
        if (TextUtils.isEmpty(event.latitude)
                || TextUtils.isEmpty(event.longitude)) {
            AppUtils.showToast(adapter.context, "Location not provide");
        } else {
            // Latitude "21.1" and longitude "72.8" give daddr=21.1,72.8; the strings are inserted
            // as stored, with no encoding.
            String urlAddress = "https://maps.google.com/maps?daddr=" + event.latitude + "," + event.longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress));
            adapter.context.startActivity(intent);
        }
    }
}
