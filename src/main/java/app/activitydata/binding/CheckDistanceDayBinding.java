/*
 * Holds final references to four views of a layout, a bar chart, a plus-minus control and two
 * TextViews, which a subclass passes in once and which never change afterward.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CheckDistanceDayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final com.brirenia.control.customview.LeftRightPlusMinusView plusMinusView;
    @NonNull
    public final android.widget.TextView timeValue;
    @NonNull
    public final android.widget.TextView timeUnit;

    /**
     * The two TextViews share a type, so only argument position decides which one becomes
     * timeValue and which one becomes timeUnit.
     */
    public CheckDistanceDayBinding(Object _bindingComponent, View _root, int _localFieldCount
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
