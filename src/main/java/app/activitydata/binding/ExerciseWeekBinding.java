/*
 * Keeps typed references to a layout's BarChart, a LeftRightPlusMinusView and hour and minute
 * TextViews, set once by the constructor.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;

public abstract class ExerciseWeekBinding extends ViewDataBinding {
    public final BarChart barChart;
    public final TextView hourUnit;
    public final LeftRightPlusMinusView plusMinusView;
    public final TextView hourValue;
    public final TextView minuteValue;

    /**
     * The parameter order is chart, plus-minus view, hour value, minute unit, hour unit, minute
     * value. Every TextView shares one type, so a subclass passing them in another order still
     * compiles but fills the wrong fields.
     */
    public ExerciseWeekBinding(Object bindingComponent, View view, int localFieldCount, BarChart barChart, LeftRightPlusMinusView plusMinusView, TextView hourValue, TextView minuteUnit, TextView hourUnit, TextView minuteValue) {
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.plusMinusView = plusMinusView;
        this.hourValue = hourValue;
        this.hourUnit = hourUnit;
        this.minuteValue = minuteValue;
    }
}
