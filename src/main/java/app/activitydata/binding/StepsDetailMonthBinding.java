/*
 * Holds final references to a bar chart, a plus-minus control, an hour unit text view and an hour
 * value text view, assigned once by the constructor in parameter order: chart, control, unit,
 * value.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class StepsDetailMonthBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final TextView hourUnitText;
    public final TextView hourValueText;
    public final LeftRightPlusMinusView plusMinusView;

    public StepsDetailMonthBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView hourUnitText, TextView hourValueText) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.hourUnitText = hourUnitText;
        this.hourValueText = hourValueText;
    }
}
