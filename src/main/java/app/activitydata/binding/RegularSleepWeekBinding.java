/*
 * Keeps typed references to a layout's BarChart, a LeftRightPlusMinusView and the hour and minute
 * value and unit TextViews. The constructor assigns them once from views the subclass resolves.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class RegularSleepWeekBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView minuteUnit;
    public final TextView hourValue;
    public final TextView minuteValue;
    public final TextView hourUnit;

    /**
     * The four TextView parameters share one type, so only their position in the subclass call
     * decides which view ends up in minuteUnit, hourValue, minuteValue and hourUnit.
     */
    public RegularSleepWeekBinding(Object bindingComponent, View view
            , int localFieldCount
            , BarChart barChart
            , LeftRightPlusMinusView plusMinusView
            , TextView minuteUnit
            , TextView hourValue
            , TextView minuteValue
            , TextView hourUnit) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.minuteUnit = minuteUnit;
        this.hourValue = hourValue;
        this.minuteValue = minuteValue;
        this.hourUnit = hourUnit;
    }
}
