/*
 * Binds a list of EventItem records into event rows. Each row gets its picture loaded by Picasso
 * with every cache turned off, plus the name, a day-month-year date, the address and the
 * description. Tapping the picture goes to EventImageClickListener and tapping the direction
 * button goes to MapClickListener; both read this adapter's context to start activities.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EventItem;
import app.viewholder.EventViewHolder;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.welmenix.kp84kadavapatidar.R;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter reads this list directly, so changes to it appear only after the owner calls one
     * of RecyclerView's notify methods.
     */
    public List<EventItem> events;

    public EventAdapter(Context context, List<EventItem> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;
        // Whatever the names say, NetworkPolicy.NO_STORE stops writing the download to disk cache
        // and NO_CACHE skips reading it. The two MemoryPolicy values do the same for the memory
        // cache, so each bind fetches the image again.
        NetworkPolicy skipMemoryCache = NetworkPolicy.NO_STORE;
        NetworkPolicy skipDiskCache = NetworkPolicy.NO_CACHE;
        MemoryPolicy skipMemoryWriteCache = MemoryPolicy.NO_STORE;
        MemoryPolicy skipMemoryReadCache = MemoryPolicy.NO_CACHE;

        EventItem item = events.get(position);

        RequestCreator picasso;
        // TextUtils.isEmpty treats null and "" alike, so a missing image URL loads the bundled
        // no-image drawable instead of making a network request.
        if (!TextUtils.isEmpty(item.image)) {
            picasso = Picasso.get().load(item.image);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        } else {
            picasso = Picasso.get().load(R.drawable.img_no_image);
            picasso.memoryPolicy(skipMemoryReadCache, skipMemoryWriteCache);
            picasso.networkPolicy(skipDiskCache, skipMemoryCache);
        }
        // The placeholder shows while the load is in flight and replaces any bitmap left over from
        // a recycled row.
        picasso.placeholder(R.drawable.img_no_image);
        picasso.into(viewHolder.eventImage, null);
        // Listeners are set again on every bind because RecyclerView reuses holders; this keeps a
        // recycled row from opening the previous item's image.
        viewHolder.eventImage.setOnClickListener(new EventImageClickListener(this, item));

        viewHolder.eventName.setText(item.name);
        // The parts are joined with dashes exactly as stored, with no zero padding or reordering.
        viewHolder.eventDate.setText(item.date + "-" + item.month + "-" + item.year);
        viewHolder.eventAddress.setText(item.address);
        viewHolder.eventDesc.setText(item.description);
        // The listener takes the item captured at bind time, so the coordinates match the row
        // currently shown.
        viewHolder.directionButton.setOnClickListener(new MapClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
