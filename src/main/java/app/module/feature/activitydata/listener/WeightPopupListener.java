package app.module.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightActivity;

import app.control.popup.BaseExpandListener;

/**
 * The arrow beside the account name points up while the member popup is open.
 */
public class WeightPopupListener extends BaseExpandListener {
    public final WeightActivity activity;

    public WeightPopupListener(WeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold_up, 0);
    }

    @Override
    public void onDismiss() {
        activity.rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.unfold, 0);
    }
}
