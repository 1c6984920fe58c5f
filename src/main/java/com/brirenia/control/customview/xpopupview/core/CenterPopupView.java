package com.brirenia.control.customview.xpopupview.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A popup whose content sits in the middle of the page, at most getMaxWidth() wide.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    /**
     * Eight tenths of the screen width.
     */
    @Override
    public int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    public void addContentView(View view) {
        int width = getPopupWidth() != 0 ? getPopupWidth() : getMaxWidth();
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(view, params);
    }
}
