package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as its current page. Each page registers its view for its position; the pager
 * measures the view of the position last passed to resetHeight or last selected.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public int currentPosition;

    public Map<Integer, View> views = new HashMap<>();

    {
        // a page brought by a swipe, not a tab, takes its own height too
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetHeight(position);
            }
        });
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(currentPosition);
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The pager takes the height of the view registered for position from now on.
     */
    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
        if (position == currentPosition) {
            requestLayout();
        }
    }
}
