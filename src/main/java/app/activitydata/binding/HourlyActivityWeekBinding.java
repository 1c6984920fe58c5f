/*
 * Holds final references to a bar chart, a plus-minus control, a value text view and a unit text
 * view, set once by either constructor. Both constructors assign the same four fields. The longer
 * one places unitText after two extra text views and takes a divider last, so argument order must
 * match whichever constructor is called.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class HourlyActivityWeekBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView unitText;
    public final TextView valueText;

    public HourlyActivityWeekBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView valueText, TextView timeValueText, TextView minTitleText, TextView unitText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    /**
     * Shorter form: just the four kept views, in the order chart, control, value text, unit text.
     */
    public HourlyActivityWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChart
        , LeftRightPlusMinusView plusMinusView
        , TextView valueText
        , TextView unitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
