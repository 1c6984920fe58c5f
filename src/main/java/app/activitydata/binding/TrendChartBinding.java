/*
 * Holds a LineChart, a counter and two labels as final fields, assigned once from constructor
 * arguments in a fixed order. The two TextViews are told apart only by position: title first,
 * value second.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrendChartBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart trendChart;
    public final com.brirenia.control.customview.LeftRightPlusMinusView counter;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    public TrendChartBinding(Object bindingComponent, View root, int localFieldCount
            , com.github.mikephil.charting.charts.LineChart lc, com.brirenia.control.customview.LeftRightPlusMinusView lrpm, android.widget.TextView tvAcutTitle, android.widget.TextView tvAcutValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.trendChart = lc;
        this.counter = lrpm;
        this.titleText = tvAcutTitle;
        this.valueText = tvAcutValue;
    }
}
