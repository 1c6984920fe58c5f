/*
 * Reruns the single-day activity-detail query for the date the user stepped to. The result goes to
 * the fragment's dataCallback, read at the moment of the change.
 */
package app.activity.chart;

import app.bluetooth.prompt.CommonUtil;
import app.device.sync2.DailyActivityQuery;
import com.brirenia.control.customview.LeftRightPlusMinusView;

import java.util.Date;

public class DistanceDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final CheckDistanceDayFragment fragment;

    public DistanceDateChangeListener(CheckDistanceDayFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDateChanged(Date currentTime, int operate) {
        // The start and end of the query are the same Y-M-D day. The fragment's selectedDate is
        // left unchanged.
        String formatDateYmd = CommonUtil.formatDateYmd(currentTime);
        DailyActivityQuery.getInstance().queryActivityDetail(true, 5, formatDateYmd, formatDateYmd, this.fragment.dataCallback);
    }
}
