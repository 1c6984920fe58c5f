/*
 * Builds a tab title with an optional red dot, whose text colour follows the selected state. Every
 * constructor inflates the tab layout through initView, and the three-argument form also sets the
 * title from a string resource.
 */
package com.brirenia.elsadex.settings.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenia.elsadex.settings.R;

import androidx.core.content.ContextCompat;

public class DialTabItemView extends FrameLayout {

    public boolean redDotVisible;

    public TextView titleText;
    public ImageView redDotView;

    public ColorStateList textColors = null;

    public DialTabItemView(Context context) {
        super(context);
        initView();
    }

    public DialTabItemView(Context context, int title, boolean redDotVisible) {
        super(context);
        // Assigned before initView, which reads it for the dot's starting visibility.
        this.redDotVisible = redDotVisible;
        initView();
        titleText.setText(getContext().getResources().getString(title));
    }

    public DialTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.color_e4e4e4), getContext().getColor(R.color.color_8a8a8a)};
        int[][] states = new int[2][];
        // States are matched in order, so enabled and selected takes color_e4e4e4 before the
        // enabled-only entry gives color_8a8a8a.
        states[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_enabled};
        textColors = new ColorStateList(states, colors);

        View parent = LayoutInflater.from(getContext()).inflate(R.layout.item_dial_tab, null);
        titleText = parent.findViewById(R.id.tv_item_tab);
        redDotView = parent.findViewById(R.id.iv_item_tab_dot);
        redDotView.setVisibility(redDotVisible ? VISIBLE : GONE);
        titleText.setTextColor(textColors);
        addView(parent, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setRedDotVisible(boolean visible) {
        redDotView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Forwards the state only to the title so its colour list switches; super is not called, so
     * this view's own selected flag never changes.
     */
    @Override
    public void setSelected(boolean selected) {
        titleText.setSelected(selected);
    }
}
