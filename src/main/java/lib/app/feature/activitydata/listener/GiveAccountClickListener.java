package lib.app.feature.activitydata.listener;

import com.brirenia.elsadex.activitydata.activity.NotHandleDataActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

/**
 * Opens the member popup to give the checked records to an account; with nothing checked the tap
 * does nothing.
 */
public class GiveAccountClickListener extends ThrottledClickListener {
    public final NotHandleDataActivity activity;

    public GiveAccountClickListener(NotHandleDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (CommonUtil.isEmptyList(activity.adapter.getSelectedItems()) || activity.memberSwitchPopup == null) {
            return;
        }
        activity.memberSwitchPopup.show();
    }
}
