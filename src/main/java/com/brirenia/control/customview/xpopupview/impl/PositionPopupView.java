package com.brirenia.control.customview.xpopupview.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;

/**
 * A popup whose content sits under the anchor view of its settings, or at the top left of the page
 * when it has none.
 */
public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    public void addContentView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    public void onShow() {
        View anchor = getPopupBuilder().anchorView;
        View content = getContentView();
        if (anchor != null && content != null) {
            int[] anchorLocation = new int[2];
            int[] parentLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            ((View) getParent()).getLocationInWindow(parentLocation);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.leftMargin = anchorLocation[0] - parentLocation[0];
            params.topMargin = anchorBottom(this, anchor);
            content.setLayoutParams(params);
        }
    }

    /**
     * The anchor's bottom edge measured from the top of the area the popup covers; 0 without anchor.
     */
    public static int anchorBottom(BasePopupView popup, View anchor) {
        if (anchor == null || popup.getParent() == null) {
            return 0;
        }
        int[] anchorLocation = new int[2];
        int[] parentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        ((View) popup.getParent()).getLocationInWindow(parentLocation);
        return anchorLocation[1] - parentLocation[1] + anchor.getHeight();
    }
}
