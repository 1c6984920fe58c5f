package com.brirenia.control.customview.xpopupview.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A popup whose content spans the width of the page at its bottom edge.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    public void addContentView(View view) {
        int width = getPopupWidth() != 0 ? getPopupWidth() : LayoutParams.MATCH_PARENT;
        addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
