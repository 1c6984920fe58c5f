package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brirenia.common.ui.R;

/**
 * Wraps one content view and shows either it, a busy circle or an empty notice in its place.
 */
public class LoadingLayout extends FrameLayout {

    public View content;
    public View loading;
    public View empty;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        loading = LayoutInflater.from(getContext()).inflate(R.layout._loading_layout_loading, this, false);
        empty = LayoutInflater.from(getContext()).inflate(R.layout._loading_layout_empty, this, false);
        addView(loading);
        addView(empty);
        showState(content);
    }

    /**
     * Shows the given one of content, loading and empty, and hides the other two.
     */
    public void showState(View state) {
        for (View view : new View[]{content, loading, empty}) {
            if (view != null) {
                view.setVisibility(view == state ? VISIBLE : GONE);
            }
        }
    }
}
