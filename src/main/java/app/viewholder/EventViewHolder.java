/*
 * Caches the views of one event row, looked up once when the holder is created, so an adapter can
 * fill image, name, date, address and description and bind the direction button without repeated
 * lookups.
 */
package app.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.kp84kadavapatidar.R;

public class EventViewHolder extends RecyclerView.ViewHolder {

    public ImageView eventImage;
    public TextView eventName,eventDate,eventAddress,eventDesc;
    public Button directionButton;

    public EventViewHolder(View itemView) {
        super(itemView);

        eventImage = itemView.findViewById(R.id.imgEvent);
        eventName = itemView.findViewById(R.id.txtEventName);
        eventDate = itemView.findViewById(R.id.txtEventDate);
        eventAddress = itemView.findViewById(R.id.txtEventAddress);
        eventDesc = itemView.findViewById(R.id.txtEventDesc);
        directionButton = itemView.findViewById(R.id.btnDirection);
    }
}
