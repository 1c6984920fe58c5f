/*
 * When the plus/minus date control changes, the year and month of the new date drive a load of
 * that month's sleep days. Results go to the owner fragment's dataCallback, and the date type is
 * ignored.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.scale.cache.ScaleDeviceCache;
import app.bluetooth.prompt.CommonUtil;

public class DatePlusMinusListener implements LeftRightPlusMinusView.DateCallback {
    public final RegularSleepMonthFragment owner;

    public DatePlusMinusListener(RegularSleepMonthFragment regularSleepMonthFragment) {
        this.owner = regularSleepMonthFragment;
    }

    @Override
    public void onDateChanged(Date date, int dateType) {
        // owner.dataCallback is read at each change, so whatever the field holds at that moment
        // receives the result.
        ScaleDeviceCache.loadSleepDaysOfMonth(CommonUtil.yearOf(date), CommonUtil.monthOf(date), this.owner.dataCallback);
    }
}
