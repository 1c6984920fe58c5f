/*
 * Holds final references to a bar chart, a plus-minus control and two text views, all set once by
 * the constructor. Which found view lands in hourText or minuteText depends only on the position
 * the subclass passes it in.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class HeartAllDayFragmentBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final TextView hourText;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView minuteText;

    public HeartAllDayFragmentBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView hourText, TextView timeValueText, TextView minTitleText, TextView minuteText, View divider) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.hourText = hourText;
        this.minuteText = minuteText;
    }
}
