/*
 * Tab item showing an icon and a title, whose text colour follows a ColorStateList built in init:
 * selectColor when enabled and selected, unSelectColor when only enabled. setSelected passes the
 * state to both child views instead of the frame, so the icon's drawable states and the title
 * colour change together. The setters return this so calls can be chained.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirenia.elsadex.rentafen.R;

public class TabItemDetailView extends FrameLayout {

    private ImageView iconView;

    private TextView textView;

    private ColorStateList textColors = null;

    /**
     * These hold colour resource IDs, not resolved colours; init resolves them once through
     * ContextCompat, so a constructor must assign them before calling init.
     */
    private int unSelectColor = R.color.tab_normal;

    private int selectColor = R.color.color_1A8DFF;

    public TabItemDetailView(Context context) {
        super(context);
        init();
    }

    public TabItemDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        int[] bgColor = new int[]{
                ContextCompat.getColor(getContext(), selectColor),
                ContextCompat.getColor(getContext(), unSelectColor)
        };
        // State lists are matched in order, so the more specific selected entry must come first;
        // if the plain enabled entry led, every enabled view would match it and selectColor would
        // never show.
        int[][] bgStates = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled}
        };
        textColors = new ColorStateList(bgStates, bgColor);
        // Inflated with no parent and then added with explicit MATCH_PARENT params, so the layout_
        // attributes on the root of item_tab_detail are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_detail, null);
        textView = view.findViewById(R.id.txt_tab);
        iconView = view.findViewById(R.id.img_icon);
        textView.setTextColor(textColors);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabItemDetailView(Context context, int title, int iconRes) {
        super(context);
        init();
        setIcon(iconRes);
        setTitle(title);
    }


    /**
     * Colours are set before init because init reads them only once to build textColors; changing
     * the fields afterwards would not recolour the title.
     */
    public TabItemDetailView(Context context, int title, int iconRes, int unSelectColor, int selectColor) {
        super(context);
        this.unSelectColor = unSelectColor;
        this.selectColor = selectColor;
        init();
        setIcon(iconRes);
        setTitle(title);
    }

    public TabItemDetailView setIcon(int resId) {
        iconView.setBackground(getContext().getResources().getDrawable(resId));
        return this;
    }

    public TabItemDetailView setTitle(int title) {
        textView.setText(getContext().getResources().getString(title));
        return this;
    }

    /**
     * Does not call super, so the frame's own selected state stays unchanged and only the two
     * children switch.
     */
    @Override
    public void setSelected(boolean selected) {
        textView.setSelected(selected);
        iconView.setSelected(selected);
    }

}
