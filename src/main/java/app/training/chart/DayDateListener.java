/*
 * Reloads TrainStatMonthFragment's statistics for the whole month that contains the date picked in
 * the date view.
 */
package app.training.chart;

import androidx.fragment.app.FragmentActivity;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;

import java.util.Date;

import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceHelper;

/**
 * 监听日期改变
 */
public class DayDateListener implements LeftRightPlusMinusView.DateCallback {

    public final TrainStatMonthFragment fragment;

    public DayDateListener(TrainStatMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(Date date, int tag) {
        // When the host is TrainStatActivity, the sport filter is read again from it; with any
        // other host, the fragment keeps its previous sportType.
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof TrainStatActivity) {
            TrainStatActivity activity1 = (TrainStatActivity) activity;
            fragment.sportType = activity1.getSelectedFilterType();
        }
        fragment.date = date;
        // The first and last days of the month are formatted as year-month-day strings and
        // queried, and the result goes to the fragment's dataCallback.
        Date startOfMonth = CommonUtil.startOfMonth(date);
        Date endOfMonth = CommonUtil.endOfMonth(date);
        String fromDate = CommonUtil.formatDateYmd(startOfMonth);
        String toDate = CommonUtil.formatDateYmd(endOfMonth);
        DeviceHelper.querySportStatistics(fromDate, toDate, fragment.sportType,
                fragment.dataCallback);
    }
}
