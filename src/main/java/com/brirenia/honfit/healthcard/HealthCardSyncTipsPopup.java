/*
 * Bottom popup showing the sync-tips layout; only the context reaches BottomPopupView.
 */
package com.brirenia.honfit.healthcard;

import android.content.Context;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;

import app.homecard.HealthCardFragment;

public class HealthCardSyncTipsPopup extends BottomPopupView {
    public HealthCardSyncTipsPopup(HealthCardFragment healthCardFragment, Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return com.brirenia.elsadex.activitydata.R.layout.sycn_tips_xpop;
    }
}
