/*
 * A bottom-sliding popup view that inflates heart_rate_onoff_tips_xpop; only the context is passed
 * on to the base popup.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Context;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.activitydata.R;

public class HeartRateOnOffTipsPopup extends BottomPopupView {

    public HeartRateOnOffTipsPopup(ExerciseDetailActivity activity, Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.heart_rate_onoff_tips_xpop;
    }
}
