package app.viewholder;

import android.view.View;
import android.widget.ImageView;

import c.g.a.i;

import com.welmenix.kp84kadavapatidar.R;

/**
 * Holds the single image view of one slider page.
 */
public class SliderViewHolder extends i.a_2 {

    public ImageView sliderImage;

    public SliderViewHolder(View view) {
        super(view);

        sliderImage = view.findViewById(R.id.imgSlider);
    }
}
