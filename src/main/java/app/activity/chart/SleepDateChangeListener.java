/*
 * On each date change, loads that day's sleep records through ScaleDeviceCache using a Y-M-D
 * string. They are delivered to the fragment's sleepCallback, read at the moment of the change.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class SleepDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final RegularSleepDayFragment fragment;

    public SleepDateChangeListener(RegularSleepDayFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        ScaleDeviceCache.loadSleepDaysList(CommonUtil.formatDateYmd(currentTime), this.fragment.sleepCallback);
    }
}
