package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

/**
 * Steps back one sleep day. It does nothing when the list is empty, has a single entry, or is
 * already at index 0.
 */
public class PreviousDayListener extends ThrottledClickListener {

    public final HeartRateDayFragment owner;

    public PreviousDayListener(HeartRateDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        if (!CommonUtil.isEmptyList(owner.sleepDays) && owner.sleepDays.size() != 1 && owner.selectedIndex != 0) {
            owner.selectedIndex -= 1;
            owner.updateSleepDay(owner.sleepDays.get(owner.selectedIndex));
            HeartRateDayFragment.postSleepEvent(owner);
        }
    }
}
