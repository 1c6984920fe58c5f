package com.brirenia.control.customview.xpopupview.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;

/**
 * A drop-down under the anchor view of its settings, as wide as the page; only the part of the page
 * below the anchor is dimmed, and only when isShowShadowBg is set.
 */
public class PartShadowPopupView extends BasePopupView {

    public boolean isShowShadowBg = true;

    public View shadowView;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    public void addContentView(View view) {
        shadowView = new View(getContext());
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void onShow() {
        setBackgroundColor(Color.TRANSPARENT);
        int top = PositionPopupView.anchorBottom(this, getPopupBuilder().anchorView);
        View content = getContentView();
        if (content != null) {
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.topMargin = top;
            content.setLayoutParams(params);
        }
        if (shadowView != null) {
            LayoutParams params = (LayoutParams) shadowView.getLayoutParams();
            params.topMargin = top;
            shadowView.setLayoutParams(params);
            shadowView.setBackgroundColor(isShowShadowBg && getPopupBuilder().hasShadowBg ? SHADOW_COLOR : 0);
        }
    }
}
