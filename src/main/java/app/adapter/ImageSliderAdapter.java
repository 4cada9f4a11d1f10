/*
 * Feeds a three-slide image slider with bundled drawables. Each slide's view is inflated from
 * row_image_slider and filled according to its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.viewholder.SliderViewHolder;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.welmenix.kp84kadavapatidar.R;

public class ImageSliderAdapter extends SliderViewAdapter {
    /**
     * Created once from the constructor's context and reused for every slide.
     */
    public LayoutInflater inflater;

    public ImageSliderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(inflater.inflate(R.layout.row_image_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        // Any position past 2 would leave the previous image in place, but getCount returns 3, so
        // only 0, 1 and 2 arrive here.
        if (position == 0) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider0);
        } else if (position == 1) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider1);
        } else if (position == 2) {
            viewHolder.sliderImage.setImageResource(R.drawable.imgslider2);
        }
    }

    @Override
    public int getCount() {
        // This must match the number of branches in onBindViewHolder.
        return 3;
    }
}
