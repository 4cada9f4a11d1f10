package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import app.viewholder.SliderViewHolder;

import com.welmenix.kp84kadavapatidar.R;

/**
 * Shows fixed slider images by position.
 */
public class ImageSliderAdapter extends c.g.a.i {
    public LayoutInflater inflater;

    public ImageSliderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void b(c.g.a.i.a_2 holder, int position) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        // Only positions 0 to 2 set an image; any other position leaves the view as it was.
        if (position == 0) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider0);
        } else if (position == 1) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider1);
        } else if (position == 2) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider2);
        }
    }
}
