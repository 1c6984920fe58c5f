/*
 * Moves RegularSleepDayFragment to the previous sleep day and posts the sleep event. With 5 days
 * it goes from index 2 to 1; at index 0, or with 0 or 1 days, nothing happens.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

public class PreviousDayListener extends ThrottledClickListener {

    public final RegularSleepDayFragment owner;

    public PreviousDayListener(RegularSleepDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        if (!CommonUtil.isEmptyList(owner.sleepDays) && owner.sleepDays.size() != 1 && owner.selectedIndex != 0) {
            owner.selectedIndex -= 1;
            owner.updateSleepDay(owner.sleepDays.get(owner.selectedIndex));
            RegularSleepDayFragment.postSleepEvent(owner);
        }
    }
}
