/*
 * Keeps typed references to a layout's BarChart, a LeftRightPlusMinusView and four TextViews for
 * hour and minute values and units, all assigned once and final afterwards.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class RegularSleepMonthBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView minuteUnit;
    public final TextView hourValue;
    public final TextView minuteValue;
    public final TextView hourUnit;

    /**
     * Fields take their values by parameter position, not by view id: whatever view the subclass
     * passes fourth becomes minuteUnit, and regularSleepMonthLrpm becomes plusMinusView.
     */
    public RegularSleepMonthBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        BarChart barChart,
        LeftRightPlusMinusView regularSleepMonthLrpm,
        TextView minuteUnit,
        TextView hourValue,
        TextView minuteValue,
        TextView hourUnit) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = regularSleepMonthLrpm;
        this.minuteUnit = minuteUnit;
        this.hourValue = hourValue;
        this.minuteValue = minuteValue;
        this.hourUnit = hourUnit;
    }
}
