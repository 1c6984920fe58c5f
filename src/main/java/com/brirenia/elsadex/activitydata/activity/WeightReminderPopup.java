package com.brirenia.elsadex.activitydata.activity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.activitydata.R;

/**
 * The one-time tip of the weight screen about giving weight records to members.
 */
public class WeightReminderPopup extends BottomPopupView {
    public final WeightActivity activity;

    public WeightReminderPopup(WeightActivity activity, @NonNull Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.sycn_tips_xpop;
    }
}
