/*
 * Keeps final references to a bar chart, a plus-minus control and two TextViews, all handed in by
 * a subclass constructor and stored exactly as given.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CheckDistanceDayLegacyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.TextView timeValue;
    @NonNull
    public final android.widget.TextView timeUnit;

    /**
     * The fields are filled by argument position. Because timeValue and timeUnit are both
     * TextViews, swapping them at the call site compiles without complaint.
     */
    public CheckDistanceDayLegacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.BarChart barChart
        , com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView
        , android.widget.TextView timeValue
        , android.widget.TextView timeUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.timeValue = timeValue;
        this.timeUnit = timeUnit;
    }
}
