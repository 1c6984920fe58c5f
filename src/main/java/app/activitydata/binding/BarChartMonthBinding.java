/*
 * Holds the four views shared by the month bar-chart layouts: a BarChart, a LeftRightPlusMinusView
 * and two hour texts. A subclass passes them in this constructor's order after mapping its layout,
 * and they stay fixed for the binding's life as final fields.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class BarChartMonthBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final LeftRightPlusMinusView plusMinusView;

    public final TextView hourValueText;

    public final TextView hourUnitText;


    public BarChartMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChart
        , LeftRightPlusMinusView plusMinusView
        , TextView hourValueText
        , TextView hourUnitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.hourValueText = hourValueText;
        this.hourUnitText = hourUnitText;
    }

}
