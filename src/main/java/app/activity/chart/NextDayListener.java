/*
 * Moves RegularSleepDayFragment to the next sleep day and posts the sleep event. With 5 days it
 * goes from index 3 to 4; at index 4, or with 0 or 1 days, nothing happens.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;

public class NextDayListener extends ThrottledClickListener {

    public final RegularSleepDayFragment owner;

    public NextDayListener(RegularSleepDayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick() {
        if (!CommonUtil.isEmptyList(owner.sleepDays) && owner.sleepDays.size() != 1 && owner.selectedIndex < (owner.sleepDays.size() - 1)) {
            owner.updateSleepDay(owner.sleepDays.get(++owner.selectedIndex));
            RegularSleepDayFragment.postSleepEvent(owner);
        }
    }
}
