/*
 * Keeps final references to a line chart, a plus-minus control and two TextViews, all supplied
 * once by a subclass constructor.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HeartStaticWeekBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.TextView timeValue;
    @NonNull
    public final android.widget.TextView timeUnit;

    /**
     * Fields are assigned by position. A subclass must pass the chart first and the plus-minus
     * view second, and the order of the two TextViews alone decides which is timeValue and which
     * is timeUnit.
     */
    public HeartStaticWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
        , com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView
        , android.widget.TextView timeValue
        , android.widget.TextView timeUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.plusMinusView = plusMinusView;
        this.timeValue = timeValue;
        this.timeUnit = timeUnit;
    }
}
