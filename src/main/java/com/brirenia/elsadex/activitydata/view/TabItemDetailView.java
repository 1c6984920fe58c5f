/*
 * A tab item with an icon and a title whose text color follows the selected state. initView builds
 * a ColorStateList from the select and unselect color resources, inflates the item layout, applies
 * the colors and enlarges the text for French. The color constructor stores its colors before
 * calling initView so they are used. setSelected passes the state to the text and icon, which
 * drive their appearance.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.elsadex.activitydata.R;

import lib.app.common.util.ContextHolder;

public class TabItemDetailView extends FrameLayout {
    private TextView textView;
    private ImageView iconView;
    private ColorStateList colorStates = null;
    /**
     * Both fields hold color resource ids, resolved with ContextCompat in initView.
     */
    private int unSelectColor = R.color.tab_normal;
    private int selectColor = R.color.color_1A8DFF;

    public TabItemDetailView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        int colors[] = new int[]{ContextCompat.getColor(getContext(), selectColor), ContextCompat.getColor(getContext(), unSelectColor)};
        // Entries are matched in order, so enabled and selected takes the select color and any
        // other enabled state falls to the unselect color.
        int states[][] = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_selected}, {android.R.attr.state_enabled}};
        colorStates = new ColorStateList(states, colors);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_detail, null);
        textView = view.findViewById(R.id.txt_tab);
        iconView = view.findViewById(R.id.img_icon);
        textView.setTextColor(colorStates);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the French language continues past this check to get the 14dp title size.
        if (!ContextHolder.getLanguage().name().equals(LanguageType.fr.name())){
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    }

    public TabItemDetailView setIcon(int res) {
        // The drawable is set as the background, so a selector drawable reacts to the selected
        // state passed in setSelected.
        iconView.setBackground(getContext().getResources().getDrawable(res));
        return this;
    }

    public TabItemDetailView setTitle(int res) {
        textView.setText(getContext().getResources().getString(res));
        return this;
    }

    /**
     * The frame itself is not marked selected; only the text and icon children are.
     */
    @Override
    public void setSelected(boolean isSelected) {
        textView.setSelected(isSelected);
        iconView.setSelected(isSelected);
    }

    public TabItemDetailView(Context context, int resTitle, int resIcon){
        super(context);
        initView();
        // Icon and title are set after initView because the child views are null until it inflates
        // them.
        setIcon(resIcon);
        setTitle(resTitle);
    }
    public TabItemDetailView(Context context, int resTitle, int resIcon, int unSelectColor, int selectColor){
        super(context);
        // Colors are stored before initView since it reads them to build the ColorStateList.
        this.unSelectColor = unSelectColor;
        this.selectColor = selectColor;
        initView();
        setIcon(resIcon);
        setTitle(resTitle);
    }
    public TabItemDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
