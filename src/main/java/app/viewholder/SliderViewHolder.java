/*
 * Holds the single image view of one slider page, found once so the slider adapter only loads
 * images into it.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.welmenix.kp84kadavapatidar.R;

public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

    public ImageView sliderImage;

    public SliderViewHolder(View view) {
        super(view);

        sliderImage = view.findViewById(R.id.imgSlider);
    }
}
