/*
 * Reloads WeekStatFragment's statistics when the date in its plus-minus date view changes, using
 * the filter currently selected in TrainStatActivity.
 */
package app.training.chart;

import androidx.fragment.app.FragmentActivity;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;

/**
 * 监听日期改变
 */
public class WeekDateListener implements LeftRightPlusMinusView.DateCallback {

    public final WeekStatFragment fragment;

    public WeekDateListener(WeekStatFragment weekStatFragment) {
        this.fragment = weekStatFragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {
        FragmentActivity activity = fragment.getActivity();
        // Nothing is stored or queried unless the host is TrainStatActivity; otherwise the
        // fragment's statType and selectedDate stay as they were.
        if (activity instanceof TrainStatActivity) {
            TrainStatActivity statActivity = (TrainStatActivity) activity;
            fragment.statType = statActivity.getSelectedFilterType();
            fragment.selectedDate = date;
            // A date on the same day as now queries from the current date-time string to the
            // current date string. Any other date queries its whole week, from startOfWeek to
            // endOfWeek formatted as year-month-day. Results go to fragment.dataCallback.
            if (AppUtils.isSameDate(date, AppUtils.currentDateTimeString())) {
                String fromDate = AppUtils.currentDateTimeString();
                String toDate = AppUtils.currentDateString();
                DeviceHelper.querySportStatistics(fromDate, toDate,
                        fragment.statType, fragment.dataCallback);
            } else {
                Date startOfWeek = CommonUtil.startOfWeek(date);
                Date endOfWeek = CommonUtil.endOfWeek(date);
                String fromDate = CommonUtil.formatDateYmd(startOfWeek);
                String toDate = CommonUtil.formatDateYmd(endOfWeek);
                DeviceHelper.querySportStatistics(fromDate, toDate, fragment.statType, fragment.dataCallback);
            }
        }
    }
}
