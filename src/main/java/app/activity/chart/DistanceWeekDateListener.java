/*
 * Reloads a week of daily activity whenever the date view reports a new date, and hands the
 * results to the owning fragment's dataCallback.
 */
package app.activity.chart;

import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.scale.cache.ScaleDeviceCache;
import app.util.AppUtils;

public class  DistanceWeekDateListener implements LeftRightPlusMinusView.DateCallback {
    public final DistanceWeekFragment fragment;

    public DistanceWeekDateListener(DistanceWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int offset) {
        // A date inside the app's current range loads that range's own start and end strings. Any
        // other date loads from its week start to its week end, formatted as day strings.
        if (AppUtils.isCurrentRange(date, AppUtils.getRangeStart())) {
            ScaleDeviceCache.loadDailyActivityKind5(AppUtils.getRangeStart(), AppUtils.getRangeEnd(), fragment.dataCallback);
        } else {
            Date preDate = CommonUtil.getWeekStart(date);
            Date afterDate = CommonUtil.getWeekEnd(date);
            ScaleDeviceCache.loadDailyActivityKind5(CommonUtil.formatDay(preDate), CommonUtil.formatDay(afterDate), fragment.dataCallback);
        }
    }
}
