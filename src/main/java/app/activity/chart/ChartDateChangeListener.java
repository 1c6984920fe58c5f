/*
 * Passes each date change from the plus-minus date control on to WeightMonthNewFragment.
 */
package app.activity.chart;

import java.util.Date;

import com.brirenia.control.customview.LeftRightPlusMinusView;

/**
 * 日历组件：日期变化事件监听器
 */
public class ChartDateChangeListener implements LeftRightPlusMinusView.DateCallback {
    public final WeightMonthNewFragment owner;

    public ChartDateChangeListener(WeightMonthNewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateChanged(Date dateObj, int diff) {
        // The new date is stored before refreshData runs, and diff is ignored.
        owner.date = dateObj;
        owner.refreshData();
    }
}
