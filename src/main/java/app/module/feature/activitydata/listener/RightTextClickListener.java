package app.module.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.WeightActivity;

import app.bluetooth.prompt.ThrottledClickListener;

/**
 * The account name in the weight screen's title opens the member popup, or closes it when open.
 */
public class RightTextClickListener extends ThrottledClickListener {
    public final WeightActivity activity;

    public RightTextClickListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (activity.assignWeightPopup == null) {
            return;
        }
        if (activity.assignWeightPopup.isShow()) {
            activity.assignWeightPopup.dismiss();
        } else {
            activity.assignWeightPopup.show();
        }
    }
}
