// Stand-in for autoimageslider's SliderView (com.smarteist:autoimageslider), which no registry serves:
// shows its adapter's pages in a ViewPager, moves to the next page every few seconds while attached
// (swiping works too), and marks the current page in a row of dots.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    private static final long CYCLE_MILLIS = 4000;

    private final ViewPager pager;
    private final TextView indicator;
    private IndicatorAnimations indicatorAnimation;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
        showIndicator();
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
        showIndicator();
    }

    /**
     * The plain slide is the pager's own, so no page transformer is set.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The animation argument is ignored and any transformer is cleared, unlike the library's
        // SliderView, which sets a page transformer chosen by that argument.
        pager.setPageTransformer(false, null);
    }

    private void showIndicator() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            boolean current = i == pager.getCurrentItem();
            dots.append(current ? (indicatorAnimation == IndicatorAnimations.WORM ? "\u25AC" : "\u25CF") : "\u25CB").append(' ');
        }
        indicator.setText(dots.toString().trim());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(cycle, CYCLE_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
