/*
 * Holds typed references to a bar chart, a LeftRightPlusMinusView and two text views from a bound
 * layout, so callers reach them without looking up views by id.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class DynamicConsumeWeekBase extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView unitText;
    public final TextView valueText;

    /**
     * Each view is stored once in a final field and never replaced; localFieldCount goes unchanged
     * to ViewDataBinding.
     */
    public DynamicConsumeWeekBase(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView unitText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
