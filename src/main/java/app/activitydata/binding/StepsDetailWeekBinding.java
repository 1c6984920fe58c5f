/*
 * Holds final references to a bar chart, a plus-minus control, a value text view and a unit text
 * view, set once by the constructor in that order; a subclass supplies the views it looked up.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class StepsDetailWeekBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView unitText;
    public final TextView valueText;

    public StepsDetailWeekBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView valueText, TextView unitText) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.valueText = valueText;
        this.unitText = unitText;
    }
}
